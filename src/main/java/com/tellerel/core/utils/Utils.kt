/*
 * Helpers that let the app's screens show and hide views, load images with a placeholder, start
 * activities with serializable extras, bind the labels of a game row, start a cover video and show
 * a LoadSir error page. openGameDetail and openTagDetail both go through openActivity to
 * BaseFragmentActivity, and the GlobalKeys.CODE extra picks the page it shows. showErrorMessage
 * finds its text view by the tag that ErrorCallback gives it, so the two must keep the same tag.
 */
package com.tellerel.core.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.constants.GlobalKeys
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tellerel.core.R
import com.tellerel.core.activities.BaseFragmentActivity
import java.io.Serializable

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.placeholder).into(this)
}

/** Shows the fragment in the activity's frame. */
fun FragmentActivity.showPage(fragment: Fragment) =
    supportFragmentManager.beginTransaction().replace(R.id.frame, fragment).commit()

/**
 * Each pair becomes an Intent extra under its key, and reified T names the target class without a
 * Class argument, as in openActivity<BaseFragmentActivity>("gid" to 5), where the Int is boxed as
 * Serializable.
 */
inline fun <reified T> Context.openActivity(vararg pairs: Pair<String, Serializable>) =
    startActivity(Intent(this, T::class.java).apply { pairs.forEach { putExtra(it.first, it.second) } })

/**
 * HomePageTest reads these extras back: a game tap gives CODE 10002 with gid, and openTagDetail's
 * taps give 10003 with id.
 */
fun Context.openGameDetail(gid: Int) =
    openActivity<BaseFragmentActivity>(GlobalKeys.CODE to BaseFragmentActivity.GAME_DETAIL, "gid" to gid)

fun Context.openTagDetail(id: Int) =
    openActivity<BaseFragmentActivity>(GlobalKeys.CODE to BaseFragmentActivity.TAG_DETAIL, "id" to id)

/** Discount, recommendation and the tag list of a game row; each part hidden when empty. */
fun Context.bindGameLabels(
    zhekou: String?, tvZhekou: TextView, linTuiJian: View, tuijian: String?, tvTuiJian: TextView,
    biaoqian: List<String>, rev: RecyclerView
) {
    tvZhekou.text = zhekou
    // isNullOrEmpty covers both null and "", so a missing discount hides the view instead of
    // showing an empty box.
    tvZhekou.setVisible(!zhekou.isNullOrEmpty())
    tvTuiJian.text = tuijian
    // The container linTuiJian is hidden, not just tvTuiJian, so its surrounding layout goes too.
    linTuiJian.setVisible(!tuijian.isNullOrEmpty())
    rev.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    // Each call makes a new adapter; toMutableList gives the adapter its own mutable list, and an
    // empty biaoqian leaves rev with no rows but still visible.
    rev.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_label, biaoqian.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.label, item)
        }
    }
}

/** A jingpin game shows its badge and the receiver as discount in the second box, others in the first. */
fun String.bindJingpin(fragView: View, linZhe: View, zhekou: TextView, conZhe: View, zhekou2: TextView, jingpin: Int) {
    // With jingpin 1 and "9折", the badge and conZhe show and linZhe hides; with jingpin 0, only
    // linZhe shows; empty text hides both boxes.
    fragView.setVisible(jingpin == 1)
    linZhe.setVisible(jingpin != 1 && isNotEmpty())
    conZhe.setVisible(jingpin == 1 && isNotEmpty())
    // Both text views get the text whichever box is visible, so a later change of jingpin needs no
    // new text.
    zhekou.text = this
    zhekou2.text = this
}

/** Sets the video up with its cover and plays it as the shared player. */
fun setupCoverVideo(video: StandardGSYVideoPlayer, url: String?, image: String?, position: Int) {
    // orEmpty turns a null url into "" before setUp.
    video.setUp(url.orEmpty(), true, "")
    video.playPosition = position
    video.coverImage.loadImage(image)
    // Runs after setUp, playPosition and the cover, so playback starts with all three in place.
    video.startPlayLogic()
}

/** The status page that shows an error message; tapping it reloads. */
class ErrorCallback : Callback() {
    /**
     * The tag lets showErrorMessage find this TextView inside loadLayout, and MATCH_PARENT makes
     * it fill the status page.
     */
    override fun onCreateView(context: Context): View = TextView(context).apply {
        tag = ErrorCallback::class.java.name
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

fun LoadService<*>.showErrorMessage(message: String) {
    // showCallback runs first so that the tagged view is on screen when its text is set.
    showCallback(ErrorCallback::class.java)
    loadLayout.findViewWithTag<TextView>(ErrorCallback::class.java.name).text = message
}
