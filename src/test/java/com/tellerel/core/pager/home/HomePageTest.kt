/*
 * Robolectric tests of the home list in MainActivity against the local backend, run on a 4000 dp
 * tall screen so that every row is laid out and can be found by its position. Setup starts the
 * backend, builds the activity, takes the HomeYxNewFragment from the frame and waits for rows. The
 * tests check the row types and reloads on login, the error and retry path, the activities that
 * row taps start with their extras, and row heights and video state.
 */
package com.tellerel.core.pager.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.elvonex.core.beans.Nav
import com.elvonex.core.constants.GlobalKeys
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tellerel.core.R
import com.tellerel.core.pager.home.pager.GameNewAdapter
import com.tellerel.core.pager.home.pager.HomeYxNewFragment
import com.tellerel.core.startBackend
import com.tellerel.core.texts
import com.tellerel.core.utils.DensityUtils.dp
import com.tellerel.core.utils.ErrorCallback
import com.tellerel.core.waitUntil
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class HomePageTest {
    lateinit var b: Backend
    /**
     * Built here but set up only in s, after the backend is running, because the page loads when
     * it starts.
     */
    val c = Robolectric.buildActivity(MainActivity::class.java)
    val a get() = c.get()
    lateinit var f: HomeYxNewFragment
    /**
     * The itemType of each row in order for page 1 of home.json; index 20 is the last row, type
     * 14.
     */
    val types = listOf(10, 11, 13, 12, 0, 1, 1, 0, 2, 0, 3, 0, 4, 0, 5, 1, 1, 0, 5, 1, 14)

    @Before
    fun s() {
        b = startBackend()
        c.setup()
        f = a.supportFragmentManager.findFragmentById(R.id.frame) as HomeYxNewFragment
        // waitUntil runs the main looper so that the delayed load and the backend's answer both
        // arrive.
        waitUntil { f.adapter.data.isNotEmpty() }
    }

    @After
    fun e() = b.stop()

    /**
     * Throws if the row has no view holder, which the tall screen prevents by keeping every row
     * bound.
     */
    fun h(p: Int) = f.db.rev.findViewHolderForAdapterPosition(p)!!.itemView
    fun <T : View> v(p: Int, id: Int) = h(p).findViewById<T>(id)!!
    /**
     * Taps v and returns the started activity's CODE extra (0 when absent) paired with the extra
     * named k.
     */
    fun go(v: View, k: String) = v.performClick().let {
        shadowOf(a).nextStartedActivity.run { getIntExtra(GlobalKeys.CODE, 0) to getSerializableExtra(k) }
    }

    /** Row order from home.json; login false keeps, true rebuilds without duplicates. */
    @Test
    fun load() {
        assertEquals(types, f.adapter.data.map { it.itemType })
        val d = f.adapter.data.last()
        val bus = LiveEventBus.get<Boolean>("login")
        bus.post(false)
        var n = 0
        // waitUntil { ++n > 9 } runs the looper ten times; after false the last row is still the
        // same object, so nothing reloaded.
        waitUntil { ++n > 9 }
        assertSame(d, f.adapter.data.last())
        bus.post(true)
        // true rebuilds the rows: the last row becomes a new object while the type list stays
        // equal, so rows are replaced rather than added.
        waitUntil { f.adapter.data.last() !== d }
        assertEquals(types, f.adapter.data.map { it.itemType })
    }

    /** A missing page shows the backend's message; tapping it loads again. */
    @Test
    fun error() {
        // home.json has no page 9, so the backend answers code 0 with 没有第9页, which the error view
        // shows.
        val g = HomeYxNewFragment.newInstance(9)
        a.supportFragmentManager.beginTransaction().replace(R.id.frame, g).commitNow()
        waitUntil { g.loadSir.currentCallback != null }
        val t = g.loadSir.loadLayout.findViewWithTag<TextView>(ErrorCallback::class.java.name)
        assertEquals("没有第9页", t.text)
        // Setting page to 1 before the tap makes the retry ask for a page that exists.
        g.page = 1
        t.performClick()
        waitUntil { g.adapter.data.isNotEmpty() }
        // A null currentCallback means LoadSir has gone back to the content.
        assertNull(g.loadSir.currentCallback)
        assertEquals(types, g.adapter.data.map { it.itemType })
    }

    @Test
    fun clicks() {
        // CODE tells the pages apart: 10001 carries a nav, 10002 a gid from openGameDetail, and
        // 10003 an id from openTagDetail.
        val (code, nav) = go(v<View>(4, R.id.more), "nav")
        assertEquals(10001, code)
        assertEquals(301, (nav as Nav).type)
        assertTrue(nav.is_show)
        assertEquals(View.GONE, v<View>(7, R.id.more).visibility)
        for ((p, id) in listOf(8 to 0, 10 to 330, 12 to 340))
            assertEquals(10003 to id, go(h(p), "id"))
        for ((p, id) in listOf(5 to 311, 14 to 351))
            assertEquals(10002 to id, go(h(p), "gid"))
        // Row 0 is the banner, and child 0 of its pager is a RecyclerView; the wait gives item 1 a
        // holder after the jump without animation.
        val vp = (h(0) as BannerViewPager<*>).viewPager
        vp.setCurrentItem(1, false)
        val r = vp.getChildAt(0) as RecyclerView
        waitUntil { r.findViewHolderForAdapterPosition(1) != null }
        assertEquals(10002 to 9102, go(r.findViewHolderForAdapterPosition(1)!!.itemView, "gid"))
        val gr = v<RecyclerView>(3, R.id.rev)
        assertTrue(gr.adapter is GameNewAdapter)
        assertEquals(10002 to 202, go(gr.getChildAt(1), "gid"))
        // The last row, of type 14, opens a page that shows 全部分类 in the frame.
        h(20).performClick()
        waitUntil { "全部分类" in texts(a.findViewById(R.id.frame)!!) }
    }

    @Test
    fun rows() {
        // Row 1 settles at 2 × 91 dp only after layout, so its height is waited for.
        waitUntil { h(1).height == dp(91) * 2 }
        assertEquals(dp(50), h(4).layoutParams.height)
        assertEquals(dp(30), h(7).layoutParams.height)
        assertEquals("重磅推荐", v<TextView>(3, R.id.title).text)
        assertEquals(View.GONE, v<View>(3, R.id.tag).visibility)
        // The shared player holds video/351.mp4, the video of row 14, which the tap test maps to
        // gid 351.
        val p = GSYVideoManager.current!!
        assertEquals("video/351.mp4", p.url)
        assertTrue(p.isPlaying)
        assertEquals(View.GONE, v<View>(14, R.id.iv).visibility)
        assertEquals(View.VISIBLE, v<View>(18, R.id.iv).visibility)
        // Pausing the activity must also pause the shared player.
        c.pause()
        assertFalse(p.isPlaying)
    }
}
