package localserver

import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesApi
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi
import com.renmero.mobile.android.feature.accessibilitysettings.data.CustomerPreferenceDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryDestinationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.GetDeliveryLocationsDto
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressApi
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto.AddressKoreaLookupDto
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsApi
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewDto
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.SubmitReviewHelpfulnessDto
import com.renmero.mobile.android.feature.search.nlsearch.data.NLSearchApi
import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import com.renmero.mobile.android.lib.address.domain.model.SlotDataStatus
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi
import com.renmero.mobile.android.feature.authentication.sso.login.data.SsoLoginApi
import com.renmero.mobile.android.feature.basket.data.datasource.network.SessionService
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.ApplyCartPropositionRequestDto
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.GetCartPropositionRequestDto
import com.renmero.mobile.android.feature.refund.network.RefundApi
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.MarketingPreferencesApi
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.PreferenceToUpdateDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdatePreferencesDto
import com.renmero.mobile.android.feature.config.data.network.ConfigApi
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockApi
import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi
import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentApi
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi
import com.renmero.mobile.android.feature.user.data.network.CurrentUserApi
import com.renmero.mobile.android.lib.auth.data.network.dto.RefreshTokenDto
import com.renmero.mobile.android.lib.auth.data.network.dto.SendAuthorizationCodeDto
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartRequest
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/**
 * The stand-in server reached through the app's own Retrofit (RestModule.createRetrofit, with the kotlinx converter
 * and the error and Result call adapters), its base URL taken from the app's server setting ("Custom machine").
 */
class LocalServerTest {

    private lateinit var server: LocalServer
    private lateinit var retrofit: retrofit2.Retrofit

    @Before
    fun start() {
        server = LocalServer().start()
        retrofit = standInRetrofit(server)
    }

    @After
    fun stop() = server.stop()

    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    private fun <T> Result<T, *>.data(): T = (this as? Result.Success<T>)?.data ?: throw AssertionError("not a success: $this")

    @Test
    fun configAndFeatures_areThoseTheServerHolds() = runBlocking {
        server.state.config["MinimumOrderValue"] = "40"
        server.state.features += "quickAdd"
        val config = api<ConfigApi>().getConfig("device-1").data()
        assertEquals(listOf("MinimumOrderValue" to "40"), config.properties.map { it.name to it.value })
        assertEquals("1", config.region?.regionId)
        assertEquals(listOf("quickAdd"), api<FeaturesApi>().fetchFeatures("device-1").data().features.map { it.featureName })
    }

