/*
 * Supplies the singleton component with Retrofit proxies for the app's REST interfaces, one
 * provider per interface. Each provider passes the shared Retrofit to the reified create, which
 * infers its type argument from the declared return type. The return type alone therefore decides
 * which interface is built and which binding it fills. Because the module is an object, its
 * generated factories call it through INSTANCE. No provider here carries a scope annotation.
 */
package com.renmero.mobile.android.webservices.rest

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi
import com.renmero.mobile.android.feature.authentication.device.data.DeviceApi
import com.renmero.mobile.android.feature.authentication.sso.login.data.SsoLoginApi
import com.renmero.mobile.android.feature.authentication.sso.logout.data.SsoLogoutApi
import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartService
import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient
import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.CredentialsApi
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi
import com.renmero.mobile.android.feature.instantshop.data.datasource.network.InstantShopApi
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyApi
import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.MenuCampaignsApi
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.promotion.data.PromotionApi
import com.renmero.mobile.android.feature.search.entry.model.network.SearchSuggestionsApi
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopApi
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsApi
import com.renmero.mobile.android.feature.slot.data.SlotApi
import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentApi
import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService
import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentService
import com.renmero.mobile.android.feature.user.data.network.UserDetailsRestClient
import com.renmero.mobile.android.feature.user.data.network.UserRestClient
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.AdvertisingBannerRestClient
import com.renmero.mobile.android.lib.payment.network.WalletApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.create

/**
 * The Retrofit clients of the app's APIs. Each provider builds its client from the interface
 * annotations with the injected Retrofit, which brings the base URL, the HTTP client and the converters.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object RestClientModule {

    /**
     * create here is create(AdvertisingBannerRestClient::class.java). Retrofit returns a new proxy
     * on each call, and because the binding is unscoped, Dagger calls this on every injection.
     */
    @Provides
    fun provideAdvertisingBannerRestClient(retrofit: Retrofit): AdvertisingBannerRestClient = retrofit.create()

    /**
     * Dagger binds this by its return type, AreaApi. The method name plays no part, so renaming
     * the method changes no injection.
     */
    @Provides
    fun provideAreaRestClient(retrofit: Retrofit): AreaApi = retrofit.create()

    @Provides
    fun provideBulkQuickAddRestClient(retrofit: Retrofit): BulkQuickAddApi = retrofit.create()

    /**
     * The cart and draft cart clients come from the same Retrofit, so they share its base URL and
     * HTTP client.
     */
    @Provides
    fun provideCartRestClient(retrofit: Retrofit): CartService = retrofit.create()

    @Provides
    fun provideComposablePageRestClient(retrofit: Retrofit): ComposablePageRestClient = retrofit.create()

    /**
     * Binds ContactDetailsUrlApi and is built from the same Retrofit as every other client here.
     */
    @Provides
    fun provideContactDetailsExternalRestClient(retrofit: Retrofit): ContactDetailsUrlApi = retrofit.create()

    @Provides
    fun provideDeliveryChannelRestClient(retrofit: Retrofit): DeliveryChannelApi = retrofit.create()

    @Provides
    fun provideDeliveryLocationRestClient(retrofit: Retrofit): DeliveryApi = retrofit.create()

    /**
     * Filled wherever DeviceApi is requested. The word registration in the method name has no
     * effect on the binding.
     */
    @Provides
    fun provideDeviceRegistrationRestClient(retrofit: Retrofit): DeviceApi = retrofit.create()

    @Provides
    fun provideDraftCartRestClient(retrofit: Retrofit): DraftCartService = retrofit.create()

    @Provides
    fun provideInstantShopRestClient(retrofit: Retrofit): InstantShopApi = retrofit.create()

    /**
     * Login and logout are separate interfaces, so each needs its own binding, and both use one
     * Retrofit.
     */
    @Provides
    fun provideLoginRestClient(retrofit: Retrofit): SsoLoginApi = retrofit.create()

    @Provides
    fun provideLogoutRestClient(retrofit: Retrofit): SsoLogoutApi = retrofit.create()

    @Provides
    fun provideMenuCampaignsRestClient(retrofit: Retrofit): MenuCampaignsApi = retrofit.create()

    /**
     * Binds LoyaltyApi. A second provider of LoyaltyApi anywhere in the singleton component would
     * be a duplicate-binding error.
     */
    @Provides
    fun provideOrderLoyaltyRestClient(retrofit: Retrofit): LoyaltyApi = retrofit.create()

    /**
     * Binds UpdatePaymentService, the type that callers inject. Dagger ignores the word payments
     * in the method name.
     */
    @Provides
    fun providePaymentsRestClient(retrofit: Retrofit): UpdatePaymentService = retrofit.create()

    @Provides
    fun provideProductReviewRestClient(retrofit: Retrofit): ReviewsService = retrofit.create()

    @Provides
    fun providePromotionRestClient(retrofit: Retrofit): PromotionApi = retrofit.create()

    @Provides
    fun provideQuickAddClient(retrofit: Retrofit): QuickAddApi = retrofit.create()

    /**
     * Binds CredentialsApi. Dagger ignores the method's name.
     */
    @Provides
    fun provideSSOChangeCredentialsClient(retrofit: Retrofit): CredentialsApi = retrofit.create()

    @Provides
    fun provideSearchSuggestionRestClient(retrofit: Retrofit): SearchSuggestionsApi = retrofit.create()

    @Provides
    fun provideShopInShopRestClient(retrofit: Retrofit): ShopInShopApi = retrofit.create()

    // ShoppingListsApi: provided by feature.shoppinglists.data.di.ShoppingListsRestClientModule (the tree component's provider)
    fun provideShoppingListsRestClient(retrofit: Retrofit): ShoppingListsApi = retrofit.create()

    /**
     * Retrofit parses an interface method's annotations when that method is first called. A bad
     * annotation on SlotApi therefore fails then, not here, unless this Retrofit validates
     * eagerly.
     */
    @Provides
    fun provideSlotBookingRestClient(retrofit: Retrofit): SlotApi = retrofit.create()

    @Provides
    fun provideStaticContentRestClient(retrofit: Retrofit): StaticContentApi = retrofit.create()

    @Provides
    fun provideSubscriptionsRestClient(retrofit: Retrofit): SubscriptionService = retrofit.create()

    @Provides
    fun provideUserDetailsRestClient(retrofit: Retrofit): UserDetailsRestClient = retrofit.create()

    @Provides
    fun provideUserRestClient(retrofit: Retrofit): UserRestClient = retrofit.create()

    @Provides
    fun provideWalletRestClient(retrofit: Retrofit): WalletApi = retrofit.create()
}
