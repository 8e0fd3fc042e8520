/*
 * Serializable CheckoutResultDto subtype, named pspweb-required-response when serialized, carrying
 * the PSP web URL and its redirect targets.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "pspweb-required-response")
internal data class PspWeb3DSChallengeRequestedDto(
    val psp: String,
    val pspWebUrl: String,
    val successRedirect: String,
    val successParam: String,
    val errorRedirect: String,
    val cancelledRedirect: String,
) : CheckoutResultDto {
    /**
     * Checks psp, pspWebUrl, successParam and successRedirect only; errorRedirect and
     * cancelledRedirect are not checked.
     */
    fun isValid() =
        psp != null &&
            pspWebUrl != null &&
            successParam != null &&
            successRedirect != null
}
