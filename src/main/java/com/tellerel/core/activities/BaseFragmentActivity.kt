/*
 * Reads the page code from the intent, turns the matching extras into a line of text and shows it
 * in a PageFragment; an unknown or absent code gives empty text.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvonex.core.beans.Nav
import com.elvonex.core.constants.GlobalKeys
import com.tellerel.core.R
import com.tellerel.core.utils.showPage

/** Hosts the page that GlobalKeys.CODE chooses. */
class BaseFragmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val text = when (intent.getIntExtra(GlobalKeys.CODE, 0)) {
            // THEME needs a Nav under "nav"; without it the cast fails.
            THEME -> (intent.getSerializableExtra("nav") as Nav).let { "主题：${it.name}（${it.type}）" }
            GAME_DETAIL -> "游戏详情：${intent.getIntExtra("gid", 0)}"
            TAG_DETAIL -> "标签详情：${intent.getIntExtra("id", 0)}"
            else -> ""
        }
        // Skipped on recreation, when the saved state is not null.
        if (savedInstanceState == null) {
            showPage(PageFragment.newInstance(text))
        }
    }

    companion object {
        const val THEME = 10001
        const val GAME_DETAIL = 10002
        const val TAG_DETAIL = 10003
    }
}
