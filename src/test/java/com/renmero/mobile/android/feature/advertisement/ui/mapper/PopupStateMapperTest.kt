/*
 * Round-trips popup advert state through PopupStateMapper and the datastore mapper to check that
 * no advert fields are lost. The first test goes from UI state to domain and back. The second
 * starts from a network DTO mapped by AdvertBannerMapper, passes through the datastore form, and
 * checks that the target's product ids survive.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.AdvertBannerMapper
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.BannerDtoMapper
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper.DatastoreAdvertMapper
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The popup state the repository stores and reads back keeps its advert as it was shown (its campaign id too). */
class PopupStateMapperTest {

    private val advert = PopupAdvert(
        "popup-1", "campaign-7", "Popup", emptyList(), null, "alt", ContentSource.CONTENTFUL,
        image = PopupAdvert.PopupAdvertImage("https://img/popup.png", PopupAdvert.PopupAdvertImage.PopupAdvertResolution(1, 1)),
        pageCountToReset = 3,
    )

    @Test
    fun storedPopupStateReadsBackWithTheSameAdvert() {
        // Converts between the UI popup state and the domain popup state.
        val mapper = PopupStateMapper(AdvertisementDomainMapper(BannerDtoMapper()))
        // isPopupClosed is true so that the round trip also has to carry the flag.
        val state = PopupAdvertBannerState(popupAdvert = advert, isPopupClosed = true)

        // Converts to domain and back to UI with no other step.
        val readBack = mapper.toPopupModel(mapper.toDomainState(state))

        assertEquals("campaign-7", readBack.popupAdvert?.campaignId)
        // Equality covers every field, not only the campaign id checked above.
        assertEquals(state, readBack)
    }

    @Test
    fun aFetchedPopupKeepsItsTargetProductIdsThroughTheStore() {
        // The target type and content source arrive as strings, with "KEYWORD" and "CONTENTFUL",
        // and the target lists product ids p1 and p2.
        val dto = PopupAdvertDto(
            "popup-1", "campaign-7", "Popup", emptyList(), PopupAdvertDto.TargetDto("KEYWORD", null, listOf("p1", "p2")), "alt",
            PopupAdvertDto.ImageDto("https://img/popup.png", PopupAdvertDto.ImageDto.ResolutionDto(1, 1)), "CONTENTFUL", 3,
        )
        val fetched = AdvertBannerMapper(BannerDtoMapper()).toDomainAdvert(dto)
        assertEquals(listOf("p1", "p2"), fetched.target?.retailerProductIds)

        val mapper = PopupStateMapper(AdvertisementDomainMapper(BannerDtoMapper()))
        // Converts the domain state to its datastore form and back.
        val store = DatastoreAdvertMapper(AdvertBannerMapper(BannerDtoMapper()))
        // The path is UI state to domain to datastore, then back from datastore to domain to UI.
        val stored = store.toDatastore(mapper.toDomainState(PopupAdvertBannerState(popupAdvert = fetched)))
        assertEquals(listOf("p1", "p2"), mapper.toPopupModel(store.toDomain(stored)).popupAdvert?.target?.retailerProductIds)
    }
}
