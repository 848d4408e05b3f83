/*
 * Converts dp to px by system density, rounding: 10dp at 2.75 gives 28.
 */
package com.tellerel.core.utils

import android.content.res.Resources

object DensityUtils {
    fun dp(value: Int) = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
