// Stand-in for the LoadSir library (status pages).
package com.kingja.loadsir.core

import android.view.*
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadSir {
    companion object { private val default = LoadSir(); fun getDefault() = default }
    fun register(target: View, listener: Callback.OnReloadListener): LoadService<Any> = LoadService(target, listener)
}

class LoadService<T>(private val target: View, private val listener: Callback.OnReloadListener) {
    val loadLayout = FrameLayout(target.context)
    var currentCallback: Class<out Callback>? = null
    private var status: View? = null

    init {
        (target.parent as? ViewGroup)?.run { val i = indexOfChild(target); removeViewAt(i); addView(loadLayout, i, target.layoutParams) }
        loadLayout.addView(target, -1, -1)
    }

    fun showSuccess() { loadLayout.removeView(status); status = null; currentCallback = null; target.visibility = View.VISIBLE }

    fun showCallback(cls: Class<out Callback>) {
        loadLayout.removeView(status)
        // LoadSir accepts only Callback classes that were added to its builder, but this stub
        // builds any class through its no-argument constructor each time it is shown.
        val v = cls.getDeclaredConstructor().newInstance().onCreateView(loadLayout.context)
        v.setOnClickListener(listener::onReload); loadLayout.addView(v, -1, -1); status = v
        target.visibility = View.GONE; currentCallback = cls
    }
}
