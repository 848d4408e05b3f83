/*
 * Banner adapter that inflates item_banner_page for every page whatever the view type, loads the
 * game's image URL into the icon view and puts its name in the name view.
 */
package com.tellerel.core.adapters

import android.content.Context
import android.widget.ImageView
import com.elvonex.core.beans.GameNew
import com.tellerel.core.R
import com.tellerel.core.utils.loadImage
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The home banner: a page a game, its image and name. */
class HomeBannerAdapter(private val context: Context) : BaseBannerAdapter<GameNew>() {
    override fun getLayoutId(viewType: Int) = R.layout.item_banner_page

    override fun bindData(holder: BaseViewHolder<GameNew>, data: GameNew, position: Int, pageSize: Int) {
        holder.findViewById<ImageView>(R.id.icon).loadImage(data.image)
        holder.setText(R.id.name, data.name)
    }
}
