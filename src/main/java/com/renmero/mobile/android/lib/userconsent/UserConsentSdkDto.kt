/*
 * Serializable SDK id and name; missing fields decode to empty strings.
 */
package com.renmero.mobile.android.lib.userconsent

import kotlinx.serialization.Serializable

@Serializable
data class UserConsentSdkDto(
    val sdkId: String = "",
    val sdkName: String = ""
)
