// Stand-in for AppLog's obfuscated event reporter: g = purchase, i = register.
package com.bytedance.applog.y

object a_2 {
    val events = mutableListOf<List<Any>>()
    fun g(type: String, name: String, id: String, num: Int, channel: String, currency: String, success: Boolean, amount: Int) {
        events += listOf("purchase", type, name, id, num, channel, currency, success, amount)
    }
    fun i(method: String, success: Boolean) { events += listOf("register", method, success) }
}
