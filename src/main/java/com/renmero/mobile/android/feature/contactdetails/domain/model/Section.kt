/*
 * A titled group of form fields that keeps their order.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

data class Section(
    val fields: List<ContactDetailsForm>,
    val title: String?,
)
