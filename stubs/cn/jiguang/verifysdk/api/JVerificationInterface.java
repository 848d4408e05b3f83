// Stand-in for JIGUANG one-key login: answers from the SIM state.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;
import org.json.JSONObject;

public final class JVerificationInterface {
    public static boolean debug;
    public static JVerifyUIConfig uiConfig;
    public static LoginSettings settings;

    public static void init(Context c, int timeout, RequestCallback<String> cb) { cb.onResult(8000, "init success"); }
    public static void setDebugMode(boolean v) { debug = v; }
    public static void setCustomUIWithConfig(JVerifyUIConfig v) { uiConfig = v; }
    public static boolean checkVerifyEnable(Context c) { return tm(c).getSimState() == TelephonyManager.SIM_STATE_READY; }

    public static void preLogin(Context c, int timeout, PreLoginListener l) {
        if (checkVerifyEnable(c)) l.onResult(7000, "preLogin success", new JSONObject());
        else l.onResult(7002, "no ready SIM card", new JSONObject());
    }

    /**
     * Here loginAuth stores s and answers at once with jv- plus the line number, showing no auth
     * page, unlike the real one-key login.
     */
    public static void loginAuth(Context c, LoginSettings s, VerifyListener l) {
        settings = s;
        TelephonyManager tm = tm(c);
        if (checkVerifyEnable(c)) l.onResult(6000, "jv-" + tm.getLine1Number(), tm.getSimOperatorName(), new JSONObject());
        else l.onResult(6002, "no ready SIM card", null, new JSONObject());
    }

    private static TelephonyManager tm(Context c) { return c.getSystemService(TelephonyManager.class); }
}
