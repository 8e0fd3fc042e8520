/*
 * Checks LegalBadgeMapper.showLegalBadgeForEntireConsignment on lists of icons. The first LEGAL
 * icon becomes the badge's text and image URL, and a list with no LEGAL icon gives null.
 */
package com.renmero.mobile.android.lib.product.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductIcon
import com.renmero.mobile.android.lib.product.domain.model.LegalBadge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LegalBadgeMapperTest {

    private val mapper = LegalBadgeMapper()

    @Test
    fun theFirstLegalIconIsTheBadgeAndOtherIconsAreSkipped() {
        // A certification icon comes first and two LEGAL icons follow, so one result shows both
        // that other types are skipped and that the first LEGAL icon wins.
        val icons = listOf(
            ProductIcon("cert.png", "Organic", ProductIcon.IconType.CERTIFICATION),
            ProductIcon("legal.png", "Pharmacy medicine", ProductIcon.IconType.LEGAL),
            ProductIcon("legal2.png", "Other", ProductIcon.IconType.LEGAL),
        )

        // The badge takes the icon's second field as its text and its first field as iconUrl.
        assertEquals(LegalBadge(text = "Pharmacy medicine", iconUrl = "legal.png"), mapper.showLegalBadgeForEntireConsignment(icons))
    }

    @Test
    fun withoutALegalIconThereIsNoBadge() {
        assertNull(mapper.showLegalBadgeForEntireConsignment(listOf(ProductIcon("cert.png", "Organic", ProductIcon.IconType.CERTIFICATION))))
    }
}
