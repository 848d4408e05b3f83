// Stand-in for GSYVideoPlayer's player view: no video, keeps url and play state.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.*
import com.shuyu.gsyvideoplayer.GSYVideoManager

class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val coverImage = ImageView(context).also { it.setBackgroundColor(0xFF888888.toInt()); addView(it, -1, -1) }
    var url: String? = null
    var playPosition = 0
    var isPlaying = false; private set

    /**
     * Only the url is kept and true is always returned; no media is prepared or played.
     */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean { this.url = url; return true }
    fun onVideoPause() { isPlaying = false }
    fun startPlayLogic() {
        GSYVideoManager.current?.takeIf { it !== this }?.onVideoPause()
        GSYVideoManager.current = this; isPlaying = true
    }
}
