// Stand-in for JIGUANG's data-collection consent switch.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    public static Boolean auth;
    public static void setAuth(Context context, boolean enable) { auth = enable; }
}
