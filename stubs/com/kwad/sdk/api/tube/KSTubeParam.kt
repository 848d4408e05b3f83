// Stand-in for Kuaishou's short-drama page parameters.
package com.kwad.sdk.api.tube

class KSTubeParam private constructor() {
    /**
     * Settings are only stored in values, and the page shown never reads them.
     */
    val values = mutableMapOf<String, Any>()
    private fun put(k: String, v: Any) = apply { values[k] = v }
    fun setFreeEpisodeCount(v: Int) = put("freeEpisodeCount", v)
    fun setUnlockEpisodeCount(v: Int) = put("unlockEpisodeCount", v)
    fun setShowTitleBar(v: Boolean) = put("showTitleBar", v)
    fun setUserId(v: String) = put("userId", v)
    fun setUserName(v: String) = put("userName", v)
    fun setDisableUnLockTipDialog(v: Boolean) = put("disableUnLockTipDialog", v)
    fun setDisableAutoOpenPlayPage(v: Boolean) = put("disableAutoOpenPlayPage", v)
    fun setDisableShowTubePanelEntry(v: Boolean) = put("disableShowTubePanelEntry", v)
    companion object { fun obtain() = KSTubeParam() }
}
