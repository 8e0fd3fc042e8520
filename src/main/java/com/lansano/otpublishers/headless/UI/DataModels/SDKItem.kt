/*
 * Pairs an SDK's id and name with an optional description and a consentState value.
 */
package com.lansano.otpublishers.headless.UI.DataModels

data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: i,
)
