// Stand-in for the LitePal ORM.
package org.litepal

import android.content.Context

object LitePal {
    var context: Context? = null
    fun initialize(context: Context) { this.context = context }
}
