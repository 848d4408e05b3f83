// Stand-in for ByteDance AppLog (obfuscated): s is the init config, a_2 the entry.
package com.bytedance.applog

import android.app.*
import android.content.Context

class s(val appId: String, val channel: String?) {
    val values = mutableMapOf<String, Any>()
    fun a2(v: Int) { values["a2"] = v }
    fun p1(v: Boolean) { values["p1"] = v }
    fun x1(v: Boolean) { values["x1"] = v }
    fun Y0(v: Boolean) { values["Y0"] = v }
    fun S0(v: Boolean) { values["S0"] = v }
    fun v1(v: Boolean) { values["v1"] = v }
    fun P0(appName: String) { values["P0"] = appName }
}

object a_2 {
    var debug = false
    var config: s? = null
    var context: Context? = null
    fun P0(debug: Boolean) { this.debug = debug }
    fun A(): Any = this
    fun S(app: Application, config: s) { this.config = config; context = app }
    fun T(context: Context, config: s, activity: Activity) { this.config = config; this.context = context }
}
