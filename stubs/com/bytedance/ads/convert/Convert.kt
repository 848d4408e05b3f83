// Stand-in for ByteDance's obfuscated ad-conversion entry.
package com.bytedance.ads.convert

import android.app.Application

object a_2 {
    var app: Application? = null; var instance: Any? = null
    fun c() = this
    fun e(app: Application, instance: Any) { this.app = app; this.instance = instance }
}
