/*
 * Base activity that binds its layout, makes itself the binding's lifecycle owner and fills both
 * lateinit fields before initView, so subclasses may use them there.
 */
package com.elvonex.core.base.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.elvonex.core.base.viewmodel.BaseViewModel
import com.elvonex.core.getVmClazz

/**
 * DataBinding Activity: sets the layout as content view, then the VM from getVmClazz, then initView.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding>(@LayoutRes val layoutId: Int) :
    AppCompatActivity() {

    lateinit var vm: VM

    lateinit var mDatabind: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId)
        mDatabind.lifecycleOwner = this
        // getVmClazz reads the first type argument of the superclass, so a subclass must extend
        // this class directly with a concrete view model type.
        vm = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)
}
