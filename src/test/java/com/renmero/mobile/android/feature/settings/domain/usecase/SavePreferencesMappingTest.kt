package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.feature.settings.data.datasource.network.SettingsRequestMapper
import com.renmero.mobile.android.feature.settings.domain.model.PreferenceToUpdate
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SavePreferencesMappingTest {

    private fun preference(id: String, checked: Boolean) =
        NotificationPreferencesSection.Preference(id, null, null, checked, emptySet())

    private fun group(vararg items: NotificationPreferencesSection.Preference) =
        NotificationPreferencesSection.Group(null, null, null, items.toList())

    private fun section(vararg groups: NotificationPreferencesSection.Group) =
        NotificationPreferencesSection.OspManaged(
            NotificationPreferencesSection.Type.MARKETING,
            null,
            null,
            emptyList(),
            groups.toList(),
        )

    @Test
    fun groupsAreFlattenedInOrder_andTheFirstValueOfEachIdWins() {
        // Id "a" appears ticked in the first group and unticked in the second.
        val result = NotificationPreferencesMapper().toDomainPreferences(
            section(
                group(preference("a", true), preference("b", false)),
                group(preference("a", false), preference("c", true)),
            ),
        )

        // The later "a" (false) is dropped, and the first "a" keeps its place ahead of b and c.
        assertEquals(
            listOf(PreferenceToUpdate("a", true), PreferenceToUpdate("b", false), PreferenceToUpdate("c", true)),
            result.preferencesToUpdate,
        )
    }

    @Test
    fun theSaveRequestCarriesOneEntryPerPreference_inOrder() {
        val preferences = NotificationPreferencesMapper().toDomainPreferences(
            section(group(preference("b", false), preference("a", true))),
        )

        val request = SettingsRequestMapper().toNetworkRequest(preferences)

        // The entries follow section order, b before a, and are not sorted by id.
        assertEquals(listOf("b", "a"), request.preferencesToUpdate.map { it.preferenceId })
        assertEquals(listOf(false, true), request.preferencesToUpdate.map { it.isChecked })
        // A section with no groups gives an empty request list.
        assertTrue(SettingsRequestMapper().toNetworkRequest(NotificationPreferencesMapper().toDomainPreferences(section())).preferencesToUpdate.isEmpty())
    }
}
