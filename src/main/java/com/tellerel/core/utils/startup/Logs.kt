package com.tellerel.core.utils.startup

import logging.LogUtils

/** Logs the text of the receiver. */
val Any.e: Unit
    get() = LogUtils.e("initApp", toString())
