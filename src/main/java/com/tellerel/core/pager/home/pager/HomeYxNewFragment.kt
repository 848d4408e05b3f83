package com.tellerel.core.pager.home.pager

import android.os.Bundle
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
    private val dataList = arrayListOf<HomeDataMulti>()

    var page = 1

    val adapter = HomeAdapter()

    companion object {
        fun newInstance(type: Int) = HomeYxNewFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

    fun buildItems(list: ArrayList<GameNew>) {
        list.forEachIndexed { _, config ->
            dataList.add(HomeDataMulti(fenlei1 = config, itemType = 0))
            // Styles 2, 3 and 4 pack the whole section list into one horizontal row, and an empty
            // list adds no row at all. Every other style adds one row per entry.
            when (config.styleType) {
                2, 3, 4 -> {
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
                    config.list.forEachIndexed { index1, configList ->
                        when (config.styleType) {
                            5 -> {
                                // Only index 0 can become a media row; later entries in a style-5
                                // section always become type-1 rows even if they carry a video or
                                // image.
                                if (index1 == 0 && (!configList.video.isNullOrEmpty() || !configList.image.isNullOrEmpty())) {
                                    dataList.add(HomeDataMulti(fenlei1 = configList, itemType = 5))
                                    // When the first entry of a style-5 section has a video or
                                    // image, it yields two rows: the media row first, then the
                                    // same entry as an ordinary type-1 game row, so the game is
                                    // never dropped.
                                    dataList.add(HomeDataMulti(fenlei1 = configList, itemType = 1))
                                } else {
                                    dataList.add(HomeDataMulti(fenlei1 = configList, itemType = 1))
                                }
                            }

                            else -> {
                                // The style number is used directly as the row type, so a style
                                // with no matching addItemType registration has no layout to show
                                // it.
                                dataList.add(
                                    HomeDataMulti(
                                        fenlei1 = configList,
                                        itemType = config.styleType
                                    )
                                )
                            }
                        }

                    }
                }
            }

        }
        // The type-14 row is always added last, after all sections, and opens the category tab.
        dataList.add(HomeDataMulti(itemType = 14))
        // dataList is handed to the adapter here; loadData clears it first, so each load rebuilds
        // the full list rather than appending.
        adapter.setList(dataList)
    }

    @RequiresApi(23)
    override fun initView(savedInstanceState: Bundle?) {
        // The "type" argument set by newInstance is reused as the page number sent to getHomeNew.
        // A fragment created without it fails here on the !!.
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

    override fun loadData() {
        vm.getHomeNew(page) {
            if (code == 1) {
                loadSir.showSuccess()
                // Clearing before adding keeps a reload or a repeat login event from duplicating
                // rows. The head rows come in a fixed order (banner 10, icons 11, main slide 13,
                // recommended 12), and buildItems then appends the sections after them.
                dataList.clear()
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
        // Pauses the shared video player so a cover video in a type-5 row stops when the fragment
        // leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun reloadClick() {
        loadData()
    }


    /**
     * Row types 2, 3 and 4 share one layout and differ only in how convert sets up the inner list.
     * Type 15 is registered but never created in this file.
     */
    inner class HomeAdapter :
        BaseMultiItemQuickAdapter<HomeDataMulti, BaseDataBindingHolder<ViewDataBinding>>() {

        init {
            addItemType(0, R.layout.item_home_game_tag)
            addItemType(1, R.layout.item_home_zhegame)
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
                    val og1 = holder.dataBinding as ItemHomeGameTagBinding
                    og1.data = item.fenlei1
                    // The header is 30dp without subtitle content and 50dp with it, so there is
                    // room for the extra line.
                    if (item.fenlei1.content.isNullOrEmpty()) {
                        og1.root.setViewHeight(DensityUtils.dp(30))
                    } else {
                        og1.root.setViewHeight(DensityUtils.dp(50))
                    }
                    og1.content.setVisible(!item.fenlei1.content.isNullOrEmpty())
                    // The "more" link is shown only for a non-zero id. The id opens the theme page
                    // in openNav.
                    if (item.fenlei1.id != 0 && item.fenlei1.id.toString().isNotEmpty()) {
                        og1.more.setVisible(true)
                        og1.more.setOnClickListener { openNav(item) }
                    } else {
                        og1.more.setVisible(false)
                    }
                }

                1 -> {
                    val aj1 = holder.dataBinding as ItemHomeZhegameBinding
                    aj1.data = item.fenlei1
                    aj1.name2.setVisible(!item.fenlei1.name2.isNullOrEmpty())
                    aj1.tvType.text = item.fenlei1.type + "  " + item.fenlei1.number
                    "".bindJingpin(
                        aj1.fragView,
                        aj1.linZhe,
                        aj1.zhekou,
                        aj1.conZhe,
                        aj1.zhekou2,
                        item.fenlei1.jingpin
                    )
                    requireContext().bindGameLabels(
                        item.fenlei1.zhekou,
                        aj1.tvZhekou,
                        aj1.linTuiJian,
                        item.fenlei1.tuijian,
                        aj1.tvTuiJian,
                        item.fenlei1.biaoqian,
                        aj1.rev
                    )
                    aj1.root.setOnClickListener {
                        openCategoryZhe(item)
                    }
                }

                2 -> {
                    val sg1 = holder.dataBinding as ItemHomeGuanTuiBinding
                    // Two rows in a horizontally scrolling grid. The height comes from the layout,
                    // unlike types 3 and 4, which set it below.
                    sg1.rev.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
                    sg1.rev.adapter = GridGameAdapter(item.fenlei)

                    sg1.root.setOnClickListener {
                        openCategoryGuanTui(item)
                    }
                }

                3 -> {
                    val sg1 = holder.dataBinding as ItemHomeGuanTuiBinding
                    sg1.rev.setViewHeight(DensityUtils.dp(160))
                    sg1.rev.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    sg1.rev.adapter = GuanTuiAdapter(item.fenlei, true)
                    sg1.root.setOnClickListener {
                        openCategoryGuanTui(item)
                    }
                }

                4 -> {
                    val sg1 = holder.dataBinding as ItemHomeGuanTuiBinding
                    sg1.rev.setViewHeight(DensityUtils.dp(100))
                    sg1.rev.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    sg1.rev.adapter = GuanTuiAdapter(item.fenlei, false)
                    sg1.root.setOnClickListener {
                        openCategoryTag(item)
                    }
                }

                5 -> {
                    val mg1 = holder.dataBinding as ItemHomeGameImageBinding
                    if (!item.fenlei1.video.isNullOrEmpty()) {
                        mg1.root.setVisible(true)
                        mg1.video.setVisible(true)
                        mg1.iv.setVisible(false)
                        // The 0.56 ratio gives about a 16:9 box, e.g. a width of 1000px becomes a
                        // height of 560px. The width is only known after layout, hence post, and
                        // the cover image is sized in a second post once the video has its width.
                        mg1.video.post {
                            mg1.video.setViewHeight((mg1.video.width * 0.56).toInt())
                            mg1.video.coverImage.post {
                                mg1.video.coverImage.setViewHeight((mg1.video.coverImage.width * 0.56).toInt())
                            }
                        }
                        setupCoverVideo(
                            mg1.video, item.fenlei1.video, item.fenlei1.image, 0
                        )
                    } else if (!item.fenlei1.image.isNullOrEmpty()) {
                        mg1.root.setVisible(true)
                        mg1.video.setVisible(false)
                        mg1.iv.setVisible(true)
                        mg1.iv.loadImage(item.fenlei1.image)
                        mg1.iv.post {
                            mg1.iv.setViewHeight((mg1.iv.width * 0.56).toInt())
                        }
                    } else {
                        // With neither video nor image the whole row is hidden. This only happens
                        // when the row did not come from the index-0 check in buildItems.
                        mg1.root.setVisible(false)
                    }
                    // The root gets the same 0.56 ratio as its content so the container matches
                    // the media height.
                    mg1.root.post {
                        mg1.root.setViewHeight((mg1.root.width * 0.56).toInt())
                    }
                    mg1.root.setOnClickListener {
                        openCategoryMore(item)
                    }
                }

                10 -> {
                    val fg1 = holder.dataBinding as ItemHomeBannerBinding
                    // Binding the banner to the fragment lifecycle lets it stop auto-play when the
                    // fragment stops. The click index i selects the game from item.fenlei.
                    fg1.banner.setLifecycleRegistry(lifecycle).setOnPageClickListener { _, i ->
                        openGame(item, i)
                    }.setAdapter(HomeBannerAdapter(requireContext())).setInterval(5000)
                        .setAutoPlay(true).setPageMargin(requireActivity().dip(12))
                        .setRevealWidth(requireActivity().dip(0))
                        .setIndicatorVisibility(8).create(item.fenlei)
                }

                11 -> {
                    val ei1 = holder.dataBinding as ItemHomeRev1Binding
                    ei1.rev.layoutManager = NavLayoutManager(context)
                    ei1.rev.adapter = NavAdapter(item.gongneng)
                    // Rounds the row count up at five entries per row, e.g. 7 entries give 2 rows,
                    // and the height is 91dp per row: 182dp.
                    ei1.root.post {
                        // five entries per row
                        val i = if ((item.gongneng.size % 5) == 0) {
                            item.gongneng.size / 5
                        } else {
                            item.gongneng.size / 5 + 1
                        }
                        ei1.root.setViewHeight(DensityUtils.dp(91) * i)
                    }
                }

                13 -> {
                    val gi1 = holder.dataBinding as ItemHomeRevBinding
                    // One 0 per entry. The list has the same size as gongneng and is shared with
                    // the indicator adapter and the scroll listener, which mark the current page
                    // in it.
                    val selected = arrayListOf<Int>().apply {
                        for (index in 1..item.gongneng.size) {
                            this.add(0)
                        }
                    }
                    gi1.rev.layoutManager = RevLayoutManager(requireContext())
                    gi1.rev.adapter = NavLineAdapter(item.gongneng)

                    // A single entry needs no page indicator, so the indicator row is shown only
                    // for two or more entries.
                    if (!(item.gongneng.isNullOrEmpty()) && item.gongneng.size > 1) {
                        gi1.revLin.setVisible(true)
                    } else {
                        gi1.revLin.setVisible(false)
                    }
                    val adapter =
                        LineImageAdapter(this@HomeYxNewFragment, selected, R.layout.item_home_line_img)
                    gi1.revLin.adapter = adapter
                    gi1.rev.clearOnScrollListeners()
                    gi1.rev.addOnScrollListener(
                        LineScrollListener(
                            gi1,
                            selected,
                            adapter
                        )
                    )
                }

                12 -> {
                    val mi1 = holder.dataBinding as ItemHomeYx2Binding
                    // The type-12 row uses a fixed title with no tag or subtitle, and a fixed
                    // height of 170dp.
                    mi1.title.text = "重磅推荐"
                    mi1.tag.setVisible(false)
                    mi1.subTitle.text = ""
                    mi1.rev.layoutManager = GameRowLayoutManager(context)
                    mi1.rev.adapter = GameNewAdapter(item.fenlei)
                    mi1.root.post {
                        mi1.root.setViewHeight(DensityUtils.dp(170))
                    }
                }

                14 -> {
                    val fi1 = holder.dataBinding as ItemHomeFenleiBinding
                    fi1.root.setOnClickListener {
                        (requireActivity() as MainActivity).switchToCategoryTab()
                    }
                }

            }
        }

        /**
         * 打开游戏
         */
        private fun openGame(item: HomeDataMulti, i: Int) {
            // i is the banner page index and must be within item.fenlei.
            requireActivity().openGameDetail(item.fenlei[i].gid)
        }

        /**
         * 打开游戏
         */
        private fun openCategoryMore(item: HomeDataMulti) {
            // A media row's fenlei1 is a game entry, so its click opens that game.
            requireContext().openGameDetail(item.fenlei1.id)
        }

        /**
         * 打开游戏
         */
        private fun openCategoryZhe(item: HomeDataMulti) {
            requireContext().openGameDetail(item.fenlei1.id)
        }

        /**
         * 打开标签详情
         */
        private fun openCategoryGuanTui(item: HomeDataMulti) {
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
            // Builds the theme page argument from the section header: the id becomes the nav type.
            // It is sent with code 10001 to BaseFragmentActivity.
            val nav = Nav().apply {

                type = item.fenlei1.id
                name = item.fenlei1.name
                is_show = true
            }
            requireActivity().openActivity<BaseFragmentActivity>(
                GlobalKeys.CODE to 10001,
                "nav" to nav
            )
        }

    }

}
