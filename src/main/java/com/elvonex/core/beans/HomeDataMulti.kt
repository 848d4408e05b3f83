/*
 * Gson-mapped entry for a multi-item adapter list; itemType has no default and, through
 * MultiItemEntity, tells the adapter which row layout to use.
 */
package com.elvonex.core.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class HomeDataMulti(
    @SerializedName("fenlei1")
    val fenlei1: GameNew = GameNew(),
    @SerializedName("gongneng")
    val gongneng: ArrayList<Nav> = arrayListOf(),
    @SerializedName("fenlei")
    val fenlei: ArrayList<GameNew> = arrayListOf(),
    override val itemType: Int
) : MultiItemEntity
