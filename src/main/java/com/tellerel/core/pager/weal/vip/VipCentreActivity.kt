/*
 * Puts the shared activity_main layout on screen and, only on first creation, shows a PageFragment
 * with the 会员特权 text; a recreated activity adds nothing new.
 */
package com.tellerel.core.pager.weal.vip

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.R
import com.tellerel.core.activities.PageFragment
import com.tellerel.core.utils.showPage

/** 会员中心, opened by the launcher shortcut. */
class VipCentreActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            showPage(PageFragment.newInstance("会员特权"))
        }
    }
}
