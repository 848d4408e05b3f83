/*
 * Extension on Context that starts the app's third-party services in one pass: crash reporting,
 * device identifiers, phone verification, Umeng analytics and sharing, logging and the LitePal
 * database. It then settles a device id in UserStore.oaid and publishes a shortcut. The listener
 * reports how the id was obtained. It gets 0 when an id is already stored or OAID is supported,
 * and 1 just before a permission dialog appears. It gets 2 once the id has come from IMEI or GUID.
 * On the permission-request path, 2 arrives later from a callback, after initApp has already
 * returned.
 */
package com.tellerel.core.utils.startup

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.verifysdk.api.JVerificationInterface

import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.elvonex.core.VmClassUtil
import com.elvonex.core.store.UserStore
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tellerel.core.R
import com.tellerel.core.dialog.Diago
import com.tellerel.core.pager.weal.vip.VipCentreActivity
import com.tellerel.core.utils.AppUtils
import com.tellerel.core.utils.DeviceUtils
import com.tellerel.core.utils.sdk.BDouHelper
import com.shuyu.gsyvideoplayer.l.d_2
import com.shuyu.gsyvideoplayer.l.e_2
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig

import logging.LogUtils

import org.litepal.LitePal

fun Context.initApp(listener: (types: Int) -> Unit) {
    CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID", false)
    "initApp: ${javaClass}".e
    AppUtils.saveCoid(this, "coid")
    "的getChannelMMKVConsts.sub:  ${UserStore.channel}".e

    // DeviceIdentifier.register needs the Application, so a non-Application context is cast to
    // Activity, which throws ClassCastException for other context types such as a Service.
    if (this is Application) {
        DeviceIdentifier.register(this)
    } else {
        DeviceIdentifier.register((this as Activity).application)
    }
    BDouHelper.init(this)
    e_2.b(d_2::class.java)

    JCollectionAuth.setAuth(this, true)
    // Verification init uses a 5000 ms timeout and ignores its result callback.
    JVerificationInterface.init(this, 5000) { _, _ -> }
    JVerificationInterface.setDebugMode(false)
    /**
     * 友盟
     */
    UMConfigure.init(
        this,
        UserStore.config.umappid,
        "umeng",
        UMConfigure.DEVICE_TYPE_PHONE,
        ""
    )
    // Share platforms take their keys from UserStore.config, so that config has to be filled
    // before initApp runs.
    PlatformConfig.setWeixin(UserStore.config.wxAppid, UserStore.config.wxAppsecret)
    PlatformConfig.setQQZone(UserStore.config.qqAppid, UserStore.config.qqAppKey)
    // Both file providers use the authority packageName plus ".fileprovider", which has to match a
    // provider declared in the manifest.
    PlatformConfig.setQQFileProvider("${packageName}.fileprovider")
    PlatformConfig.setWXFileProvider("${packageName}.fileprovider")
    Tencent.setIsPermissionGranted(true)
    UMShareAPI.init(this, UserStore.config.umappid)
    UMConfigure.setLogEnabled(true)
    val config = UMShareConfig()
    config.isNeedAuthOnGetUserInfo(true)
    UMShareAPI.get(this).setShareConfig(config)
    /**
     * LOG 开关
     */
    LogUtils.setDebug(VmClassUtil.isDebug())

    //初始化数据库
    LitePal.initialize(this)

    // Pre-login runs with a 3000 ms timeout, and its code and message are only logged.
    JVerificationInterface.preLogin(this, 3000) { code, message, _ ->

        "[$code]message=$message".e
    }

    UserStore.deviceToken = DeviceUtils.getDeviceToken()

    com.github.gzuliyujiang.oaid.i_2.a()

    // A non-empty stored id skips detection and reports 0, so an id already saved is never
    // replaced here.
    if (UserStore.oaid.isNullOrEmpty()) {
        if (DeviceID.supportedOAID(this)) {
            UserStore.oaid = DeviceIdentifier.getOAID(this)
            ("initApp: 支持oaid" + UserStore.oaid).e
            listener.invoke(0)
        } else {
            listener.invoke(1)
            // The dialog is shown before the permission check and is dismissed on every path after
            // it: at once when permission is already granted, otherwise in the grant or deny
            // callback.
            val dialog: AlertDialog = Diago.showTipDialog(this, "用于识别设备，进行信息推送和安全保障等功能。我们申请您的设备权限，您可以选择同意或者拒绝")

            if (XXPermissions.isGranted(this, Permission.READ_PHONE_STATE)) {
                dialog.dismiss()
                // IMEI is tried first, and GUID is the fallback when it comes back null or empty.
                UserStore.oaid =
                    DeviceIdentifier.getIMEI(this)
                if (UserStore.oaid.isNullOrEmpty()) {
                    UserStore.oaid = DeviceIdentifier.getGUID(this)

                    ("initApp: 不支持oaid  GUID 同意" + UserStore.oaid).e
                }
                listener.invoke(2)

                ("initApp: 不支持oaid 同意" + UserStore.oaid).e
            } else {

                // The request is asynchronous, so the code after this block, including the
                // shortcut step, runs before either callback.
                XXPermissions.with(this)
                    .permission(Permission.READ_PHONE_STATE)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            dialog.dismiss()
                            UserStore.oaid =
                                DeviceIdentifier.getIMEI(this@initApp)
                            if (UserStore.oaid.isNullOrEmpty()) {
                                ("initApp: 不支持oaid  GUID 同意" + UserStore.oaid).e

                                UserStore.oaid =
                                    DeviceIdentifier.getGUID(this@initApp)
                            }

                            ("initApp: 不支持oaid 同意" + all + UserStore.oaid).e
                            listener.invoke(2)
                        }

                        // On denial the id goes straight to GUID without trying IMEI, and 2 is
                        // still reported.
                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            super.onDenied(permissions, never)
                            dialog.dismiss()
                            UserStore.oaid =
                                DeviceIdentifier.getGUID(this@initApp)
                            ("initApp: 不支持oaid 拒绝" + UserStore.oaid).e
                            listener.invoke(2)
                        }

                    })

            }

        }
    } else {
        listener.invoke(0)
    }
    // Shortcut errors are caught by runCatching, so a failure here never stops initApp.
    runCatching {
        var shortcutManager: ShortcutManager? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {//7.1.0开始
            shortcutManager = getSystemService(ShortcutManager::class.java)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {//7.1.0开始
            // Setting dynamicShortcuts replaces the whole dynamic list with this one entry, so
            // repeated launches keep a single shortcut with the id test_add.
            val info2 = ShortcutInfo.Builder(this, "test_add")
                .setShortLabel("会员特权")
                .setIcon(Icon.createWithResource(this, R.drawable.icon_home_title3))
                .setIntent(
                    Intent(
                        Intent.ACTION_MAIN, null,
                        this,
                        VipCentreActivity::class.java
                    )
                )
                .build()
            //动态添加快捷方式,如果到达上限就会出现异常
            shortcutManager?.dynamicShortcuts = listOf(info2)
        }
    }
}
