// Stand-in for the Android-OAID library (device ids).
package com.github.gzuliyujiang.oaid

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import com.hjq.permissions.*
import java.util.UUID

object DeviceIdentifier {
    var application: Application? = null
    fun register(application: Application) { this.application = application }
    /**
     * Returns the preset DeviceID.provider or empty, not the device OAID that the library reads.
     */
    fun getOAID(ctx: Context) = DeviceID.provider ?: ""
    fun getIMEI(ctx: Context): String =
        if (XXPermissions.isGranted(ctx, Permission.READ_PHONE_STATE)) ctx.getSystemService(TelephonyManager::class.java)!!.imei ?: "" else ""
    fun getGUID(ctx: Context): String {
        val sp = ctx.getSharedPreferences("oaid", 0)
        return sp.getString("guid", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("guid", it).apply() }
    }
}

object DeviceID {
    var provider: String? = null
    fun supportedOAID(ctx: Context) = provider != null
}

object i_2 { fun a() {} }
