package com.elvonex.core.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An icon entry of the home page; also the theme page's argument. */
data class Nav(
    @SerializedName("type") var type: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("is_show") var is_show: Boolean = false
) : Serializable
