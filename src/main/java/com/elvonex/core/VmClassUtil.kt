package com.elvonex.core

import android.app.Application
import android.content.pm.ApplicationInfo
import android.widget.Toast
import java.lang.reflect.ParameterizedType

/** The VM class of a page: the first type argument of its generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

object VmClassUtil {
    // Must be set before any call here, else reading it throws. App.onCreate sets it first.
    lateinit var app: Application

    fun showToast(message: String) = Toast.makeText(app, message, Toast.LENGTH_SHORT).show()

    // True when the manifest marks the app debuggable.
    fun isDebug() = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