    @Test
    fun firstScreenContent_tabsBlockAndStaticPages() = runBlocking {
        val tabs = api<TopTabsApi>().getTabs().data()
        assertEquals(server.state.tabs.map { it.id }, tabs.map { it.id })
        assertEquals("home", tabs.single { it.default == true }.id)
        // the block names the first slot with a free place
        server.state.slots.first().capacity = 0
        val block = api<ContentBlockApi>().getCommunicationsBlock().data()
        assertEquals("Next slot: " + server.state.slots[1].start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), block!!.text!!.value)
        val static = api<StaticContentApi>()
        val pages = static.getStaticPages().data()
        assertEquals("Terms and conditions", static.getContent(pages.first().id).data().title)
        assertTrue(static.getContent("no-such-page") is Result.Failure)
    }

    @Test
    fun customer_currentUserAndStoredPreferences() = runBlocking {
        server.state.customer = server.state.customer.copy(firstName = "Sam")
        assertEquals("Sam", api<CurrentUserApi>().fetchCurrentUser().firstName)
        val prefsApi = api<AccessibilitySettingsApi>()
        prefsApi.uploadPreferences(listOf(CustomerPreferenceDto("largeText", "true"), CustomerPreferenceDto("reduceMotion", "false")))
        assertEquals(listOf(CustomerPreferenceDto("largeText", "true")), prefsApi.fetchPreferences("largeText"))
    }

    @Test
    fun searchSuggestions_filterTheCatalogue() = runBlocking {
        val search = api<SearchSuggestionsApi>()
        assertEquals(listOf("Apples", "Apple juice"), search.getPrimarySuggestions("app", 10))
        assertEquals(listOf("Apples"), search.getPrimarySuggestions("app", 1))
        assertEquals(emptyList<String>(), search.getPrimarySuggestions("caviar", 10))
    }

    @Test
    fun quickAdd_placedOrderIsListed_andAnAddedItemIsInIt() = runBlocking {
        val quickAdd = api<QuickAddApi>()
        assertFalse(quickAdd.getEligibility().data().isEligible)
        server.state.basket["p-1006"] = 1
        val placed = server.state.placeOrder(server.state.slots.first().id)
        assertEquals(listOf(placed.id), quickAdd.getOrders().orders.map { it.orderId })

        val added = quickAdd.createQuickCart(UUID.randomUUID(), QuickCartRequest("p-1004", 2, placed.id))
        assertEquals(2, added.quickCart.productQuantity)
        assertEquals("4.05", added.quickCart.cartTotalPrice.amount.toPlainString())
        val updated = quickAdd.updateQuickCart(UUID.randomUUID(), "basket", added.quickCart.quickCartId, QuickCartRequest("p-1004", 0))
        assertEquals(0, updated.productQuantity)
        assertEquals(setOf("p-1006"), server.state.orders.single().lines.keys)
    }

    @Test
    fun signIn_issuesTokens_refreshesKnownOnesOnly() = runBlocking {
        val sso = api<SsoLoginApi>()
        assertTrue(sso.fetchAuthorizeUris().authenticationUri.startsWith(server.baseUrl))
        val login = sso.authorize(SendAuthorizationCodeDto("code", "app://redirect"))
        val refreshed = sso.refreshAuthorization("device", RefreshTokenDto(login.refreshToken!!))
        assertNotEquals(login.token, refreshed.token)
        try {
            sso.refreshAuthorization("device", RefreshTokenDto("unknown"))
            fail("an unknown refresh token is refused")
        } catch (expected: Exception) {
        }
    }

    @Test
    fun cartSession_propositionThenActive_movesTheBasketToTheRegion() = runBlocking {
        server.state.basket["p-1003"] = 2
        val sessions = api<SessionService>()
        val change = sessions.postPropositionSession(GetCartPropositionRequestDto("7", "a-1")).data()
        assertTrue(change.destinationCartProposition.changes.regionChanged)
        assertEquals(listOf("p-1003" to 2), change.destinationCartProposition.products.map { it.productId to it.quantity })
        sessions.postActiveSession(ApplyCartPropositionRequestDto(change.destinationCartProposition.cartPropositionId, null)).data()
        assertEquals("7", server.state.region?.regionId)
        assertTrue(sessions.postActiveSession(ApplyCartPropositionRequestDto("other-cart@8", null)) is Result.Failure)
    }

    @Test
    fun refund_requestedItemsLeaveTheView_unknownReasonRefused() = runBlocking {
        server.state.basket["p-1008"] = 2
        val order = server.state.placeOrder(server.state.slots.first().id)
        val refunds = api<RefundApi>()
        val view = refunds.getRefundRequestView(order.id, "en").data()
        val item = view.availableItems.single()
        assertEquals(2, item.availableQuantity)
        fun ask(reason: String) = CreateRefundRequestDto(listOf(CreateRefundRequestDto.RequestedItem(item.productId, 1,
            item.availableRefundables.map { it.refundableId }, CreateRefundRequestDto.RequestedItem.RefundSelectedReasonDto("QUALITY", reason, null))))
        assertTrue(refunds.createRefundRequest(order.id, ask("NO_SUCH_REASON")) is Result.Failure)
        refunds.createRefundRequest(order.id, ask("DAMAGED")).data()
        assertEquals(1, refunds.getRefundRequestView(order.id, "en").data().availableItems.single().availableQuantity)
    }

    @Test
    fun marketingPreferences_anUpdateIsInTheNextView() = runBlocking {
        val marketing = api<MarketingPreferencesApi>()
        marketing.updateMarketingPreferences(UpdatePreferencesDto(listOf(PreferenceToUpdateDto("push-offers", true)))).data()
        val prefs = marketing.fetchMarketingPreferencesV3().data().sections.single().groups.single().preferences
        assertEquals(listOf("email-offers" to false, "push-offers" to true), prefs.map { it.id to it.isChecked })
    }

    @Test
    fun delivery_storesNearestFirst_fastOnlyNearAStore_chosenDestinationIsTheCarts() = runBlocking {
        val delivery = api<DeliveryApi>()
        val stores = delivery.postDeliveryLocationsWithBody("CUSTOMER_COLLECTION", GetDeliveryLocationsDto(51.80, -0.40))
        assertEquals(listOf("store-2", "store-1"), stores.map { it.address.addressId })
        val home = delivery.getSupportedPropositionsForDestination("a-1", true).data()
        assertEquals(SlotDataStatus.PRESENT, home.single { it.propositionType == PropositionType.FAST }.slotData!!.status)
        server.state.fastRadiusKm = 1.0
        assertFalse(delivery.getSupportedPropositionsForDestination("a-1", false).data().single { it.propositionType == PropositionType.FAST }.isPropositionAvailable)
        assertTrue(delivery.updateCustomerProposition(DeliveryDestinationDto("no-such-place", null)) is Result.Failure)
        delivery.updateCustomerProposition(DeliveryDestinationDto("store-1", "4")).data()
        assertEquals("store-1", server.state.deliveryDestinationId)
        assertEquals(listOf("HOME_DELIVERY", "CUSTOMER_COLLECTION"), api<DeliveryChannelApi>().fetchDeliveryChannels(true).data().map { it.deliveryMethod.name })
    }

    @Test
    fun areas_foundByPostalCodeOrName_thenRead() = runBlocking {
        val areas = api<AreaApi>()
        val found = areas.searchAreas("sampletown")
        assertEquals(listOf("area-1", "area-2"), found.map { it.id })
        assertEquals("CD4", areas.getArea(areas.searchAreas("cd4").single().id!!).postalCode)
    }

    @Test
    fun contactDetails_invalidFieldRefused_validOneIsTheCustomers() = runBlocking {
        val contact = api<ContactDetailsApi>()
        assertEquals(listOf("email", "phone"), contact.getForm().body()!!.sections.single().fields.map { it.fieldId })
        try {
            contact.updateContactDetails(DynamicCompletedFormDto(listOf(DynamicCompletedFormDto.FieldDto("email", "not-an-address"))))
            fail("an invalid email is refused")
        } catch (expected: Exception) {
        }
        contact.updateContactDetails(DynamicCompletedFormDto(listOf(DynamicCompletedFormDto.FieldDto("email", "sam@localhost"))))
        assertEquals("sam@localhost", api<CurrentUserApi>().fetchCurrentUser().username)
    }

    @Test
    fun reviews_submittedReviewIsListedAndCounted_helpfulVoteTakenBack() = runBlocking {
        val reviews = api<ReviewsService>()
        reviews.submitReview("p-1004", SubmitReviewDto(4, "Good", null, null))
        reviews.submitReview("p-1004", SubmitReviewDto(2, "Dry", null, "Kim"))
        val page = reviews.getReviews("p-1004", "highest", 10, "", "")
        assertEquals(listOf(4, 2), page.reviews.map { it.rating })
        assertEquals(listOf(0, 1, 0, 1, 0), page.ratingHistogram)
        assertEquals(listOf("Dry"), reviews.getReviews("p-1004", "newest", 10, "", "2").reviews.map { it.headline })
        val id = page.reviews.first().id
        assertEquals(1, reviews.postReviewHelpfulness(SubmitReviewHelpfulnessDto(id)).helpfulVotes)
        assertEquals(0, reviews.updateReviewHelpfulness(SubmitReviewHelpfulnessDto(id)).helpfulVotes)
    }

    @Test
    fun nlSearch_aRequestInWordsGivesOneSectionPerThingFound() = runBlocking {
        val nl = api<NLSearchApi>()
        assertEquals("NATURAL_LANGUAGE", nl.classifyQuery("bread and cheddar").intent)
        assertEquals("KEYWORD", nl.classifyQuery("bread").intent)
        val result = nl.searchResults("bread, caviar and cheddar", null).searchNaturalLanguage
        assertEquals(listOf("bread" to listOf("p-1004"), "cheddar" to listOf("p-1008")), result.map { it.searchTerm to it.products.map { p -> p.retailerProductId } })
        assertEquals(1, nl.searchResults("bread and cheddar", 1).searchNaturalLanguage.size)
    }

    @Test
    fun addressLookup_everyWordMatches_pagedByToken() = runBlocking {
        val lookup = api<KoreaAddressApi>()
        val first = lookup.searchByTerm("KR", "", 1, AddressKoreaLookupDto("sampletown"))
        assertEquals(listOf("d-1"), first.content.map { it.lookupId })
        val next = lookup.searchByTerm("KR", first.metadata.nextPageToken!!, 5, AddressKoreaLookupDto("sampletown"))
        assertEquals(listOf("d-2", "store-1"), next.content.map { it.lookupId })
        assertEquals(null, next.metadata.nextPageToken)
        assertEquals(listOf("Mill Lane"), lookup.searchByTerm("KR", "", 5, AddressKoreaLookupDto("mill ab2")).content.map { it.addressDetails.addressLine1.substringAfter(' ') })
    }
}
