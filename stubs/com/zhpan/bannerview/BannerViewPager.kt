// Stand-in for the BannerViewPager library (ViewPager2 carousel).
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.*
import android.widget.*
import androidx.lifecycle.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.*

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnPageClickListener { fun onPageClick(clickedView: View, position: Int) }

    val viewPager = ViewPager2(context).also { addView(it, -1, -1) }
    var data: List<T> = emptyList(); private set
    private var lifecycle: Lifecycle? = null
    private var adapter: BaseBannerAdapter<T>? = null
    private var click: OnPageClickListener? = null
    private var interval = 3000
    private var auto = false
    // Autoplay wraps from the last page back to the first, so with 3 pages it jumps from page 2 to
    // page 0, unlike the library's default endless loop.
    private val tick = Runnable { viewPager.currentItem = (viewPager.currentItem + 1) % data.size; schedule() }

    fun setLifecycleRegistry(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle; lifecycle.addObserver(LifecycleEventObserver { _, _ -> schedule() }) }
    fun setOnPageClickListener(listener: OnPageClickListener) = apply { click = listener }
    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }
    fun setInterval(ms: Int) = apply { interval = ms }
    fun setAutoPlay(autoPlay: Boolean) = apply { auto = autoPlay; schedule() }
    fun setPageMargin(px: Int) = apply { viewPager.setPageTransformer(MarginPageTransformer(px)) }
    fun setRevealWidth(px: Int) = apply { (viewPager.getChildAt(0) as RecyclerView).run { setPadding(px, 0, px, 0); clipToPadding = false } }
    // This stub draws no indicator, so the value is ignored.
    fun setIndicatorVisibility(visibility: Int) = this

    fun create(data: List<T>) {
        this.data = data
        viewPager.adapter = adapter!!.also { it.items = data; it.click = click }
        schedule()
    }

    private fun schedule() {
        removeCallbacks(tick)
        if (auto && data.size > 1 && lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) postDelayed(tick, interval.toLong())
    }
}

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal var items: List<T> = emptyList()
    internal var click: BannerViewPager.OnPageClickListener? = null
    abstract fun getLayoutId(viewType: Int): Int
    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = bindData(holder, items[position], position, items.size)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val v = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        v.layoutParams = RecyclerView.LayoutParams(-1, -1)
        return BaseViewHolder<T>(v).also { h -> v.setOnClickListener { click?.onPageClick(it, h.bindingAdapterPosition) } }
    }
}

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V = itemView.findViewById<V>(id)!!
    fun setText(id: Int, text: CharSequence?) { findViewById<TextView>(id).text = text }
}
