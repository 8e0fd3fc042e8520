/*
 * Checks the fallbacks the responsive banner DTO mapper applies when network fields are missing or
 * unrecognised. These cover the content source, the primary and secondary background alignment,
 * and background images without a URL. Each mapping helper is called directly on one mapper
 * instance.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.advertisement.ContentSource
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner.PrimaryBackgroundImageAlignment
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner.SecondaryBackgroundImageAlignment
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.ResponsiveBannerDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponsiveAdBannerDtoMapperTest {

    private val mapper = ResponsiveAdBannerDtoMapper()

    @Test
    fun contentSourceMatchesIgnoringCaseAndFallsBackToUnknown() {
        // Lower-case text still matches CITRUS_AD, while unknown text and null both give UNKNOWN.
        assertEquals(ContentSource.CITRUS_AD, mapper.mapContentSource("citrus_ad"))
        assertEquals(ContentSource.UNKNOWN, mapper.mapContentSource("other"))
        assertEquals(ContentSource.UNKNOWN, mapper.mapContentSource(null))
    }

    @Test
    fun missingPositionsFallBackToRepeatingAndLeft() {
        // A missing position gives REPEATING for the primary image but LEFT for the secondary one.
        assertEquals(PrimaryBackgroundImageAlignment.REPEATING, mapper.mapBackgroundImageAlignment(null))
        assertEquals(SecondaryBackgroundImageAlignment.LEFT, mapper.mapSecondaryBackgroundImageAlignment(null))
        assertEquals(
            PrimaryBackgroundImageAlignment.RIGHT,
            mapper.mapBackgroundImageAlignment(ResponsiveBannerDto.BackgroundImagePosition.RIGHT_ALIGNED),
        )
    }

    @Test
    fun backgroundImageWithoutUrlIsDroppedButKeepsItsAlignment() {
        // Only the URL is missing; the alt text and the position are set.
        val dto = ResponsiveBannerDto.BackgroundImage(url = null, altText = "alt", position = ResponsiveBannerDto.BackgroundImagePosition.LEFT_ALIGNED)

        assertNull(mapper.mapBackgroundImage(dto))
        // Alignment is mapped from the position on its own, so it survives even though the image
        // itself maps to null.
        assertEquals(PrimaryBackgroundImageAlignment.LEFT, mapper.mapBackgroundImageAlignment(dto.position))
    }
}
