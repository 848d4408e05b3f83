// Stand-in for GSYVideoPlayer's shared player manager.
package com.shuyu.gsyvideoplayer

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideoManager {
    var current: StandardGSYVideoPlayer? = null
    fun onPause() { current?.onVideoPause() }
}
