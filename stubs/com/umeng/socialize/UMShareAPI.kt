// Stand-in for the Umeng share SDK (third-party sign-in).
package com.umeng.socialize

import android.app.Activity
import android.content.*
import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onStart(platform: SHARE_MEDIA)
    fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>)
    fun onError(platform: SHARE_MEDIA?, p1: Int, p2: Throwable)
    fun onCancel(platform: SHARE_MEDIA?, p1: Int)
}

object PlatformConfig {
    val values = mutableMapOf<String, String>()
    fun setWeixin(id: String, secret: String) { values += mapOf("wxId" to id, "wxSecret" to secret) }
    fun setQQZone(id: String, key: String) { values += mapOf("qqId" to id, "qqKey" to key) }
    fun setQQFileProvider(authority: String) { values["qqProvider"] = authority }
    fun setWXFileProvider(authority: String) { values["wxProvider"] = authority }
}

class UMShareConfig {
    var needAuth = false
    fun isNeedAuthOnGetUserInfo(need: Boolean) { needAuth = need }
}

class UMShareAPI private constructor() {
    val accounts = mutableMapOf<SHARE_MEDIA, Map<String, String>>()
    var config: UMShareConfig? = null
    var lastResult: Pair<Int, Int>? = null

    fun setShareConfig(config: UMShareConfig) { this.config = config }
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { lastResult = requestCode to resultCode }
    fun getPlatformInfo(activity: Activity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        listener.onStart(platform)
        // No QQ or WeChat app is opened here: the listener gets onComplete only for an account put
        // in accounts beforehand, and onError otherwise.
        accounts[platform]?.let { listener.onComplete(platform, 2, it) } ?: listener.onError(platform, 2, Throwable("no $platform account signed in"))
    }

    companion object {
        var appKey: String? = null
        private val instance = UMShareAPI()
        fun init(context: Context, appKey: String) { this.appKey = appKey }
        fun get(context: Context) = instance
    }
}
