package com.tellerel.core

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.tellerel.core.pager.home.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream
import java.net.URL

/**
 * Starts the app (not a test; the test run leaves it out): the backend stand-in on the address of
 * the app's setting, then the launcher activity as Android would. Writes a screenshot of each screenful of the
 * home page (target/home-N.png) and prints the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    @Test
    fun start() {
        // The port is taken from backend_url, so the app reaches this server with its setting
        // unchanged.
        val backend = Backend(URL(RuntimeEnvironment.getApplication().getString(R.string.backend_url)).port)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits until the home list has laid out at least one row.
        waitUntil { (activity.findViewById<RecyclerView>(R.id.rev)?.childCount ?: 0) > 0 }
        val root = activity.window.decorView
        val rev = activity.findViewById<RecyclerView>(R.id.rev)!!
        var page = 1
        while (true) {
            // The whole window is drawn, not only the list.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Files are numbered from 1. The target folder must exist, or the stream throws.
            FileOutputStream("target/home-${page++}.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            texts(root).forEach(::println)
            // The screen is written before this check, so the last screenful is saved too.
            if (!rev.canScrollVertically(1)) break
            rev.scrollBy(0, rev.height)
            // A true condition idles the looper once, which lets the scroll settle and the rows
            // bind.
            waitUntil { true }
        }
        backend.stop()
    }
}
