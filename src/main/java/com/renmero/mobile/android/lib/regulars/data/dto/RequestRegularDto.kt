package com.renmero.mobile.android.lib.regulars.data.dto

import kotlinx.serialization.Serializable

/**
 * The body of the add and update regular requests: the product, how often (a [FrequencyDto] value)
 * and how many.
 */
@Serializable
data class RequestRegularDto(
    val productId: String,
    val frequency: String,
    val quantity: Int,
) {
    /** The frequencies as the regulars API names them (the names RegularDto decodes). */
    enum class FrequencyDto(val value: String) {
        WEEKLY("WEEKLY"),
        FORTNIGHTLY("FORTNIGHTLY"),
        MONTHLY("MONTHLY"),
        TWO_MONTHLY("TWO_MONTHLY"),
    }
}

/** The regulars API names the same request body RegularDto. */
typealias RegularDto = RequestRegularDto
