package com.elvonex.core.api

import com.elvonex.core.beans.Code

/**
 * Sends id as the "id" query parameter, and the answer's data is read as a String.
 */
object ThirdPartyLoginApi {
    /** Logs in with a QQ access token or a WeChat uid. */
    fun qqwxLogin(id: String, block: (Code<String>) -> Unit) =
        Http.get("login/qqwx", mapOf("id" to id), String::class.java, block)
}
