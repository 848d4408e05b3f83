/*
 * Starts the ad and analytics SDK wrappers and logs their events. BDouHelper.init starts
 * JuLiangSdk and then KuaiShouSdk. The KsInitCallback and page listener classes only log each
 * event under KuaiShouSdk's tag through the e extension, which writes only while LogUtils has
 * debug on.
 */
package com.tellerel.core.utils.sdk

import android.content.Context
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.KsTubePage
import logging.LogUtils

/** Logs the message with the receiver as tag. */
fun Any.e(message: String) = LogUtils.e(toString(), message)

abstract class SdkAdapter {
    abstract fun init(context: Context)
    abstract fun pay(money: Double)
    abstract fun register(channel: String)
    abstract fun release()
}

/** Starts the SDK adapters. */
object BDouHelper {
    fun init(context: Context) {
        JuLiangSdk.init(context)
        KuaiShouSdk.init(context)
    }
}

class StartCallback : KsInitCallback {
    /**
     * Failures log code and msg, and nothing retries the start.
     */
    override fun onSuccess() = KuaiShouSdk.getTag().e("start success")
    override fun onFail(code: Int, msg: String?) = KuaiShouSdk.getTag().e("start fail: $code $msg")
}

class InitCallback : KsInitCallback {
    override fun onSuccess() = KuaiShouSdk.getTag().e("init success")
    override fun onFail(code: Int, msg: String?) = KuaiShouSdk.getTag().e("init fail: $code $msg")
}

class PageListener : KsContentPage.PageListener {
    override fun onPageEnter() = KuaiShouSdk.getTag().e("onPageEnter")
}

class VideoListener : KsContentPage.VideoListener {
    override fun onVideoPlayStart() = KuaiShouSdk.getTag().e("onVideoPlayStart")
}

class PageInteractListener : KsTubePage.PageInteractListener {
    override fun onClickBack() = KuaiShouSdk.getTag().e("onClickBack")
}
