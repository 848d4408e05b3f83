package com.elvonex.core.beans

import com.google.gson.annotations.SerializedName

/** A game, or a home section (styleType, list) made of games. */
data class GameNew(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("gid") val gid: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("name2") val name2: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("video") val video: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("type") val type: String = "",
    @SerializedName("number") val number: String = "",
    @SerializedName("style_type") val styleType: Int = 0,
    @SerializedName("jingpin") val jingpin: Int = 0,
    @SerializedName("zhekou") val zhekou: String? = null,
    @SerializedName("tuijian") val tuijian: String? = null,
    @SerializedName("biaoqian") val biaoqian: ArrayList<String> = arrayListOf(),
    @SerializedName("list") val list: ArrayList<GameNew> = arrayListOf()
)
