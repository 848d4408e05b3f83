/*
 * Uses the shared activity_main layout, starts initApp with a callback that does nothing, and adds
 * the home page for page 1 only on first creation; switchToCategoryTab passes a plain category
 * PageFragment to showPage.
 */
package com.tellerel.core.pager.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.R
import com.tellerel.core.activities.PageFragment
import com.tellerel.core.pager.home.pager.HomeYxNewFragment
import com.tellerel.core.utils.showPage
import com.tellerel.core.utils.startup.initApp

/** Launcher: runs the startup setup, then shows the home games page. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initApp {}
        if (savedInstanceState == null) {
            showPage(HomeYxNewFragment.newInstance(1))
        }
    }

    fun switchToCategoryTab() = showPage(PageFragment.newInstance("全部分类"))
}
