// Stand-in for GSYVideoPlayer's shared player manager (d_2 is its obfuscated alias).
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideoManager {
    var current: StandardGSYVideoPlayer? = null
    fun onPause() { current?.onVideoPause() }
}

object d_2 { fun F() = GSYVideoManager.onPause() }
