// Stand-in for JIGUANG verify's auth-page event listener.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener { public abstract void onEvent(int cmd, String msg); }
