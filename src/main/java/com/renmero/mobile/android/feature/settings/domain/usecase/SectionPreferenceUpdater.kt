/*
 * Returns a copy of an OspManaged section in which each item whose id matches preferenceId gets
 * the given checked state. Groups and all other items keep their values, and the passed section is
 * not modified.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection.OspManaged
import javax.inject.Inject

class SectionPreferenceUpdater @Inject constructor() {

    fun withPreferenceChecked(
        managed: OspManaged,
        preferenceId: String,
        isChecked: Boolean,
    ): OspManaged {
        val newGroups = managed.groups.map { group ->
            group.copy(
                items = group.items.map { item ->
                    if (item.id == preferenceId) {
                        // Duplicate ids in several groups are all updated; an unknown id yields an
                        // equal copy.
                        item.copy(isChecked = isChecked)
                    } else {
                        item
                    }
                },
            )
        }

        return managed.copy(groups = newGroups)
    }
}
