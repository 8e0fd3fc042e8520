/*
 * Checks name lookup of PromoSelector, where a mixed-case name matches its upper-case constant and
 * an unknown name such as "CARDS" gives null, and that isInstalments is true for
 * PAYMENTS_INSTALMENTS and false for null.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PromoSelectorsTest {

    @Test
    fun providerIsFoundByNameIgnoringCaseAndUnknownNamesGiveNull() {
        assertEquals(PromoSelector.KAKAOPAY, promoSelectorOf("kakaoPay"))
        assertEquals(PromoSelector.CASH_ON_DELIVERY, PromoSelectors.findByName("CASH_ON_DELIVERY"))
        assertNull(promoSelectorOf("CARDS"))
    }

    @Test
    fun onlyTheInstalmentsCategoryCountsAsInstalments() {
        assertTrue(PromoSelectors.isInstalments(PromoCategory.PAYMENTS_INSTALMENTS))
        assertFalse(PromoSelectors.isInstalments(null))
    }
}
