// Stand-in for JIGUANG verify's generic callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> { void onResult(int code, T msg); }
