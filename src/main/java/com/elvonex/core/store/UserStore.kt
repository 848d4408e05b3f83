/*
 * Settings live in the private "user" preferences file: each delegated String property uses its
 * own name as key, the one-key flag defaults to true, and the SDK keys are kept as one JSON
 * string. init must run before any property is touched, because sp is lateinit.
 */
package com.elvonex.core.store

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The user's and the app's settings, kept in SharedPreferences. */
object UserStore {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    /** A String setting stored under the property's name. */
    private object Pref : ReadWriteProperty<Any, String> {
        /**
         * A missing key reads as an empty string.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>) = sp.getString(property.name, "")!!

        /**
         * apply writes to disk in the background.
         */
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
            sp.edit().putString(property.name, value).apply()
    }

    var channel by Pref
    var token by Pref
    var userId by Pref
    var userName by Pref
    var deviceToken by Pref
    var oaid by Pref

    var isOneKeyLoginEnabled: Boolean
        get() = sp.getBoolean("isOneKeyLoginEnabled", true)
        set(value) = sp.edit().putBoolean("isOneKeyLoginEnabled", value).apply()

    /** The SDK keys of the app. */
    data class Config(
        val juliangid: String = "",
        val umappid: String = "",
        val wxAppid: String = "",
        val wxAppsecret: String = "",
        val qqAppid: String = "",
        val qqAppKey: String = ""
    )

    var config: Config
        get() = Gson().fromJson(sp.getString("config", null), Config::class.java) ?: Config()
        set(value) = sp.edit().putString("config", Gson().toJson(value)).apply()

    fun saveToken(token: String) {
        this.token = token
    }
}
