/*
 * Covers NotificationPreferencesMapper turning notification preference DTOs into
 * NotificationPreferencesSection models, and SectionPreferenceUpdater ticking one preference. The
 * section builder gives each section one group with one unticked preference, an unrecognised badge
 * style and one footer, and varies only the id, the retailer flag and the management URL. The
 * tests check which sections survive list mapping, how ids and badge styles are matched, and that
 * an update yields a new section while the input stays as it was.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network

import com.renmero.mobile.android.feature.settings.data.datasource.network.model.BadgeDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.FooterDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.GroupDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.NotificationPreferencesDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.PreferenceDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.SectionDto
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.badge.BadgeStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationPreferencesMapperTest {

    private val mapper = NotificationPreferencesMapper()

    /**
     * The badge style "Unknown" and the null properties argument of the preference exercise the
     * mapper's fallbacks checked below.
     */
    private fun section(id: String, retailerManaged: Boolean, url: String?) = SectionDto(
        id = id,
        titleText = "title",
        headerText = "header",
        isRetailerManaged = retailerManaged,
        externalManagementUrl = url,
        groups = listOf(
            GroupDto(
                titleText = "group",
                subtitleText = null,
                badge = BadgeDto("new", "Unknown"),
                preferences = listOf(PreferenceDto("p1", "label", null, false, null)),
            ),
        ),
        footers = listOf(FooterDto("footer", "<b>html</b>")),
    )

    @Test
    fun sectionList_keepsOspManagedAndRetailerWithUrl_dropsRetailerWithoutUrl() {
        // Three inputs: one section that is not retailer managed, then two retailer-managed
        // "communication" sections, the first without and the second with an external URL.
        val result = mapper.mapSectionList(
            NotificationPreferencesDto(
                listOf(
                    section("marketing", retailerManaged = false, url = null),
                    section("communication", retailerManaged = true, url = null),
                    section("communication", retailerManaged = true, url = "https://example.invalid"),
                ),
            ),
        )

        // Two of three survive: the retailer-managed section without a URL is dropped, and the
        // others keep their input order.
        assertEquals(2, result.size)
        // A section that is not retailer managed maps to OspManaged, and its id "marketing" maps
        // to Type.MARKETING.
        val osp = result[0] as NotificationPreferencesSection.OspManaged
        assertEquals(NotificationPreferencesSection.Type.MARKETING, osp.type)
        // An unknown badge type gives no badge; missing properties give an empty set.
        assertNull(osp.groups.single().badge)
        val preference = osp.groups.single().items.single()
        assertEquals("p1", preference.id)
        assertTrue(preference.properties.isEmpty())
        // The retailer-managed section with a URL maps to RetailerManaged and keeps that URL.
        val retailer = result[1] as NotificationPreferencesSection.RetailerManaged
        assertEquals("https://example.invalid", retailer.externalManagementUrl)
    }

    @Test
    fun mapType_matchesExactIdsOnly() {
        // Matching is exact and case-sensitive: "onboarding-marketing" is found, but "Marketing"
        // falls to UNKNOWN.
        assertEquals(NotificationPreferencesSection.Type.ONBOARDING_MARKETING, mapper.mapType("onboarding-marketing"))
        assertEquals(NotificationPreferencesSection.Type.UNKNOWN, mapper.mapType("Marketing"))
        // The style string "Promotion" maps to BadgeStyle.Promotion, whereas "Unknown" above drops
        // the badge altogether.
        assertEquals(BadgeStyle.Promotion, mapper.mapBadge(BadgeDto("sale", "Promotion")).style)
    }

    @Test
    fun withPreferenceChecked_changesOnlyTheMatchingItem() {
        val osp = mapper.mapOspManaged(section("marketing", retailerManaged = false, url = null))
        // "other" matches no preference id, so that update is expected to return a section equal
        // to the input.
        val updated = SectionPreferenceUpdater().withPreferenceChecked(osp, "p1", true)
        val unchanged = SectionPreferenceUpdater().withPreferenceChecked(osp, "other", true)

        assertTrue(updated.groups.single().items.single().isChecked)
        // The input section is still unticked, so withPreferenceChecked builds a new section
        // instead of changing the one it was given.
        assertFalse(osp.groups.single().items.single().isChecked)
        assertEquals(osp, unchanged)
    }
}
