// Stand-in for JIGUANG verify's login settings.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish;
    private int timeout;
    private AuthPageEventListener listener;

    public boolean isAutoFinish() { return autoFinish; }
    public void setAutoFinish(boolean v) { autoFinish = v; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int v) { timeout = v; }
    public AuthPageEventListener getAuthPageEventListener() { return listener; }
    public void setAuthPageEventListener(AuthPageEventListener v) { listener = v; }
}
