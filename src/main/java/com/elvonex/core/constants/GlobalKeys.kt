package com.elvonex.core.constants

/**
 * Intent keys shared by the pages that open others and the pages they open.
 */
object GlobalKeys {
    /** Intent extra that chooses the page of BaseFragmentActivity. */
    const val CODE = "code"
}
