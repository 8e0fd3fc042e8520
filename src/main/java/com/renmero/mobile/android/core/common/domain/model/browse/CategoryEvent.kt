/*
 * CategoryEvent groups a named event, an optional label and banner, and its categories. Equality
 * and hashing cover all five fields.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

class CategoryEvent(
    val eventId: String,
    val eventName: String,
    val label: String?,
    val eventBanner: EventBanner?,
    val categories: List<Category>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryEvent) return false

        if (eventId != other.eventId) return false
        if (eventName != other.eventName) return false
        if (label != other.label) return false
        if (eventBanner != other.eventBanner) return false
        // List equality compares element by element in order, using the Category data-class
        // equals, so the same categories in a different order count as unequal.
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + eventName.hashCode()
        // Null label or banner contributes 0 to the hash.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (eventBanner?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        return result
    }

    override fun toString(): String {
        return "CatalogEvent(eventId=$eventId, eventName=$eventName, label=$label, eventBanner=$eventBanner, categories=$categories)"
    }
}
