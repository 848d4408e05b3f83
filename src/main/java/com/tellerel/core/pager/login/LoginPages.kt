package com.tellerel.core.pager.login

import android.os.Bundle
import com.elvonex.core.base.BaseBindingFragment
import com.tellerel.core.R
import com.tellerel.core.databinding.FragmentLoginPageBinding
import com.tellerel.core.utils.setVisible
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/** 手机验证码登录页 (default page): its QQ and WeChat buttons start the sign-in. */
class PhoneLoginFragment :
    BaseBindingFragment<LoginViewModel, FragmentLoginPageBinding>(R.layout.fragment_login_page) {
    override fun initView(savedInstanceState: Bundle?) {
        db.title.text = "手机验证码登录"
        db.qq.setVisible(true)
        db.wx.setVisible(true)
        db.qq.setOnClickListener { auth(SHARE_MEDIA.QQ) }
        db.wx.setOnClickListener { auth(SHARE_MEDIA.WEIXIN) }
    }

    private fun auth(platform: SHARE_MEDIA) = UMShareAPI.get(mActivity)
        .getPlatformInfo(mActivity, platform, (mActivity as LoginNewActivity).shareAuthListener)

    override fun loadData() {}

    override fun reloadClick() {}
}

/** 密码登录页 */
class LoginFragment : BaseBindingFragment<LoginViewModel, FragmentLoginPageBinding>(R.layout.fragment_login_page) {
    override fun initView(savedInstanceState: Bundle?) {
        db.title.text = "密码登录"
    }

    override fun loadData() {}

    override fun reloadClick() {}
}

/** 注册页 */
class RegisterFragment : BaseBindingFragment<LoginViewModel, FragmentLoginPageBinding>(R.layout.fragment_login_page) {
    override fun initView(savedInstanceState: Bundle?) {
        db.title.text = "注册"
    }

    override fun loadData() {}

    override fun reloadClick() {}
}

/** 设置密码页, opened with a login token or with the phone login's data. */
class PasswordFragment : BaseBindingFragment<LoginViewModel, FragmentLoginPageBinding>(R.layout.fragment_login_page) {
    override fun initView(savedInstanceState: Bundle?) {
        db.title.text = "设置密码"
    }

    override fun loadData() {}

    override fun reloadClick() {}

    companion object {
        fun newInstance(type: Int, token: String) = PasswordFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("token", token)
            }
        }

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
