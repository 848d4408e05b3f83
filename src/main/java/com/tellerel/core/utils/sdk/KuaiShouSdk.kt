/*
 * Sets up the Kuaishou ad SDK and builds the short-drama tube page from it. init configures the
 * SDK with start and init callback objects and then starts it. createTubeFragment loads a tube
 * page for the fixed scene id and attaches page, video and interaction listeners. It returns the
 * page's Fragment for the host screen to show.
 */
package com.tellerel.core.utils.sdk

import android.content.Context

import androidx.fragment.app.Fragment

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.tube.KSTubeParam
import com.elvonex.core.store.UserStore
import com.tellerel.core.R

object KuaiShouSdk {
    private val TAG: String = "KuaiShouSDK"
    fun getTag(): String {
        return TAG
    }

    /**
     * Scene id passed to KsScene.Builder each time a tube page is built.
     */
    val AD_SCENE_ID : Long = 266643470842241
    val SHOW_TITLE_BAR : Boolean = true


    fun init(context: Context) {
        val sdkConfig: SdkConfig = SdkConfig.Builder()
            .appId("KS_APP_ID")
            .appName(context.resources.getString(R.string.app_name))
            .showNotification(true) // 是否展示Notification，true：展示，false：不展示
            .debug(true) // 是否开启debug模式
            .setStartCallback(StartCallback())
            .setInitCallback(InitCallback()).build()
        // The config is registered through init first, and start is called only after that.
        KsAdSDK.init(context, sdkConfig)
        KsAdSDK.start()
    }
    /**
     * 获取短剧Fragment实例
     * @return 短剧Fragment实例
     */
    fun createTubeFragment(): Fragment {
        // A fresh scene and parameter set are built on every call, so each fragment carries the
        // UserStore user id and name as they are at that moment.
        val scene: KsScene = KsScene.Builder(AD_SCENE_ID).build()
        val tubeParam: KSTubeParam = KSTubeParam.obtain()
            .setFreeEpisodeCount(3) // 设置短剧免费试看集数
            .setUnlockEpisodeCount(2) // 设置广告激励解锁集数
            .setShowTitleBar(SHOW_TITLE_BAR) // 是否展示标题栏
            .setUserId(UserStore.userId) // 用户id，用于进行用户标识
            .setUserName(UserStore.userName) // 用户名称，用于进行用户标识
            .setDisableUnLockTipDialog(false) // 是否禁用解锁选集时前置解锁框
            .setDisableAutoOpenPlayPage(false) // 是否禁止自动打开播放页
            .setDisableShowTubePanelEntry(false) // 是否禁用打开短剧全局推广位

        // Listeners are set on the loaded page before its fragment is handed out, so events from
        // the first display already reach them.
        val page: KsTubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // 设置短剧页面监听器
        page.setPageListener(PageListener())
        page.setVideoListener(VideoListener())
        page.setPageInteractListener(PageInteractListener())

        // Only the fragment is returned, and the caller has to attach it to a container itself.
        return page.getFragment()
    }
}
