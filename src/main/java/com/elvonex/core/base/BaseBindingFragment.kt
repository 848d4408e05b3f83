/*
 * Inflates a data-binding layout as the fragment's view; BaseViewModelFragment then creates the
 * view model and runs the init hooks on that view.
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

/**
 * DataBinding普通Fragment无LoadSir
 *
 */
abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding>(@LayoutRes val layoutid: Int) :
    BaseViewModelFragment<VM>() {

    /**
     * Set only in onCreateView; reading it earlier throws.
     */
    lateinit var db: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToParent because the fragment manager adds the returned root
        // itself.
        db = DataBindingUtil.inflate(inflater, layoutid, container, false)
        //设置 DataBinding 绑定 View 的声明周期
        db.lifecycleOwner = this
        return db.root
    }

    abstract fun reloadClick()
}
