package com.elvonex.core.api

import android.os.Handler
import android.os.Looper
import com.elvonex.core.beans.Code
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/** Calls the backend: a GET on a worker thread, its {code, data, message} handed on on the main thread. */
object Http {
    /** The backend's address, set from the app's settings at start. */
    var baseUrl = ""

    /**
     * Bound to the main looper, so every callback runs on the UI thread.
     */
    private val main = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    fun <T> get(path: String, params: Map<String, Any>, dataType: Type, block: (Code<T>) -> Unit) {
        // Only values are URL-encoded, not keys; e.g. mapOf("page" to 1) gives "page=1".
        val query = params.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value.toString(), "UTF-8")}" }
        thread {
            // Any network or parse failure becomes code 0 with null data, so callers must check
            // code before using data.
            val answer = runCatching {
                Gson().fromJson<Code<T>>(
                    URL("$baseUrl$path?$query").readText(),
                    TypeToken.getParameterized(Code::class.java, dataType).type
                )
            }.getOrElse { Code(0, null as T, "网络错误：${it.message}") }
            // The block always runs exactly once, on the main thread.
            main.post { block(answer) }
        }
    }
}
