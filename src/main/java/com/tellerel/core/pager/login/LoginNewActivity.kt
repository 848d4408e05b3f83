/*
 * Hosts the login flow as one activity that swaps the phone-code, password, password-setup and
 * register fragments into a single container, and that also drives carrier one-key login and
 * third-party authorization. initView shows the phone-code page, moves the close button below the
 * status bar and, when enabled, starts one-key login, whose token goes through the view model.
 * Third-party authorization ends in shareAuthListener, which sends a credential to
 * ThirdPartyLoginApi with QqLoginCallback or WxLoginCallback. Every successful path saves the
 * token, posts true on the "login" LiveEventBus channel and finishes the activity.
 */
package com.tellerel.core.pager.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import com.elvonex.atools.util.ScreenUtils
import com.elvonex.core.VmClassUtil
import com.elvonex.core.base.activity.BaseVmDbActivity
import com.elvonex.core.store.UserStore
import com.elvonex.core.api.ThirdPartyLoginApi
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.R
import com.tellerel.core.databinding.ActivityLoginNewBinding
import com.tellerel.core.utils.AppUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject

class LoginNewActivity :
    BaseVmDbActivity<LoginViewModel, ActivityLoginNewBinding>(R.layout.activity_login_new) {

    /**
     * Only showLoginFragment and showPhoneLoginFragment write this, so after the password-setup or
     * register page switchLoginMode returns to whichever of those two was shown last.
     */
    var currentPage = 0 // 0=手机验证码登录页, 1=密码登录页

    // 手机验证码登录Fragment
    val phoneLoginFragment = PhoneLoginFragment()

    // 密码登录Fragment
    val loginFragment = LoginFragment()

    // 注册Fragment
    val registerFragment = RegisterFragment()

    override fun initView(savedInstanceState: Bundle?) {
        // 默认显示手机验证码登录页
        showPhoneLoginFragment()

        // 设置关闭按钮的边距，使其避开状态栏
        ScreenUtils.setMargin(
            mDatabind.close, 0, ScreenUtils.getStatusBarHeight(this) + 5, 0, 0
        )

        mDatabind.close.setOnClickListener { onCloseClick(it) }
        // 初始化极光一键登录
        initOneKeyLogin()
    }

    // 根据当前页重新显示对应的登录页
    fun switchLoginMode() {
        if (currentPage == 0) {
            showPhoneLoginFragment()
        } else {
            showLoginFragment()
        }
    }

    // 显示密码登录Fragment
    fun showLoginFragment() {
        currentPage = 1
        // 开始事务，用于替换Fragment
        val fm = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment currently occupies R.id.frame before adding this one,
        // so the container holds one page at a time.
        fm.replace(R.id.frame, loginFragment, "login")
        fm.commit()
    }

    /**
     * 显示手机验证码登录Fragment
     */
    fun showPhoneLoginFragment() {
        // The page index is set before commit, which runs the transaction later, so currentPage
        // already names the new page while the old one may still be visible.
        currentPage = 0
        val fm = supportFragmentManager.beginTransaction()
        fm.replace(R.id.frame, phoneLoginFragment, "phonelogin")
        fm.commit()
    }

    /**
     * 根据类型显示密码相关的Fragment
     */
    fun showPasswordFragment(type: Int, token: String) {
        // 创建PasswordFragment实例，传入类型和token
        val fragment = PasswordFragment.newInstance(type, token)
        // Both password entry points use the tag "psw", and each call places a new instance
        // carrying its own arguments.
        val fm = supportFragmentManager.beginTransaction()
        fm.replace(R.id.frame, fragment, "psw")
        fm.commit()
    }

    /**
     * 根据手机号登录的参数显示密码相关的Fragment
     * @param type 类型
     * @param phone 手机号
     * @param phoneCode 手机验证码
     * @param mSessionId 会话ID
     * @param code 验证码
     */
    fun showPasswordFragmentFromPhone(
        type: Int, phone: String, phoneCode: String,
        mSessionId: String, code: String
    ) {
        // 创建PasswordFragment实例，传入所有必要参数
        val fragment = PasswordFragment.newInstanceFromPhone(type, phone, phoneCode, mSessionId, code)
        val fm = supportFragmentManager.beginTransaction()
        fm.replace(R.id.frame, fragment, "psw")
        fm.commit()
    }

    /**
     * currentPage is left as it was, so it still names the login page shown before registration.
     */
    fun showRegisterFragment() {
        val fm = supportFragmentManager.beginTransaction()
        fm.replace(R.id.frame, registerFragment, "register")
        fm.commit()
    }

    // 关闭按钮点击事件
    private fun onCloseClick(view: View) {
        finish() // 结束Activity
    }

    // UMAuthListener第三方登录授权回调
    var shareAuthListener: UMAuthListener = object : UMAuthListener {
        // 第三方登录开始时调用
        override fun onStart(platform: SHARE_MEDIA) {
        }

        // 第三方登录成功时调用
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // data中包含了用户的信息，如uid, accessToken等
            data.toString()
            // 根据平台类型判断使用哪个标识进行后端登录验证
            if (platform == SHARE_MEDIA.QQ) {
                // QQ sends its accessToken and every other platform sends its uid; both go to the
                // same qqwxLogin call and differ only in which callback handles the reply.
                ThirdPartyLoginApi
                    .qqwxLogin(data["accessToken"].toString(), QqLoginCallback(this@LoginNewActivity))
            } else {
                // 非QQ平台使用uid
                ThirdPartyLoginApi
                    .qqwxLogin(data["uid"].toString(), WxLoginCallback(this@LoginNewActivity))
            }
        }

        // 第三方登录失败时调用
        override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable) {
            "onError: " + action + "  " + throwable.message
        }

        // 第三方登录取消时调用
        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            "onCancel: " + action + "  "
        }
    }

    // 初始化极光一键登录SDK
    private fun initOneKeyLogin() {
        // 调用默认方法判断是否开启一键登录
        "initJVerify: ${UserStore.isOneKeyLoginEnabled}  " +
                "${JVerificationInterface.checkVerifyEnable(this)} "
        // One-key login starts only when the stored flag and the SDK's environment check both
        // pass; otherwise the phone-code page shown by initView stays as the entry point.
        if (UserStore.isOneKeyLoginEnabled && JVerificationInterface.checkVerifyEnable(this)) {
            // 设置登录设置
            val settings = LoginSettings().apply {
                setAutoFinish(true) // 登录后是否自动关闭页面
                timeout = 15 * 1000 // 设置 loading 展示超时时间（毫秒）为15s
                // 设置授权页事件监听器
                authPageEventListener = object : AuthPageEventListener() {
                    override fun onEvent(cm: Int, msg: String?) {
                        // 授权页事件
                        // cm 事件码
                        // msg 日志信息
                    }
                }
            }
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                return
            }
            // 设置自定义UI
            JVerificationInterface.setCustomUIWithConfig(
                AppUtils.buildAuthPageConfig(this)
            )
            // 发起一键登录授权
            // The callback receives the result code, the login token or message, an operator
            // string and extra JSON.
            JVerificationInterface.loginAuth(this, settings) { resultCode, token, operator, jsonObject ->
                handleOneKeyLoginResult(this, resultCode, token, operator, jsonObject)
            }
        }
    }

    /**
     * At its only call site the receiver and activity are the same instance, so calls through
     * either one reach this activity.
     */
    private fun LoginNewActivity.handleOneKeyLoginResult(
        activity: LoginNewActivity,
        resultCode: Int,
        token: String,
        operator: String?,
        jsonObject: JSONObject?
    ) {
        // 结果回调
        "initJVerify: $resultCode   $token   $operator"
        // Only result code 6000 is acted on; any other code leaves the current fragment page in
        // place with no message.
        when (resultCode) {
            6000 -> { // 6000 表示成功
                // 使用登录 token 登录
                activity.vm.oneKeyLogin(token) {
                    // 登录回调处理
                    if (code == 1) {
                        // 登录成功
                        UserStore.saveToken(data ?: "")
                        // The event is posted before finish so that observers of the "login"
                        // channel learn of the new session as this screen closes.
                        LiveEventBus.get<Boolean>("login").post(true)
                        activity.finish()
                    } else if (code == 2) {
                        // 需要设置密码
                        activity.showPasswordFragment(3, data ?: "")
                    } else {
                        // 登录失败，显示错误信息
                        VmClassUtil.showToast(message)
                    }
                }
            }
        }
    }

    // 请求码为1000时结果成功则结束页面，其他结果转交UMShareAPI
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 finishes the page only on RESULT_OK; every other request code is
        // forwarded so the third-party SDK can complete its authorization flow.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        } else {
            // 将结果转发给UMShareAPI处理
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // The intent carries no extras, and the activity always opens on the phone-code page.
            context.startActivity(Intent(context, LoginNewActivity::class.java))
        }
    }
}
