/*
 * A titled form made of sections, giving flat and by-id access to their fields.
 */
package com.renmero.mobile.android.feature.contactdetails.domain.model

data class Form(
    val sections: List<Section>,
    val title: String?,
) {
    /**
     * This is rebuilt on every access, keeping section order.
     */
    val allFields: List<ContactDetailsForm>
        get() = sections.flatMap { section -> section.fields }

    fun findField(id: String): ContactDetailsForm? {
        // With duplicate ids, the first field wins.
        return allFields.find { field -> field.id == id }
    }
}
