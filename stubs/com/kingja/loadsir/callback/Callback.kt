// Stand-in for LoadSir's status-page callback.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.View

abstract class Callback {
    fun interface OnReloadListener { fun onReload(v: View?) }
    abstract fun onCreateView(context: Context): View
}
