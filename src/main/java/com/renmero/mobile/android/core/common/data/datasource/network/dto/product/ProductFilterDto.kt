package com.renmero.mobile.android.core.common.data.datasource.network.dto.product

import kotlinx.serialization.Serializable

/**
 * One filter group of a product listing; [type] names how its values are picked.
 */
@Serializable
data class ProductFilterDto(
    val id: String,
    val label: String,
    val type: String,
    val attributes: List<ProductFilterAttributeDto>,
) {
    enum class FilterValueType {
        BOOLEAN;

        companion object {
            /** Matches the name ignoring case; null for a type no constant names. */
            fun parse(value: String): FilterValueType? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
