/*
 * Lists the one-shot navigation requests the main screen can receive, as a sealed hierarchy so
 * that a when over it must cover every case. Cases without a payload are data objects, and cases
 * with a payload are data classes. Basket navigation is grouped under InstantShopNavigation, whose
 * two cases both expose a basketType through the parent type.
 */
package com.renmero.mobile.android.feature.main.ui

import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.basket.domain.navigation.InstantShopNavigationParam
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.core.basket.domain.model.EditOrderResult

import java.time.LocalDate

sealed interface MainNavigationEvent {
    data class PopupAdvertClicked(val bannerAction: BannerAction) : MainNavigationEvent

    data class ShowCutoffWarning(val warnerMessage: WarnerMessage) : MainNavigationEvent

    data class ShowMarketingPreferencesOnboarding(
        val section: NotificationPreferencesSection.OspManaged,
    ) : MainNavigationEvent

    /**
     * The date is nullable, so this event can be sent with no date at all.
     */
    data class NavigateToBookSlot(val date: LocalDate?) : MainNavigationEvent

    /**
     * The login address is carried as a plain String and is not parsed here.
     */
    data class LaunchLoginUrl(val uri: String) : MainNavigationEvent

    data object GoToStoreSelector : MainNavigationEvent

    data object ShowMarketingIncentive : MainNavigationEvent

    data object ShowNotificationsIncentive : MainNavigationEvent

    /**
     * ShowBackButton and HideBackButton form a pair, so whoever handles them must treat both to
     * keep the back button in step.
     */
    data object ShowBackButton : MainNavigationEvent

    data object HideBackButton : MainNavigationEvent

    /**
     * The parent declares basketType as open and each subclass overrides it while also passing the
     * same value to this constructor, so code holding only InstantShopNavigation can still read
     * basketType.
     */
    sealed class InstantShopNavigation(open val basketType: BasketType) : MainNavigationEvent {
        /**
         * Every extra has a default, so RegularBasket(basketType) alone is the plain case.
         */
        data class RegularBasket(
            override val basketType: BasketType,
            val showUnknownError: Boolean = false,
            val showAddressNotification: Boolean = false,
            val showSeasonalSlotNotification: Boolean = false,
            val mergedOrderId: String? = null,
            val editOrderResult: EditOrderResult? = null,
            val checkoutGroupTypeMinimumNotMet: String? = null,
            val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null,
            val withoutSlotNotifications: Boolean = false,
        ) : InstantShopNavigation(basketType)

        /**
         * Unlike RegularBasket, this case has no defaults and always carries its param.
         */
        data class InstantShop(
            override val basketType: BasketType,
            val instantShopState: InstantShopNavigationParam,
        ) : InstantShopNavigation(basketType)
    }
}
