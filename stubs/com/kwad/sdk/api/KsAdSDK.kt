// Stand-in for the Kuaishou content SDK (short-drama pages).
package com.kwad.sdk.api

import android.content.Context
import android.os.Bundle
import android.view.*
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.kwad.sdk.api.tube.KSTubeParam

interface KsInitCallback { fun onSuccess(); fun onFail(code: Int, msg: String?) }

class SdkConfig {
    var appId = ""; var appName = ""; var showNotification = false; var debug = false
    var startCallback: KsInitCallback? = null; var initCallback: KsInitCallback? = null

    class Builder {
        private val c = SdkConfig()
        fun appId(v: String) = apply { c.appId = v }
        fun appName(v: String) = apply { c.appName = v }
        fun showNotification(v: Boolean) = apply { c.showNotification = v }
        fun debug(v: Boolean) = apply { c.debug = v }
        fun setStartCallback(v: KsInitCallback) = apply { c.startCallback = v }
        fun setInitCallback(v: KsInitCallback) = apply { c.initCallback = v }
        fun build() = c
    }
}

object KsAdSDK {
    var config: SdkConfig? = null
    private val manager = KsLoadManager()
    /**
     * Unlike the Kuaishou SDK, this stub loads nothing: init only stores the config and calls
     * initCallback.onSuccess at once, and start only calls startCallback.onSuccess.
     */
    fun init(context: Context, config: SdkConfig): Boolean { this.config = config; config.initCallback?.onSuccess(); return true }
    fun start() { config?.startCallback?.onSuccess() }
    fun getLoadManager() = manager
}

class KsLoadManager {
    var lastPage: KsTubePage? = null
    fun loadTubePage(scene: KsScene, param: KSTubeParam) = KsTubePage(scene, param).also { lastPage = it }
}

class KsScene(val posId: Long) { class Builder(private val posId: Long) { fun build() = KsScene(posId) } }

interface KsContentPage {
    interface PageListener { fun onPageEnter() }
    interface VideoListener { fun onVideoPlayStart() }
}

class KsTubePage(val scene: KsScene, val param: KSTubeParam) {
    interface PageInteractListener { fun onClickBack() }
    /**
     * Listeners are only collected here, and no page, video or back event ever calls them, whereas
     * the SDK reports those events to its page.
     */
    val listeners = mutableListOf<Any>()
    private val page by lazy { PageFragment().apply { arguments = Bundle().apply { putLong("posId", scene.posId) } } }
    fun setPageListener(l: KsContentPage.PageListener) { listeners += l }
    fun setVideoListener(l: KsContentPage.VideoListener) { listeners += l }
    fun setPageInteractListener(l: PageInteractListener) { listeners += l }
    fun getFragment(): Fragment = page

    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            TextView(requireContext()).apply { text = "Short-drama page, scene ${requireArguments().getLong("posId")}" }
    }
}
