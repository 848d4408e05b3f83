// Stand-in for ByteDance AppLog.
package com.bytedance.applog

import android.app.*
import android.content.Context

class InitConfig(val appId: String, val channel: String?) {
    val values = mutableMapOf<String, Any>()
    fun a2(v: Int) { values["a2"] = v }
    fun p1(v: Boolean) { values["p1"] = v }
    fun x1(v: Boolean) { values["x1"] = v }
    fun Y0(v: Boolean) { values["Y0"] = v }
    fun S0(v: Boolean) { values["S0"] = v }
    fun v1(v: Boolean) { values["v1"] = v }
    fun P0(appName: String) { values["P0"] = appName }
}

object AppLog {
    var debug = false
    var config: InitConfig? = null
    var context: Context? = null
    fun P0(debug: Boolean) { this.debug = debug }
    fun A(): Any = this
    /**
     * Only stores the config and app here, whereas the real AppLog.init also starts event
     * reporting.
     */
    fun init(app: Application, config: InitConfig) { this.config = config; context = app }
    fun init(context: Context, config: InitConfig, activity: Activity) { this.config = config; this.context = context }
}
