/*
 * Helpers that open a game's detail through the Context extension, copy a manifest meta-data value
 * into UserStore.channel, and build the JVerify auth page config with the app name as navigation
 * text.
 */
package com.tellerel.core.utils

import android.content.Context
import android.content.pm.PackageManager
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import com.elvonex.core.store.UserStore
import com.tellerel.core.R

object AppUtils {
    fun startGameDetail(context: Context, id: Int) = context.openGameDetail(id)

    /** Saves the channel that the app ships as manifest meta-data under key. */
    fun saveCoid(context: Context, key: String) {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Missing meta-data or a missing key stores an empty string.
        UserStore.channel = info.metaData?.get(key)?.toString().orEmpty()
    }

    fun buildAuthPageConfig(context: Context): JVerifyUIConfig =
        JVerifyUIConfig.Builder().setNavText(context.getString(R.string.app_name)).build()
}
