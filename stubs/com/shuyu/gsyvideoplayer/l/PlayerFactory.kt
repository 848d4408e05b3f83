// Stand-in for GSYVideoPlayer's obfuscated kernel (d_2) and its selector (e_2).
package com.shuyu.gsyvideoplayer.l

class d_2

object e_2 {
    var playerManager: Class<*>? = null
    fun b(manager: Class<*>) { playerManager = manager }
}
