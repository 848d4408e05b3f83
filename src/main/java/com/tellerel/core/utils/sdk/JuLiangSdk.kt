/*
 * Adapts the AppLog SDK to the SdkAdapter contract. init resolves a channel from UserStore, builds
 * an InitConfig keyed by the stored config id and starts the library. pay and register forward
 * events through static calls on the same library, and release does nothing. Apart from the tag,
 * every member reads its values from UserStore instead of holding state of its own.
 */
package com.tellerel.core.utils.sdk

import android.app.Activity
import android.app.Application
import android.content.Context

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.elvonex.core.store.UserStore
import com.tellerel.core.R

object JuLiangSdk : SdkAdapter() {
    private val TAG: String = "JuLiangSdk"

    override fun init(context: Context) {
        // A null or empty stored channel falls back to "0", so the config never gets an empty
        // channel; for example "" becomes "0" while "abc" stays "abc".
        val channel = if (UserStore.channel.isNullOrEmpty()) {
            "0"
        } else {
            UserStore.channel
        }
        // Any exception from building the config or starting the SDK, including the Activity cast
        // below, is caught and only its message is logged, so init never throws to its caller.
        runCatching {
            getTag().e("sdkInit:  channel:$channel" + "  id:" + UserStore.config.juliangid)
            /**
             * InitConfig
             * appId
             * channel  渠道
             */
            val isDebug = true
            // The config is keyed by UserStore.config.juliangid and the resolved channel, and the
            // chained calls on it all run before it reaches AppLog.init.
            val config = InitConfig(UserStore.config.juliangid, channel).apply {
                a2(0)
                p1(false)
                x1(false)
                Y0(true)
                S0(true)
                v1(true)
            }

            // The display name comes from the app_name string resource of whatever context was
            // passed in.
            config.P0(context.resources.getString(R.string.app_name))
            /**
             * 初始化 SDK
             */
            AppLog.P0(isDebug)
            // An Application context goes through the two-argument init. Any other context is cast
            // to Activity, which throws and is logged when the cast fails.
            if (context is Application) {
                com.bytedance.ads.convert.a_2.c().e(context, AppLog.A())
                AppLog.init(context, config)
            } else {
                com.bytedance.ads.convert.a_2.c()
                    .e((context as Activity).application, AppLog.A())

                AppLog.init(
                    context, config, context as Activity
                )
            }


        }.onFailure {
            getTag().e("sdkInit: ${it.localizedMessage}")
        }
    }

    override fun pay(money: Double) {
        money.e("pay: ")
        // money is truncated by toInt before it is sent, so 9.99 is reported as 9, and any
        // exception from the call is dropped without logging.
        runCatching {
            com.bytedance.applog.y.a_2.g("coin", "ptb", "", 1, "b", "¥", true, money.toInt())
        }

    }

    override fun register(channel: String) {
        channel.e("reg: ")
        // Unlike pay, this call is not wrapped in runCatching, so an exception here reaches the
        // caller.
        com.bytedance.applog.y.a_2.i(channel, true)
    }

    override fun release() {
    }

    fun getTag(): String {
        return TAG
    }
}
