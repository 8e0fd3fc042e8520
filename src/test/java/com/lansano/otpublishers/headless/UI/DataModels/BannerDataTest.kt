/*
 * Builds BannerData through one helper with defaults and checks the results of c, t and v, with
 * one input changed from the defaults in each case.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.u
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BannerDataTest {
    /**
     * The helper passes its parameters into their constructor positions and fixes every other
     * argument. Its defaults set each flag true and each text non-empty, so every case below
     * differs from banner() in just one argument.
     */
    private fun banner(
        allowText: String? = "allow",
        showAccept: Boolean = true,
        showSettings: Boolean = true,
        settingsAsLink: Boolean = true,
        iab: Boolean = true,
        iabType: String? = "type",
        dpdTitle: String = "title",
    ) = BannerData(
        "more", allowText, false, "reject", settingsAsLink, null, null, null, null, null, null, null,
        showAccept, showSettings, "placement", iab, iabType, dpdTitle, "description", u(), null,
    )

    @Test
    fun theSettingsButtonShowsAsALinkInMode0AndAsAButtonInMode1() {
        assertTrue(banner(settingsAsLink = true).c(0))
        assertFalse(banner(settingsAsLink = true).c(1))
        assertTrue(banner(settingsAsLink = false).c(1))
        assertFalse(banner(settingsAsLink = false).c(0))
        assertFalse(banner(showSettings = false).c(0))
        // c is also called with 2, which is expected to be false even with all defaults.
        assertFalse(banner().c(2))
    }

    @Test
    fun theAcceptButtonNeedsItsFlagAndAText() {
        assertTrue(banner().t())
        // An empty text and a null text are both expected to give false.
        assertFalse(banner(allowText = "").t())
        assertFalse(banner(allowText = null).t())
        assertFalse(banner(showAccept = false).t())
    }

    @Test
    fun theIabTitleNeedsIabAnIabTypeAndATitle() {
        assertTrue(banner().v())
        assertFalse(banner(iabType = "").v())
        assertFalse(banner(iab = false).v())
        assertFalse(banner(dpdTitle = "").v())
    }
}
