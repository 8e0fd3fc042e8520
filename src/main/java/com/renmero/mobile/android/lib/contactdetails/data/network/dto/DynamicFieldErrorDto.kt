/*
 * Gson model pairing a field id with its error message; either may be null.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import com.google.gson.annotations.SerializedName

data class DynamicFieldErrorDto(

    @SerializedName("fieldId")
    val fieldId: String? = null,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,
)
