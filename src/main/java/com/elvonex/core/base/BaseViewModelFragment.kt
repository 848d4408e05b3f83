package com.elvonex.core.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.elvonex.core.base.viewmodel.BaseViewModel
import com.elvonex.core.getVmClazz

/**
 * Runs loadData once per created view, 300 ms after the first resume, and resolves the VM class
 * through getVmClazz.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseFragment() {
    lateinit var vm: VM
    lateinit var mActivity: AppCompatActivity
    private val handler = Handler()
    private var lazyLoadPending = true

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun scheduleLazyLoad() {
        // onResume calls this after super.onResume, while the lifecycle state is still STARTED.
        // The flag is cleared when the load is posted, so a resume inside the 300 ms window
        // doesn't post a second load.
        if (lifecycle.currentState === Lifecycle.State.STARTED && lazyLoadPending) {
            lazyLoadPending = false
            handler.postDelayed({ runLazyLoad() }, 300)
        }
    }

    private fun runLazyLoad() {
        loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onResume() {
        super.onResume()
        scheduleLazyLoad()
    }

    abstract fun loadData()

    open fun initListeners() {}
    abstract fun initView(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-arms the lazy load, so every recreated view loads its data again.
        lazyLoadPending = true
        vm = createViewModel()
        initView(savedInstanceState)
        initListeners()
    }
}
