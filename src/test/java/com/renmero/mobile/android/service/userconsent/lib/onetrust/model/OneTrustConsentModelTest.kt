/*
 * Checks the consent model helpers: only status 1 counts as consent, and both list-to-map
 * conversions keep the later entry when a key repeats.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OneTrustConsentModelTest {

    @Test
    fun onlyStatusOneIsConsent() {
        assertTrue(ConsentStatus.isConsented(1))
        assertFalse(ConsentStatus.isConsented(0))
        // Negative and zero statuses alike are not consent.
        assertFalse(ConsentStatus.isConsented(-1))
    }

    @Test
    fun consentItemMapKeepsKnownNamesAndTheLastIdOfARepeatedItem() {
        val map = listOf(
            OneTrustSdk("id-1", "FACEBOOK_SDK"),
            OneTrustSdk("id-2", "UNKNOWN_SDK"),
            OneTrustSdk("id-3", "FACEBOOK_SDK"),
            OneTrustSdk("id-4", null),
        ).toConsentItemMap()

        // id-2 (an unknown name) and id-4 (no name) drop out. FACEBOOK_SDK appears twice and keeps
        // id-3, the later id.
        assertEquals(mapOf(ConsentItem.FACEBOOK_SDK to "id-3"), map)
    }

    @Test
    fun groupIdMapTakesTheLastGroupOfARepeatedSdk() {
        val map = listOf(
            PreferenceCenterCategory("sdk", "name", "C1"),
            PreferenceCenterCategory("sdk", "name", "C2"),
        ).toGroupIdMap()

        // The map is keyed by the first argument, so the second entry's C2 replaces C1.
        assertEquals(mapOf("sdk" to "C2"), map)
    }
}
