/*
 * Requests a page of the "home" feed and runs the caller's block on the main thread with the
 * answer as receiver.
 */
package com.tellerel.core.pager.home.pager

import com.elvonex.core.api.Http
import com.elvonex.core.base.viewmodel.BaseViewModel
import com.elvonex.core.beans.Code
import com.elvonex.core.beans.HomeNew

class HomeViewModel : BaseViewModel() {
    /** Loads a page of the home games page. */
    fun getHomeNew(page: Int, block: Code<HomeNew>.() -> Unit) =
        Http.get<HomeNew>("home", mapOf("page" to page), HomeNew::class.java) { it.block() }
}
