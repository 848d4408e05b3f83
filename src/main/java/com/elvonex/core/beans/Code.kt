package com.elvonex.core.beans

import com.google.gson.annotations.SerializedName

/** The backend's answer: code 1 is success, data its payload, message the text to show. */
data class Code<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: T,
    @SerializedName("message") val message: String
)
