// Stand-in for the Tencent QQ open SDK.
package com.tencent.tauth

object Tencent {
    var granted: Boolean? = null
    fun setIsPermissionGranted(granted: Boolean) { this.granted = granted }
}
