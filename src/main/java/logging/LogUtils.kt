package logging

import android.util.Log

/** The app's log: written only while debug is on. */
object LogUtils {
    /**
     * Off until setDebug(true), so nothing is logged before that call.
     */
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun e(tag: String, message: String) {
        if (debug) Log.e(tag, message)
    }
}
