/*
 * Helpers that change a view's height or margins by editing its layout params and assigning them
 * back, and that read the status bar height in pixels.
 */
package com.elvonex.atools.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

fun View.setViewHeight(height: Int) {
    layoutParams = layoutParams.also { it.height = height }
}

object ViewUtils {
    fun setHeight(view: View, height: Int) = view.setViewHeight(height)
}

object ScreenUtils {
    fun setMargin(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Throws if the parent's params do not carry margins.
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.setMargins(left, top, right, bottom)
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
