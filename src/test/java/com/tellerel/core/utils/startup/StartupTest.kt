/*
 * Robolectric tests of start-up through MainActivity, reading back from SDK static fields what
 * each SDK received. They cover the channel, app ids, names, consent, keys and device token; the
 * device-id steps for OAID, a refused or granted permission and IMEI; JuLiangSdk's channel and its
 * purchase and register events; and the tube fragment that KuaiShouSdk builds with its scene,
 * params and listeners.
 */
package com.tellerel.core.utils.startup

import android.content.*
import android.content.pm.ShortcutManager
import android.telephony.TelephonyManager
import cn.jiguang.api.utils.JCollectionAuth
import com.bytedance.applog.*
import com.elvonex.core.store.UserStore
import com.github.gzuliyujiang.oaid.*
import com.kwad.sdk.api.KsAdSDK
import com.shuyu.gsyvideoplayer.l.*
import com.tellerel.core.pager.home.MainActivity
import com.tellerel.core.utils.DeviceUtils
import com.tellerel.core.utils.sdk.*
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    val app = RuntimeEnvironment.getApplication()

    fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test fun initApp() {
        // Six distinct one-letter values, so each one in the expected list can be traced to the
        // SDK field that received it.
        UserStore.config = UserStore.Config("j", "u", "w", "x", "q", "k")
        val a = main()
        val c = AppLog.config!!
        val s = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single()
        // One list of expected values against one of actual values shows every start-up setting in
        // a single failure message.
        assertEquals(listOf("1001", app, a, "j", "1001", "游戏盒子", d_2::class.java, true, "u", listOf("w", "x", "q", "k"), a, DeviceUtils.getDeviceToken(), "会员特权", ".pager.weal.vip.VipCentreActivity"),
            listOf(UserStore.channel, DeviceIdentifier.application, AppLog.context, c.appId, c.channel, KsAdSDK.config!!.appName, e_2.playerManager,
                JCollectionAuth.auth, UMConfigure.appKey, PlatformConfig.values.values.take(4), LitePal.context, UserStore.deviceToken, s.shortLabel, s.intent!!.component!!.shortClassName))
    }
    @Test fun deviceId() {
        // A non-null provider makes supportedOAID true and getOAID return p.
        DeviceID.provider = "p"
        val a = main()
        // run stores o as oaid, calls initApp, answers the permission request with r unless r is
        // 9, and returns the codes reported plus the stored oaid.
        fun run(r: Int = 9, o: String = ""): String {
            UserStore.oaid = o
            val got = mutableListOf<Int>()
            a.initApp { got += it }; shadowOf(a.mainLooper).idle()
            if (r < 9) shadowOf(a).lastRequestedPermission.run { a.onRequestPermissionsResult(requestCode, requestedPermissions, intArrayOf(r)) }
            shadowOf(a.mainLooper).idle()
            assertNotEquals(true, getLatestAlertDialog()?.isShowing)
            return "$got ${UserStore.oaid}"
        }
        assertEquals("[0] p", run())
        DeviceID.provider = null
        val g = "[1, 2] " + DeviceIdentifier.getGUID(a)
        // Both -1 (denied) and 0 (granted) in the callback give [1, 2] and the GUID, since the
        // callback alone grants nothing on the shadow app, so getIMEI still gives "".
        assertEquals(listOf(g, g), listOf(run(-1), run(0)))
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("8")
        // With the permission granted and IMEI 8, the first run stores 8; once oaid is 8, initApp
        // reports only 0.
        assertEquals(listOf("[1, 2] 8", "[0] 8"), listOf(run(), run(o = "8")))
    }
    @Test fun juLiang() {
        val cc = { c: Context -> JuLiangSdk.init(c); "${AppLog.config?.channel} ${AppLog.context}" }
        // Before MainActivity starts, the channel is 0 and the app is kept; after it starts, even
        // a wrapper gives channel 1001 and the activity.
        assertEquals("0 $app", cc(app))
        val a = main()
        assertEquals("1001 $a", cc(ContextWrapper(app)))
        JuLiangSdk.pay(9.99)
        JuLiangSdk.register("7")
        // The purchase of 9.99 reaches the event as amount 9, and the register event carries
        // channel 7.
        assertEquals("[[purchase, coin, ptb, , 1, b, ¥, true, 9], [register, 7, true]]", "${com.bytedance.applog.y.a_2.events.takeLast(2)}")
    }
    @Test fun tube() {
        // Set before the fragment is made, so that i and n show up among the page params.
        UserStore.userId = "i"; UserStore.userName = "n"
        val f = KuaiShouSdk.createTubeFragment()
        val p = KsAdSDK.getLoadManager().lastPage!!
        assertEquals("true 266643470842241 [3, 2, true, i, n] [PageListener, VideoListener, PageInteractListener]",
            "${p.getFragment() === f} ${p.scene.posId} ${p.param.values.values.take(5)} ${p.listeners.map { it.javaClass.simpleName }}")
        // Each call builds a new fragment instead of returning the earlier one.
        assertNotSame(f, KuaiShouSdk.createTubeFragment())
    }
}
