package com.tellerel.core.pager.login

import com.elvonex.core.VmClassUtil
import com.elvonex.core.beans.Code
import com.elvonex.core.store.UserStore
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Handles the server reply to a QQ login: code 1 saves data as the token, posts true on "login"
 * and closes the activity; any other code toasts the message.
 */
class QqLoginCallback(private val activity: LoginNewActivity) : (Code<String>) -> Unit {
    override fun invoke(result: Code<String>) {
        if (result.code == 1) {
            // QQ登录成功
            UserStore.saveToken(result.data.toString())
            LiveEventBus.get<Boolean>("login").post(true)
            activity.finish()
        } else {
            // QQ登录失败，显示错误信息
            VmClassUtil.showToast(result.message)
        }
    }
}
