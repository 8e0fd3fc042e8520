/*
 * Holds a title together with a list of DynamicFormFieldDto entries, decoded as one serializable
 * unit.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DynamicFormSectionDto(
    val title: String,
    val fields: List<DynamicFormFieldDto>,
)
