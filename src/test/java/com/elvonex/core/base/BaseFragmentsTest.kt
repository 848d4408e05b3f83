/*
 * Robolectric tests of the base fragment behaviour, run in a plain AppCompatActivity. One test
 * follows a list page against the local backend: its delayed first load, a pause, the view being
 * made again, the error page and a reload tap. The other checks a data-binding page's root, its
 * lifecycle owner and its view model, and checks that pausing the activity stops a video player.
 */
package com.elvonex.core.base

import android.os.*
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvonex.core.api.Http
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tellerel.core.*
import com.tellerel.core.pager.home.pager.HomeYxNewFragment
import com.tellerel.core.pager.login.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.time.Duration.ofMillis

@RunWith(RobolectricTestRunner::class)
class BaseFragmentsTest {
    private val c = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val fm = c.get().supportFragmentManager
    private fun show(f: BaseFragment) = fm.beginTransaction().add(android.R.id.content, f).commitNow()

    /** Loads 300 ms after first resume, once despite a pause, again per view; status tap reloads. */
    @Test
    fun loadSirPage() {
        val b = startBackend()
        val l = Shadows.shadowOf(Looper.getMainLooper())
        val f = HomeYxNewFragment.newInstance(1)
        var n = 0
        // n counts full adapter refreshes, one per finished load.
        f.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() { override fun onChanged() { n++ } })
        show(f)
        // Taken right after show, so it matches the time of the load posted 300 ms ahead.
        val t = SystemClock.uptimeMillis() + 300
        l.idleFor(ofMillis(100))
        // A pause and resume at 100 ms must neither load at once nor post the load again: at 299
        // ms n is still 0 and the last task is still due at t.
        c.pause().resume()
        l.idleFor(ofMillis(199))
        assertEquals(0, n)
        assertEquals(t, l.lastScheduledTaskTime.toMillis())
        waitUntil { n == 1 }
        // An empty base url makes the reload after detach and attach fail, so the status page
        // becomes the second child of the layout.
        Http.baseUrl = ""
        fm.beginTransaction().detach(f).commitNow()
        fm.beginTransaction().attach(f).commitNow()
        // LoadSir's layout wraps the binding root and becomes the fragment's view.
        val v = f.loadSir.loadLayout
        assertSame(v, f.view)
        assertSame(v, f.db.root.parent)
        assertSame(f, f.db.lifecycleOwner)
        waitUntil { v.childCount == 2 }
        // The url is set back before tapping the status view (child 1), so the reload succeeds and
        // n reaches 2.
        Http.baseUrl = b.url
        v.getChildAt(1).performClick()
        waitUntil { n == 2 }
        b.stop()
    }

    /** A binding page shows and owns its root, has its VM; a pause stops the player. */
    @Test
    fun bindingPage() {
        val f = LoginFragment()
        show(f)
        assertSame(f.db.root, f.view)
        assertSame(f, f.db.lifecycleOwner)
        assertSame(LoginViewModel::class.java, f.vm.javaClass)
        val p = StandardGSYVideoPlayer(c.get()).apply { startPlayLogic() }
        // Pausing the activity pauses f too, and the player started above must then report that it
        // is not playing.
        c.pause()
        assertFalse(p.isPlaying)
    }
}
