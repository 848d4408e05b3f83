/*
 * Robolectric tests of LoginNewActivity against the local backend, with the SIM state and line
 * number set on the TelephonyManager shadow and social accounts placed in UMShareAPI. page() turns
 * the shown fragment into one string of its tag, currentPage, first text and argument values in
 * key order, so each check is a single string compare. The tests walk the fragment switches,
 * one-key login by SIM state, WeChat and QQ login, and activity results.
 */
package com.tellerel.core.pager.login

import android.telephony.TelephonyManager
import android.view.View
import cn.jiguang.verifysdk.api.JVerificationInterface as JV
import com.elvonex.core.store.UserStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.*
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.*

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
    private val um = UMShareAPI.get(app)
    // JUnit makes a new instance for each test, so each test gets its own backend, which down
    // stops.
    private val be = startBackend()

    // JV.settings and the accounts outlive a test, so each test starts by clearing them.
    @Before fun up() { JV.settings = null; um.accounts.clear() }
    @After fun down() = be.stop()

    // The SIM state is set before the activity is built so that it applies at start; 1 is
    // SIM_STATE_ABSENT and 5 is SIM_STATE_READY.
    private fun start(sim: Int = 1) = tm.setSimState(sim).let { Robolectric.buildActivity(LoginNewActivity::class.java).setup().get() }
    private fun LoginNewActivity.page() = supportFragmentManager.run { executePendingTransactions(); findFragmentById(R.id.frame)!! }
        .run { "$tag $currentPage ${texts(view!!)[0]} ${arguments?.run { keySet().sorted().map(::get) } ?: ""}" }
    private fun LoginNewActivity.see(s: String) = assertEquals(s, page())
    private fun LoginNewActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test fun pages() {
        val a = start()
        val p = "phonelogin 0 手机验证码登录 "; a.see(p)
        a.showRegisterFragment(); a.see("register 0 注册 ")
        a.switchLoginMode(); a.see(p)
        a.showLoginFragment(); a.see("login 1 密码登录 ")
        a.showPasswordFragment(3, "t"); a.see("psw 1 设置密码 [t, 3]")
        a.showPasswordFragmentFromPhone(2, "p", "pc", "s", "c"); a.see("psw 1 设置密码 [c, p, pc, s, 2]")
        a.switchLoginMode(); a.see("login 1 密码登录 ")
        a.click(R.id.close)
        assertTrue(a.isFinishing)
    }

    @Test fun oneKey() {
        var got = false
        LiveEventBus.get<Boolean>("login").observeForever { got = it }
        tm.setLine1Number("13800138000")
        val a = start(5)
        waitUntil { a.isFinishing }
        assertEquals("user-jv-13800138000 true 15000 游戏盒子", "${UserStore.token} $got ${JV.settings.timeout} ${JV.uiConfig.navText}")
        tm.setLine1Number("1")
        val b = start(5)
        waitUntil { "psw" in b.page() }
        b.see("psw 0 设置密码 [new-jv-1, 3]")
        JV.settings = null
        start()
        UserStore.isOneKeyLoginEnabled = false
        start(5)
        // loginAuth stores settings even when no SIM is ready, so this null covers both starts:
        // neither an absent SIM nor the disabled setting may reach it.
        assertNull(JV.settings)
    }

    @Test fun social() {
        val a = start()
        a.click(R.id.wx)
        um.accounts[WEIXIN] = mapOf("uid" to "")
        // This time the uid is empty, which the backend answers with 账号为空; that comes back as a
        // toast while the activity stays open.
        a.click(R.id.wx)
        waitUntil { shownToastCount() > 0 }
        assertEquals("账号为空 false", "${getTextOfLatestToast()} ${a.isFinishing}")
        um.accounts[QQ] = mapOf("accessToken" to "qq-token-1")
        // The accessToken qq-token-1 logs in as user-qq-token-1, and the toast count stays at 1,
        // so a successful login shows no toast.
        a.click(R.id.qq)
        waitUntil { a.isFinishing }
        assertEquals("user-qq-token-1 1", "${UserStore.token} ${shownToastCount()}")
    }

    @Test fun results() {
        val a = start()
        shadowOf(a).run {
            // Request codes other than 1000 are passed to UMShareAPI.
            callOnActivityResult(7, 3, null)
            assertEquals(7 to 3, um.lastResult)
            // Request 1000 finishes only on RESULT_OK (-1); RESULT_CANCELED (0) keeps the activity
            // open.
            callOnActivityResult(1000, 0, null)
            assertFalse(a.isFinishing)
            callOnActivityResult(1000, -1, null)
        }
        assertTrue(a.isFinishing)
    }
}
