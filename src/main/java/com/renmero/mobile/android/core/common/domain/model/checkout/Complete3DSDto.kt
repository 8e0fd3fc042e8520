/*
 * kotlinx.serialization data holding a psp string, an optional paymentId and an optional list of
 * nullable key-value details.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import kotlinx.serialization.Serializable

@Serializable
data class Complete3DSDto(
    val psp: String,
    val paymentId: String?,
    val details: List<Complete3DSDtoDetail>?
) {

    @Serializable
    data class Complete3DSDtoDetail(
        val key: String?,
        val value: String?,
    )
}
