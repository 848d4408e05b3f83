/*
 * Home page adapters on BaseQuickAdapter. Game rows and the icon grid share item_game_small,
 * binding an icon URL and a name. LineImageAdapter's list holds one Int per slide entry, rewritten
 * by LineScrollListener, so the dots follow the visible entry.
 */
package com.tellerel.core.pager.home.pager

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.GameNew
import com.elvonex.core.beans.Nav
import com.tellerel.core.R
import com.tellerel.core.utils.loadImage

/** Games of a horizontal section row: icon, and the name when showName. */
open class GuanTuiAdapter(list: ArrayList<GameNew>, private val showName: Boolean) :
    BaseQuickAdapter<GameNew, BaseViewHolder>(R.layout.item_game_small, list) {
    override fun convert(holder: BaseViewHolder, item: GameNew) {
        holder.getView<ImageView>(R.id.icon).loadImage(item.icon)
        // Hides the name when showName is false; setText returns the holder, so the calls chain.
        holder.setText(R.id.name, item.name).setGone(R.id.name, !showName)
    }
}

/**
 * Always shows names.
 */
class GridGameAdapter(list: ArrayList<GameNew>) : GuanTuiAdapter(list, true)

/** The icon grid of the home page. */
open class NavAdapter(list: ArrayList<Nav>) : BaseQuickAdapter<Nav, BaseViewHolder>(R.layout.item_game_small, list) {
    override fun convert(holder: BaseViewHolder, item: Nav) {
        holder.getView<ImageView>(R.id.icon).loadImage(item.icon)
        holder.setText(R.id.name, item.name)
    }
}

/** The main slide: one entry a page. */
class NavLineAdapter(list: ArrayList<Nav>) : NavAdapter(list) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Widens each entry to the list's width, so one entry fills the horizontal row.
        viewHolder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/** The main slide's indicator: one dot an entry, the marked one (1) highlighted. */
class LineImageAdapter(private val fragment: Fragment, selected: ArrayList<Int>, layout: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(layout, selected) {
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set on attach, replacing any layout manager the list had before.
        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false)
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        // An entry of 1 gets the highlight colour; any other value gets the grey one.
        holder.itemView.setBackgroundColor(if (item == 1) 0xFFFF7A00.toInt() else 0xFFCCCCCC.toInt())
    }
}
