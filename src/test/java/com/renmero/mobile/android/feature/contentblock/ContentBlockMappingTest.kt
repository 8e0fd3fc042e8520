/*
 * Maps a content block DTO to the domain model with ContentBlockMapper, then maps that to a UI
 * model with ContentBlockUiMapper using the Robolectric context. The qualifier fixes the screen
 * width, so the choice of banner is predictable.
 */
package com.renmero.mobile.android.feature.contentblock

import android.app.Application
import android.graphics.Color
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageRange
import com.renmero.mobile.android.core.common.mapper.ColorMapper
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.mapper.ContentBlockMapper
import com.renmero.mobile.android.feature.contentblock.ui.ContentBlockUiMapper
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A content block from the server to the screen: title/text split, alignment, and the banner picked for the screen width (400 dp here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp")
class ContentBlockMappingTest {

    private val mapper = ContentBlockMapper(StringToUriMapper())

    /**
     * WidthRangeDto is given max first, by name, while the mapped range is checked as (min, max).
     */
    private fun image(url: String, min: Int, max: Int) =
        ContentBlockDto.ImageDto(url, ContentBlockDto.WidthRangeDto(max = max, min = min), ContentBlockDto.SafeAreaDto(10, 10))

    /**
     * Every block built here carries two images: "small" for widths 0 to 320 and "medium" for 321
     * to 600.
     */
    private fun dto(text: ContentBlockDto.TextDto?, alignment: String?, color: String? = null) = ContentBlockDto(
        "cb-1", "Spring", ContentBlockDto.BackgroundDto(null, alignment, color, listOf(image("small", 0, 320), image("medium", 321, 600))),
        text, null, null,
    )

    @Test
    fun aBodyTextMakesTheValueATitleAndUnknownAlignmentsCentre() {
        // Text that has a body, "20% off", with the alignment given as "Right".
        val withBody = mapper.toDomain(dto(ContentBlockDto.TextDto("#000000", "Sale", "20% off", null, null), "Right"))
        // When a body is present, the value becomes the title and the body becomes the text.
        assertEquals("Sale", withBody.text?.titleText)
        assertEquals("20% off", withBody.text?.text)
        // "Right", with its capital letter, maps to RIGHT.
        assertEquals(ContentBlock.ImageAlignment.RIGHT, withBody.details.alignment)
        // Image ranges keep min and max as given, here 321 and 600.
        assertEquals(BannerImageRange(321, 600), withBody.details.images!![1].widthRange)

        val valueOnly = mapper.toDomain(dto(ContentBlockDto.TextDto("#000000", "Sale", null, null, null), "diagonal"))
        // Without a body there is no title, and the value moves to the text.
        assertNull(valueOnly.text?.titleText)
        assertEquals("Sale", valueOnly.text?.text)
        // An alignment the mapper does not know falls back to CENTER.
        assertEquals(ContentBlock.ImageAlignment.CENTER, valueOnly.details.alignment)
    }

    @Test
    fun theBannerForTheScreenWidthGivesContentAndTheTextsJoinForAccessibility() {
        val context = RuntimeEnvironment.getApplication()
        // The UI mapper is built on the Robolectric context, which carries the 400 dp width
        // qualifier.
        val uiMapper = ContentBlockUiMapper(context, ColorMapper(context))
        val block = mapper.toDomain(dto(ContentBlockDto.TextDto("#00ff00", "Sale", "20% off", null, null), null))

        val model = uiMapper.toUiModel(block)
        // 400 dp falls in the 321 to 600 range, so the medium image is chosen over the small one.
        assertEquals("medium", model.bannerImage?.url)
        assertTrue(model.hasValidBackground)
        // "#00ff00" is parsed to Color.GREEN.
        assertEquals(Color.GREEN, model.textColor)
        // The title and the text are joined with a full stop and a space.
        assertEquals("Sale. 20% off", model.contentDescription)
    }
}
