package com.tellerel.core.pager.home.pager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tellerel.core.databinding.ItemHomeGameImageBinding
import com.tellerel.core.databinding.ItemHomeRevBinding

/** Pauses the shared video player once no media row with a video is on screen. */
class HomeScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll step and looks only at children that are attached.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A row counts only when it is held by a BaseDataBindingHolder with
        // ItemHomeGameImageBinding and its player is VISIBLE.
        val videoShown = (0 until recyclerView.childCount).any {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(it))
            ((holder as? BaseDataBindingHolder<*>)?.dataBinding as? ItemHomeGameImageBinding)
                ?.video?.visibility == View.VISIBLE
        }
        if (!videoShown) {
            // Called on every scroll step while no video row is visible.
            GSYVideoManager.onPause()
        }
    }
}

/** Marks the main slide's entry on screen in selected (1, the others 0) and refreshes the indicator. */
class LineScrollListener(
    private val binding: ItemHomeRevBinding,
    private val selected: ArrayList<Int>,
    private val adapter: LineImageAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With full-width entries, the first visible one is the entry on screen.
        val current = (binding.rev.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Negative, i.e. NO_POSITION, when the list shows nothing.
        if (current < 0) return
        // E.g. current 2 of 4 entries gives [0, 0, 1, 0]. A current past the end leaves all 0.
        selected.indices.forEach { selected[it] = if (it == current) 1 else 0 }
        // Redraws every dot, since the old mark moved.
        adapter.notifyDataSetChanged()
    }
}
