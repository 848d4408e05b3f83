// Stand-in for the app's backend: a small HTTP server on this machine that answers the home page
// from home.json beside this file and the logins, as {code, data, message}.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class Backend(port: Int = 0) {
    private val data = JsonParser.parseString(File("stubs/backend/home.json").readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = when (exchange.requestURI.path) {
                "/home" -> data["pages"].asJsonObject[query["page"]]?.let { answer(1, it, "ok") }
                    ?: answer(0, null, "没有第${query["page"]}页")
                "/login/onekey" -> login(query["token"])
                "/login/qqwx" -> login(query["id"])
                else -> answer(0, null, "未知请求")
            }.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    /** A known account gets its user token; a new one a token to set its password with. */
    private fun login(id: String?) = when {
        id.isNullOrEmpty() -> answer(0, null, "账号为空")
        data["accounts"].asJsonArray.any { it.asString == id } -> answer(1, JsonPrimitive("user-$id"), "登录成功")
        else -> answer(2, JsonPrimitive("new-$id"), "请设置密码")
    }

    private fun answer(code: Int, data: JsonElement?, message: String) = JsonObject().apply {
        addProperty("code", code)
        add("data", data)
        addProperty("message", message)
    }

    fun stop() = server.stop(0)
}
