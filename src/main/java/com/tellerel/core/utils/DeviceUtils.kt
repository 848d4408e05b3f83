package com.tellerel.core.utils

import android.os.Build
import java.util.UUID

object DeviceUtils {
    /** The same token on every start of this device: a name-based UUID of its build. */
    fun getDeviceToken(): String =
        UUID.nameUUIDFromBytes("${Build.BRAND}|${Build.MODEL}|${Build.FINGERPRINT}".toByteArray()).toString()
}
