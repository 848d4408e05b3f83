/*
 * Shows a game home feed as one vertical RecyclerView whose rows are typed HomeDataMulti entries.
 * loadData asks the view model for the page picked by the fragment's "type" argument, clears the
 * shared dataList, adds the slide, gongneng, mainSlide and tuijian rows when each is non-empty,
 * then hands the fenlei list to buildItems. buildItems appends section and game rows plus a
 * closing category link and pushes the whole list to the adapter. HomeAdapter maps each itemType
 * to a layout and binds it in convert, building nested lists and click handlers. A login event or
 * a retry on the error page reruns loadData.
 */
package com.tellerel.core.pager.home.pager

import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.atools.util.setViewHeight
import com.elvonex.core.beans.GameNew
import com.elvonex.core.beans.HomeDataMulti
import com.elvonex.core.beans.Nav
import com.elvonex.core.constants.GlobalKeys
import com.elvonex.core.base.BaseLoadSirFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.R
import com.tellerel.core.activities.BaseFragmentActivity
import com.tellerel.core.adapters.HomeBannerAdapter
import com.tellerel.core.databinding.FragmentHomeYxNewBinding
import com.tellerel.core.databinding.ItemHomeBannerBinding
import com.tellerel.core.databinding.ItemHomeFenleiBinding
import com.tellerel.core.databinding.ItemHomeGameImageBinding
import com.tellerel.core.databinding.ItemHomeGameTagBinding
import com.tellerel.core.databinding.ItemHomeGuanTuiBinding
import com.tellerel.core.databinding.ItemHomeRev1Binding
import com.tellerel.core.databinding.ItemHomeRevBinding
import com.tellerel.core.databinding.ItemHomeYx2Binding
import com.tellerel.core.databinding.ItemHomeZhegameBinding
import com.tellerel.core.pager.home.MainActivity
import com.tellerel.core.utils.DensityUtils
import com.tellerel.core.utils.bindGameLabels
import com.tellerel.core.utils.bindJingpin
import com.tellerel.core.utils.loadImage
import com.tellerel.core.utils.openActivity
import com.tellerel.core.utils.openGameDetail
import com.tellerel.core.utils.openTagDetail
import com.tellerel.core.utils.setVisible
import com.tellerel.core.utils.setupCoverVideo
import com.tellerel.core.utils.showErrorMessage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.jetbrains.anko.dip

/** 游戏 */
class HomeYxNewFragment : BaseLoadSirFragment<HomeViewModel, FragmentHomeYxNewBinding>(R.layout.fragment_home_yx_new) {
    /**
     * Backing list for the adapter: loadData clears it and adds the top rows, then buildItems
     * appends to it and passes it to setList, so row order follows the order of those calls.
     */
    private val dataList = arrayListOf<HomeDataMulti>()

    /**
     * Holds the "type" argument, not a page counter; it is sent unchanged to getHomeNew on every
     * load.
     */
    var page = 1

    /**
     * Single adapter instance, so every reload replaces its list instead of creating a new
     * adapter.
     */
    val adapter = HomeAdapter()

