// Stand-in for the Umeng common SDK.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1
    var appKey: String? = null; var channel: String? = null
    var log = false
    /**
     * Only appKey and channel are kept; deviceType and pushSecret are ignored.
     */
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String) { this.appKey = appKey; this.channel = channel }
    fun setLogEnabled(enabled: Boolean) { log = enabled }
}
