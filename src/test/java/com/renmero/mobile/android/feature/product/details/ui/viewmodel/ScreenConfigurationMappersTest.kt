/*
 * Feeds three ProductDetailsScreenConfiguration values to SectionsMapper and BottomSheetMapper and
 * checks the flags, title and custom button each one derives. The values are a null configuration,
 * one with three placements and a custom button, and one with only the sheet title and the default
 * button.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import com.renmero.mobile.android.feature.product.details.ui.data.CustomButton
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsBottomSheetUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The product details screen configuration (placements, custom button) turned into section and bottom-sheet flags. */
class ScreenConfigurationMappersTest {

    @Test
    fun `without a configuration every section shows and the bottom sheet drops the title`() {
        // A null configuration gives the default UI configuration from both mappers, even though a
        // title is passed to the bottom-sheet mapper.
        assertEquals(ProductDetailsUiConfiguration(), SectionsMapper().map(null))
        assertEquals(ProductDetailsBottomSheetUiConfiguration(), BottomSheetMapper().map(null, "Title"))
    }

    @Test
    fun `only enabled placements show and a custom button model is copied`() {
        val configuration = ProductDetailsScreenConfiguration(
            enabledScreenSections = setOf(ProductPlacement.ACTION_BUTTONS, ProductPlacement.RATINGS_SUMMARY, ProductPlacement.BOTTOM_SHEET_BUTTON),
            actionButtonConfiguration = ButtonModel.CustomButtonModel("Choose", ButtonStyle2.Secondary, ButtonSize.S),
        )

        // Placements map to flags one to one: the two listed sections are on, and the unlisted
        // image carousel and bottom bar are off.
        val sections = SectionsMapper().map(configuration)
        assertTrue(sections.showActionButtons)
        assertTrue(sections.showRatingsSummary)
        assertFalse(sections.showImageCarousel)
        assertFalse(sections.showBottomBar)
        // The custom button's text, style and size are carried over into a CustomButton.
        assertEquals(CustomButton("Choose", ButtonStyle2.Secondary, ButtonSize.S), sections.customButton)

        // BOTTOM_SHEET_BUTTON turns on the sheet's action button; BOTTOM_SHEET_TITLE is absent, so
        // showTitle is false, yet the title text is still kept.
        val sheet = BottomSheetMapper().map(configuration, "Title")
        assertTrue(sheet.showActionButton)
        assertFalse(sheet.showTitle)
        assertEquals("Title", sheet.title)
        assertEquals(CustomButton("Choose", ButtonStyle2.Secondary, ButtonSize.S), sheet.customButton)
    }

    @Test
    fun `the default button model gives no custom button`() {
        val configuration = ProductDetailsScreenConfiguration(setOf(ProductPlacement.BOTTOM_SHEET_TITLE))

        // The default button model leaves customButton null in both mappers.
        assertNull(SectionsMapper().map(configuration).customButton)
        // A null title is accepted; BOTTOM_SHEET_TITLE sets showTitle, and without
        // BOTTOM_SHEET_BUTTON the action button is hidden.
        val sheet = BottomSheetMapper().map(configuration, null)
        assertTrue(sheet.showTitle)
        assertFalse(sheet.showActionButton)
        assertNull(sheet.customButton)
    }
}