    companion object {
        // The only place the "type" argument is set here; initView reads it back into page.
        fun newInstance(type: Int) = HomeYxNewFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

    /**
     * Appends rows without clearing dataList, so it must run after loadData's clear and the top
     * rows. Each config first gets a type 0 header row. Styles 2, 3 and 4 then get one row
     * carrying the whole list. Any other style gets one row per entry.
     */
    fun buildItems(list: ArrayList<GameNew>) {
        list.forEach { config ->
            dataList.add(HomeDataMulti(fenlei1 = config, itemType = 0))
            when (config.styleType) {
                2, 3, 4 -> {
                    // An empty or null list leaves only the header row for styles 2 to 4.
                    if (!config.list.isNullOrEmpty()) {
                        dataList.add(
                            HomeDataMulti(
                                fenlei1 = config,
                                fenlei = config.list,
                                itemType = config.styleType
                            )
                        )
                    }
                }

                else -> {
                    config.list.forEachIndexed { index, entry ->
                        when (config.styleType) {
                            5 -> {
                                // Only the first entry can add a media row, and only if it has a
                                // video or an image. Example: style 5 with three entries and a
                                // video on the first gives rows 0, 5, 1, 1, 1; with no media it
                                // gives 0, 1, 1, 1.
                                if (index == 0 && (!entry.video.isNullOrEmpty() || !entry.image.isNullOrEmpty())) {
                                    dataList.add(HomeDataMulti(fenlei1 = entry, itemType = 5))
                                    dataList.add(HomeDataMulti(fenlei1 = entry, itemType = 1))
                                } else {
                                    dataList.add(HomeDataMulti(fenlei1 = entry, itemType = 1))
                                }
                            }

                            else -> {
                                // For other styles the entry's row type is the config's styleType,
                                // so convert must know that type to bind it.
                                dataList.add(
                                    HomeDataMulti(
                                        fenlei1 = entry,
                                        itemType = config.styleType
                                    )
                                )
                            }
                        }

                    }
                }
            }

        }
        // Closing row that links to the category tab; it is always last and appears even when
        // fenlei is empty.
        dataList.add(HomeDataMulti(itemType = 14))
        adapter.setList(dataList)
    }

    @RequiresApi(23)
    override fun initView(savedInstanceState: Bundle?) {
        // getInt gives 0 when the key is missing, so the !! throws only when the fragment has no
        // arguments at all, as when it is not created through newInstance.
        page = arguments?.getInt("type")!!
        db.rev.layoutManager = LinearLayoutManager(requireContext())
        db.rev.adapter = adapter
        db.rev.addOnScrollListener(HomeScrollListener())
        // Observing with the view as owner reloads the page whenever a login event reports
        // true, so the list shows content for the new login state.
        LiveEventBus.get<Boolean>("login").observe(viewLifecycleOwner) {
            if (it) {
                loadData()
            }
        }
    }

    /**
     * The callback's code, data and message come from the receiver getHomeNew passes in; code 1
     * means success. On any other code the error page is shown and dataList keeps its previous
     * rows.
     */
    override fun loadData() {
        vm.getHomeNew(page) {
            if (code == 1) {
                loadSir.showSuccess()
                dataList.clear()
                // These four checks run in a fixed order, so the top of the feed is slide,
                // gongneng, mainSlide, then tuijian, with any empty group skipped.
                if (!data.slide.isNullOrEmpty()) {
                    dataList.add(
                        HomeDataMulti(
                            fenlei = data.slide,
                            itemType = 10
                        )
                    )
                }
                if (!data.gongneng.isNullOrEmpty()) {
                    dataList.add(
                        HomeDataMulti(
                            gongneng = data.gongneng,
                            itemType = 11
                        )
                    )
                }
                if (!data.mainSlide.isNullOrEmpty()) {
                    dataList.add(
                        HomeDataMulti(
                            gongneng = data.mainSlide,
                            itemType = 13
                        )
                    )
                }
                if (!data.tuijian.isNullOrEmpty()) {
                    dataList.add(
                        HomeDataMulti(
                            fenlei = data.tuijian,
                            itemType = 12
                        )
                    )
                }
                buildItems(data.fenlei)
            } else {
                loadSir.showErrorMessage(message)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared GSYVideoPlayer playback, so a type 5 cover video stops when the
        // fragment leaves the foreground.
        GSYVideoManager.onPause()
    }

    /**
     * Retry from the LoadSir error page repeats the same request.
     */
    override fun reloadClick() {
        loadData()
    }


    /**
     * Inner class, so it can reach requireContext, lifecycle and the fragment's nested adapters;
     * every itemType that buildItems or loadData produces must be registered here.
     */
    inner class HomeAdapter :
        BaseMultiItemQuickAdapter<HomeDataMulti, BaseDataBindingHolder<ViewDataBinding>>() {

        init {
            addItemType(0, R.layout.item_home_game_tag)
            addItemType(1, R.layout.item_home_zhegame)
            // Types 2, 3 and 4 share one layout; convert sets each one's orientation, height and
            // adapter separately.
            addItemType(2, R.layout.item_home_guan_tui)
            addItemType(3, R.layout.item_home_guan_tui)
            addItemType(4, R.layout.item_home_guan_tui)
            addItemType(5, R.layout.item_home_game_image)
            addItemType(10, R.layout.item_home_banner)
            addItemType(11, R.layout.item_home_rev1)
            addItemType(12, R.layout.item_home_yx_2)
            addItemType(13, R.layout.item_home_rev)
            addItemType(14, R.layout.item_home_fenlei)
            addItemType(15, R.layout.item_footer_layout)
        }

        override fun convert(
            holder: BaseDataBindingHolder<ViewDataBinding>,
            item: HomeDataMulti
        ) {
            when (item.itemType) {
                0 -> {
                    val row = holder.dataBinding as ItemHomeGameTagBinding
                    row.data = item.fenlei1
                    // A header with no content line is 30dp high and one with content is 50dp.
                    if (item.fenlei1.content.isNullOrEmpty()) {
                        row.root.setViewHeight(DensityUtils.dp(30))
                    } else {
                        row.root.setViewHeight(DensityUtils.dp(50))
                    }
                    row.content.setVisible(!item.fenlei1.content.isNullOrEmpty())
                    // An id of 0 hides the "more" link, so only sections with an id can open a nav
                    // page.
                    if (item.fenlei1.id != 0) {
                        row.more.setVisible(true)
                        row.more.setOnClickListener { openNav(item) }
                    } else {
                        row.more.setVisible(false)
                    }
                }

                1 -> {
                    val row = holder.dataBinding as ItemHomeZhegameBinding
                    row.data = item.fenlei1
                    row.name2.setVisible(!item.fenlei1.name2.isNullOrEmpty())
                    // Shows type and number joined by two spaces.
                    row.tvType.text = item.fenlei1.type + "  " + item.fenlei1.number
                    "".bindJingpin(
                        row.fragView,
                        row.linZhe,
                        row.zhekou,
                        row.conZhe,
                        row.zhekou2,
                        item.fenlei1.jingpin
                    )
                    requireContext().bindGameLabels(
                        item.fenlei1.zhekou,
                        row.tvZhekou,
                        row.linTuiJian,
                        item.fenlei1.tuijian,
                        row.tvTuiJian,
                        item.fenlei1.biaoqian,
                        row.rev
                    )
                    row.root.setOnClickListener {
                        openZheGame(item)
                    }
                }

                2 -> {
                    val row = holder.dataBinding as ItemHomeGuanTuiBinding
                    // Horizontal grid with two rows, so entries fill column by column.
                    row.rev.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
                    row.rev.adapter = GridGameAdapter(item.fenlei)

                    row.root.setOnClickListener {
                        openCategoryGuanTui(item)
                    }
                }

                3 -> {
                    val row = holder.dataBinding as ItemHomeGuanTuiBinding
                    row.rev.setViewHeight(DensityUtils.dp(160))
                    row.rev.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    row.rev.adapter = GuanTuiAdapter(item.fenlei, true)
                    row.root.setOnClickListener {
                        openCategoryGuanTui(item)
                    }
                }

                4 -> {
                    val row = holder.dataBinding as ItemHomeGuanTuiBinding
                    row.rev.setViewHeight(DensityUtils.dp(100))
                    row.rev.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    // Type 4 differs from type 3 in its 100dp height, the false flag and in
                    // opening openCategoryTag on click.
                    row.rev.adapter = GuanTuiAdapter(item.fenlei, false)
                    row.root.setOnClickListener {
                        openCategoryTag(item)
                    }
                }

                5 -> {
                    val row = holder.dataBinding as ItemHomeGameImageBinding
                    // Video wins over image; with neither, the whole row is hidden.
                    if (!item.fenlei1.video.isNullOrEmpty()) {
                        row.root.setVisible(true)
                        row.video.setVisible(true)
                        row.iv.setVisible(false)
                        row.video.post {
                            // Width is known only after layout, hence post; the height is 0.56 of
                            // the width, so a 1000px-wide player becomes 560px high.
                            row.video.setViewHeight((row.video.width * 0.56).toInt())
                            row.video.coverImage.post {
                                row.video.coverImage.setViewHeight((row.video.coverImage.width * 0.56).toInt())
                            }
                        }
                        setupCoverVideo(
                            row.video, item.fenlei1.video, item.fenlei1.image, 0
                        )
                    } else if (!item.fenlei1.image.isNullOrEmpty()) {
                        row.root.setVisible(true)
                        row.video.setVisible(false)
                        row.iv.setVisible(true)
                        row.iv.loadImage(item.fenlei1.image)
                        row.iv.post {
                            row.iv.setViewHeight((row.iv.width * 0.56).toInt())
                        }
                    } else {
                        row.root.setVisible(false)
                    }
                    // Root height gets the same 0.56 ratio after layout, even in the hidden case.
                    row.root.post {
                        row.root.setViewHeight((row.root.width * 0.56).toInt())
                    }
                    row.root.setOnClickListener {
                        openMediaGame(item)
                    }
                }

                10 -> {
                    val row = holder.dataBinding as ItemHomeBannerBinding
                    // Binding the banner to the fragment lifecycle lets it follow the fragment's
                    // lifecycle. Clicks open the game at the clicked index by its gid. It plays
                    // every 5000 ms with a 12dp page margin, no reveal width and no indicator.
                    row.banner.setLifecycleRegistry(lifecycle).setOnPageClickListener { _, i ->
                        openGame(item, i)
                    }.setAdapter(HomeBannerAdapter(requireContext())).setInterval(5000)
                        .setAutoPlay(true).setPageMargin(requireActivity().dip(12))
                        .setRevealWidth(requireActivity().dip(0))
                        .setIndicatorVisibility(View.GONE).create(item.fenlei)
                }

                11 -> {
                    val row = holder.dataBinding as ItemHomeRev1Binding
                    row.rev.layoutManager = NavLayoutManager(context)
                    row.rev.adapter = NavAdapter(item.gongneng)
                    row.root.post {
                        // five entries per row
                        val i = if ((item.gongneng.size % 5) == 0) {
                            item.gongneng.size / 5
                        } else {
                            item.gongneng.size / 5 + 1
                        }
                        row.root.setViewHeight(DensityUtils.dp(91) * i)
                    }
                }

                13 -> {
                    val row = holder.dataBinding as ItemHomeRevBinding
                    // One 0 per gongneng entry; the range 1..size is empty when size is 0, leaving
                    // an empty list.
                    val selected = arrayListOf<Int>().apply {
                        for (index in 1..item.gongneng.size) {
                            this.add(0)
                        }
                    }
                    row.rev.layoutManager = RevLayoutManager(requireContext())
                    row.rev.adapter = NavLineAdapter(item.gongneng)

                    // The line indicator is shown only when there is more than one entry to scroll
                    // between.
                    if (!(item.gongneng.isNullOrEmpty()) && item.gongneng.size > 1) {
                        row.revLin.setVisible(true)
                    } else {
                        row.revLin.setVisible(false)
                    }
                    val adapter =
                        LineImageAdapter(this@HomeYxNewFragment, selected, R.layout.item_home_line_img)
                    row.revLin.adapter = adapter
                    // A recycled holder keeps its old listener, so clearing first stops listeners
                    // from stacking on each rebind.
                    row.rev.clearOnScrollListeners()
                    row.rev.addOnScrollListener(
                        LineScrollListener(
                            row,
                            selected,
                            adapter
                        )
                    )
                }

                12 -> {
                    val row = holder.dataBinding as ItemHomeYx2Binding
                    // Title and height are fixed here, not taken from the data; the subtitle is
                    // cleared and the tag hidden.
                    row.title.text = "重磅推荐"
                    row.tag.setVisible(false)
                    row.subTitle.text = ""
                    row.rev.layoutManager = GameRowLayoutManager(context)
                    row.rev.adapter = GameNewAdapter(item.fenlei)
                    row.root.post {
                        row.root.setViewHeight(DensityUtils.dp(170))
                    }
                }

                14 -> {
                    // The cast requires the host activity to be MainActivity, otherwise it throws
                    // ClassCastException on click.
                    val row = holder.dataBinding as ItemHomeFenleiBinding
                    row.root.setOnClickListener {
                        (requireActivity() as MainActivity).switchToCategoryTab()
                    }
                }

            }
        }

        /**
         * 打开游戏
         */
        private fun openGame(item: HomeDataMulti, i: Int) {
            // Banner entries are looked up by the clicked index and opened by gid, while the other
            // game rows use fenlei1.id.
            requireActivity().openGameDetail(item.fenlei[i].gid)
        }

        /**
         * 打开游戏
         */
        private fun openMediaGame(item: HomeDataMulti) {
            // A media row's fenlei1 is a game entry, so its click opens that game.
            requireContext().openGameDetail(item.fenlei1.id)
        }

        /**
         * 打开游戏
         */
        private fun openZheGame(item: HomeDataMulti) {
            // Used by type 1 rows, where fenlei1 is the game entry added in buildItems.
            requireContext().openGameDetail(item.fenlei1.id)
        }

        /**
         * 打开标签详情
         */
        private fun openCategoryGuanTui(item: HomeDataMulti) {
            // For types 2 and 3 fenlei1 is the section config, so this opens the tag for the
            // section's id, not for a single game.
            requireContext().openTagDetail(item.fenlei1.id)
        }

        /**
         * 打开标签详情
         */
        private fun openCategoryTag(item: HomeDataMulti) {
            requireContext().openTagDetail(item.fenlei1.id)
        }

        /**
         * 打开tag主题页
         */
        private fun openNav(item: HomeDataMulti) {
            // The Nav carries the header's id as its type and its name, with is_show set to true.
            val nav = Nav().apply {

                type = item.fenlei1.id
                name = item.fenlei1.name
                is_show = true
            }
            // Opens the nav page through BaseFragmentActivity, passing CODE 10001 and the Nav
            // under the key "nav".
            requireActivity().openActivity<BaseFragmentActivity>(
                GlobalKeys.CODE to 10001,
                "nav" to nav
            )
        }

    }

}
