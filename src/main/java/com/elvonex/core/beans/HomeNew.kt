package com.elvonex.core.beans

import com.google.gson.annotations.SerializedName

/** The home page's data. */
data class HomeNew(
    @SerializedName("slide") val slide: ArrayList<GameNew> = arrayListOf(),
    @SerializedName("gongneng") val gongneng: ArrayList<Nav> = arrayListOf(),
    @SerializedName("main_slide") val mainSlide: ArrayList<Nav> = arrayListOf(),
    @SerializedName("tuijian") val tuijian: ArrayList<GameNew> = arrayListOf(),
    @SerializedName("fenlei") val fenlei: ArrayList<GameNew> = arrayListOf()
)
