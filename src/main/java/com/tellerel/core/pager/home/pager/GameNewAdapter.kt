/*
 * Binds each GameNew into a home list row through data binding, resizes the cover once it has a
 * width, and opens the game detail screen when the row is tapped, using only the item's id.
 */
package com.tellerel.core.pager.home.pager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.atools.util.ViewUtils
import com.elvonex.core.beans.GameNew
import com.tellerel.core.R
import com.tellerel.core.databinding.ItemHomeYx4Binding
import com.tellerel.core.utils.AppUtils
import java.util.ArrayList

/**
 * 首页游戏列表适配器
 */
class GameNewAdapter(list: ArrayList<GameNew>) :
    BaseQuickAdapter<GameNew, BaseDataBindingHolder<ItemHomeYx4Binding>>(
        R.layout.item_home_yx_4,
        list
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeYx4Binding>,
        item: GameNew
    ) {
        holder.dataBinding?.apply {
            setItem(item)

            // Posting to the view's queue runs the resize after layout, when width is known; a
            // cover 400 wide becomes 712 tall (400 × 1.78).
            cover.post { adjustCoverHeight(holder) }

            root.setOnClickListener {
                openGameDetail(item, it)
            }
        }
    }

    // 调整封面高度为1.78倍宽度的方法
    private fun adjustCoverHeight(holder: BaseDataBindingHolder<ItemHomeYx4Binding>) {
        val cover = holder.dataBinding?.cover
        val itemHeight = (cover!!.width * 1.78).toInt()
        ViewUtils.setHeight(cover, itemHeight)
    }

    private fun openGameDetail(item: GameNew, view: View) {
        AppUtils.startGameDetail(context, item.id)
    }
}
