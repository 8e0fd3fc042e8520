/*
 * Analytics event for a category being selected at a given screen location. A Firebase reporter
 * obtains a SelectCategoryEventV1 through the config property. Equality and hashing use only the
 * selected category and the location.
 */
package com.renmero.mobile.android.lib.browse.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.googleanalytics.SelectCategoryEventV1

class SelectCategoryEvent(
    val selectedCategory: Category,
    val location: ComponentLocation
) : AnalyticsEvent(),
    FirebaseReporterConfig {

    /**
     * Built fresh on every read. A null category name or id is sent as an empty string, and the
     * location is sent as its value.
     */
    override val config: SelectCategoryEventV1
        get() = SelectCategoryEventV1(
            name = selectedCategory.name ?: "",
            location = location.value,
            id = selectedCategory.categoryId ?: ""
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCategoryEvent) return false

        if (selectedCategory != other.selectedCategory) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // This is consistent with equals because it uses the same two fields.
        return 31 * selectedCategory.hashCode() + location.hashCode()
    }

    override fun toString(): String {
        return "SelectCategoryEvent(selectedCategory=$selectedCategory, location=$location)"
    }
}
