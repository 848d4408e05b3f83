// Stand-in for Tencent Bugly crash reporting.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    var appId: String? = null
    /**
     * Only stores appId; real Bugly starts capturing crashes.
     */
    fun initCrashReport(context: Context, appId: String, debug: Boolean) { this.appId = appId }
}
