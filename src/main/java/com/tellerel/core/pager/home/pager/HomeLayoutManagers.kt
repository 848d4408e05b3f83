package com.tellerel.core.pager.home.pager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/** The icon grid: five a row. */
class NavLayoutManager(context: Context?) : GridLayoutManager(context, 5)

/** The main slide, sideways. */
class RevLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false)

/** A row of games, sideways. */
class GameRowLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false)
