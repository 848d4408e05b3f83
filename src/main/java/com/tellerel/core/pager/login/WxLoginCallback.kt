/*
 * Handles the server reply to a non-QQ login the same way: code 1 saves the token, posts "login"
 * and finishes; otherwise the message is toasted.
 */
package com.tellerel.core.pager.login

import com.elvonex.core.VmClassUtil
import com.elvonex.core.beans.Code
import com.elvonex.core.store.UserStore
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 微信登录回调实现类
 */
class WxLoginCallback(private val activity: LoginNewActivity) : (Code<String>) -> Unit {
    override fun invoke(result: Code<String>) {
        if (result.code == 1) {
            UserStore.saveToken(result.data.toString())
            LiveEventBus.get<Boolean>("login").post(true)
            activity.finish()
        } else {
            VmClassUtil.showToast(result.message)
        }
    }
}
