/*
 * Login pages sharing the fragment_login_page layout through LoginPage, which writes the title and
 * leaves loading and reloading empty. Only the phone page shows and wires the QQ and WeChat
 * buttons, asking the social SDK for the user's info with the host activity's listener.
 * PasswordFragment has two factories that fill different argument sets.
 */
package com.tellerel.core.pager.login

import android.os.Bundle
import com.elvonex.core.base.BaseBindingFragment
import com.tellerel.core.R
import com.tellerel.core.databinding.FragmentLoginPageBinding
import com.tellerel.core.utils.setVisible
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/** A page of the login screen: shows which page it is. */
abstract class LoginPage<VM : LoginViewModel, DB : FragmentLoginPageBinding>(private val title: String) :
    BaseBindingFragment<VM, DB>(R.layout.fragment_login_page) {
    override fun initView(savedInstanceState: Bundle?) {
        db.title.text = title
    }

    override fun loadData() {}

    override fun reloadClick() {}
}

/** 手机验证码登录页 (default page): its QQ and WeChat buttons start the sign-in. */
class PhoneLoginFragment : LoginPage<LoginViewModel, FragmentLoginPageBinding>("手机验证码登录") {
    override fun initView(savedInstanceState: Bundle?) {
        // Called first so the title is set.
        super.initView(savedInstanceState)
        db.qq.setVisible(true)
        db.wx.setVisible(true)
        db.qq.setOnClickListener { auth(SHARE_MEDIA.QQ) }
        db.wx.setOnClickListener { auth(SHARE_MEDIA.WEIXIN) }
    }

    /**
     * The host must be a LoginNewActivity; any other host makes the click throw on the cast.
     */
    private fun auth(platform: SHARE_MEDIA) = UMShareAPI.get(mActivity)
        .getPlatformInfo(mActivity, platform, (mActivity as LoginNewActivity).shareAuthListener)
}

class LoginFragment : LoginPage<LoginViewModel, FragmentLoginPageBinding>("密码登录")

class RegisterFragment : LoginPage<LoginViewModel, FragmentLoginPageBinding>("注册")

/** 设置密码页, opened with a login token or with the phone login's data. */
class PasswordFragment : LoginPage<LoginViewModel, FragmentLoginPageBinding>("设置密码") {
    companion object {
        /**
         * Arguments for the token path: type and token.
         */
        fun newInstance(type: Int, token: String) = PasswordFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("token", token)
            }
        }

        /**
         * Arguments for the phone path: type plus phone, phoneCode, sessionId and code, with no
         * token.
         */
        fun newInstanceFromPhone(type: Int, phone: String, phoneCode: String, sessionId: String, code: String) =
            PasswordFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("phone", phone)
                    putString("phoneCode", phoneCode)
                    putString("sessionId", sessionId)
                    putString("code", code)
                }
            }
    }
}
