/*
 * Feeds four sections through NotificationSectionMapper, with backend content as the text source,
 * and compares the rows against the two sections whose titles contain real text.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.mapper

import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.ManageAllNotificationsSectionUiModel
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.TextSource
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection.Type
import org.junit.Assert.assertEquals
import org.junit.Test

/** The all-notifications rows under backend text: sections without a usable title are left out, order is kept. */
class NotificationSectionMapperTest {

    /**
     * Only the type and the title vary between this test's sections; the header is null and both
     * lists are empty.
     */
    private fun section(type: Type, title: String?) = NotificationPreferencesSection.OspManaged(type, title, null, emptyList(), emptyList())

    @Test
    fun `backend text drops sections with a missing or blank title`() {
        val sections = listOf(
            section(Type.COMMUNICATION, "Order updates"),
            section(Type.ONBOARDING_MARKETING, null),
            section(Type.UNKNOWN, "  "),
            section(Type.MARKETING, "Offers"),
        )

        // A null constructor argument is enough for the backend-text path. The null title and the
        // whitespace-only title are dropped, so ONBOARDING_MARKETING and UNKNOWN disappear, while
        // COMMUNICATION and MARKETING keep their input order.
        val rows = NotificationSectionMapper(null).mapSections(sections, TextSource.BACKEND_CONTENT)

        assertEquals(
            listOf(
                ManageAllNotificationsSectionUiModel(Type.COMMUNICATION, "Order updates"),
                ManageAllNotificationsSectionUiModel(Type.MARKETING, "Offers"),
            ),
            rows,
        )
    }
}
