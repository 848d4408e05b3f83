/*
 * Inflates a data-binding layout and wraps its root in a LoadSir container so loading or error
 * callback views can cover the content; reloads from those views call reloadClick.
 */
package com.elvonex.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elvonex.core.base.viewmodel.BaseViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

/**
 * DataBinding普通Fragment带LoadSir
 *
 */
abstract class BaseLoadSirFragment<VM : BaseViewModel, DB : ViewDataBinding>(@LayoutRes val layoutid: Int) :
    BaseViewModelFragment<VM>() {

    lateinit var db: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        db = DataBindingUtil.inflate(inflater, layoutid, container, false)

        // Sets the inherited loadSir, which BaseFragment declares but never assigns.
        loadSir = LoadSir.getDefault()
            .register(db.root,object:Callback.OnReloadListener{
                override fun onReload(viewLoad: View?) {
                    reloadClick()
                }
            })

        db.lifecycleOwner = this
        // The wrapper, not db.root, becomes the fragment view.
        return loadSir.loadLayout
    }

    abstract fun reloadClick()
}
