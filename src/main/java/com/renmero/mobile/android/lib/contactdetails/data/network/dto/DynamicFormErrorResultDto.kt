/*
 * Gson model of a form error response: an overall message plus per-field errors, all nullable.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network.dto

import com.google.gson.annotations.SerializedName

data class DynamicFormErrorResultDto(

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("fields")
    val fields: List<DynamicFieldErrorDto>? = null,
)
