package com.tellerel.core.pager.login

import com.elvonex.core.api.Http
import com.elvonex.core.base.viewmodel.BaseViewModel
import com.elvonex.core.beans.Code

/**
 * The callback runs on the main thread; code 0 means the request failed.
 */
class LoginViewModel : BaseViewModel() {
    /** Logs in with the carrier's one-key login token. */
    fun oneKeyLogin(token: String, block: Code<String>.() -> Unit) =
        Http.get<String>("login/onekey", mapOf("token" to token), String::class.java) { it.block() }
}
