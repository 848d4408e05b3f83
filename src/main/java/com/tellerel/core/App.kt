/*
 * Before any activity, hands the toast helper this Application, opens the settings store and sets
 * the backend address.
 */
package com.tellerel.core

import android.app.Application
import com.elvonex.core.VmClassUtil
import com.elvonex.core.api.Http
import com.elvonex.core.store.UserStore

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        VmClassUtil.app = this
        UserStore.init(this)
        Http.baseUrl = getString(R.string.backend_url)
    }
}
