/*
 * Checks SlotUiMapper.createSlotCard on a seasonal slot period. It covers which banner URL the
 * card picks for each window width class, which label and button style it gives for a selected or
 * unselected card, and when it gives no card at all.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import android.app.Application
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import com.renmero.mobile.android.lib.slot.domain.model.ImageResolution
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriod
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriodContent
import com.renmero.mobile.android.lib.slot.domain.model.SeasonalSlotPeriodContentImage
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The seasonal slots card: banners picked per window width, and the button for a selected card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotUiMapperTest {

    private val mapper = SlotUiMapper(RuntimeEnvironment.getApplication().resources)

    /**
     * The assertions match images by url. The id is null except on the one image the mapper can
     * pick by id.
     */
    private fun image(id: String?, url: String, width: Int, height: Int) =
        SeasonalSlotPeriodContentImage(id, url, "image/png", ImageResolution(width, height))

    /**
     * The content's second and third strings are the labels the card shows when unselected and
     * when selected.
     */
    private fun period(banners: List<SeasonalSlotPeriodContentImage>) = SeasonalSlotPeriod(
        "xmas", LocalDate.of(2026, 12, 20), LocalDate.of(2026, 12, 24),
        SeasonalSlotPeriodContent("Christmas slots", "Show", "Hide", "Alt", null, banners),
    )

    @Test
    fun `banners are chosen by id, else by the closest ratio`() {
        val card = mapper.createSlotCard(
            period(listOf(image(null, "wide", 2000, 200), image(null, "eight", 1600, 200), image("ratio61", "six", 600, 100))),
            isSelected = false,
        )!!
        // Medium gets the only image with an id. Compact and Expanded get the 8:1 image
        // (1600x200), not the 10:1 one (2000x200).
        assertEquals(mapOf(WindowWidthSizeClass.Compact to "eight", WindowWidthSizeClass.Medium to "six", WindowWidthSizeClass.Expanded to "eight"), card.banners)
        assertEquals("Show" to ButtonStyle2.Primary, card.buttonLabel to card.buttonType)
    }

    @Test
    fun `a selected card offers the alternative title, and one banner gives no card`() {
        val banners = listOf(image(null, "a", 800, 100), image(null, "b", 600, 100))
        assertEquals("Hide" to ButtonStyle2.Secondary, mapper.createSlotCard(period(banners), isSelected = true)!!.let { it.buttonLabel to it.buttonType })
        // The same period with one banner yields null, while two banners yield a card.
        assertNull(mapper.createSlotCard(period(banners.take(1)), isSelected = false))
    }
}
