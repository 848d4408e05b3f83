/*
 * Pauses GSYVideoManager playback whenever the fragment pauses, and holds a LoadSir service that
 * subclasses must assign before reading it.
 */
package com.elvonex.core.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.kingja.loadsir.core.LoadService
import com.shuyu.gsyvideoplayer.GSYVideoManager

open class BaseFragment : Fragment() {
    lateinit var loadSir: LoadService<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }
}
