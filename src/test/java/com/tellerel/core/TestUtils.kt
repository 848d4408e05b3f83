package com.tellerel.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.elvonex.core.api.Http
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its delayed posts) until cond holds, giving the backend time to answer. */
fun waitUntil(cond: () -> Boolean) {
    // At most 100 rounds, each of 100 ms looper time plus 20 ms real sleep, about 2 s of sleep
    // before it fails.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Checked only after idling, so even a condition that already holds runs the looper once.
        if (cond()) return
        // The real sleep gives the backend thread time to answer.
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The texts of the shown text views under view. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped. An invisible parent hides all its children.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Starts the backend stand-in on a free port and points the app's backend setting at it. */
fun startBackend() = Backend().also { Http.baseUrl = it.url }
