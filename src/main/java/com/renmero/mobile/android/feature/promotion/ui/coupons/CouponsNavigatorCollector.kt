/*
 * Turns coupon screen events collected from a flow into navigation. Most events become a parameter
 * object handed to the navigator, while the onboarding event shows a bottom sheet directly. The
 * `when` covers every event type, and each branch uses the fragment as referrer or host.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.fragment.app.Fragment

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.browse.SyntheticCategoriesProvider
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingBottomSheetFragment
import com.renmero.mobile.android.lib.browse.navigation.BrowsePromotionsContainerParams
import com.renmero.mobile.android.lib.promotion.navigation.CouponsToHomeParams
import com.renmero.mobile.android.lib.promotion.navigation.PromotionFragmentParams

import kotlinx.coroutines.flow.FlowCollector

private class CouponsNavigatorCollector<T>(private val fragmentProvider: () -> Fragment, private val navigator: Navigator) :
    FlowCollector<CouponsViewModel.Event> {

    override suspend fun emit(value: CouponsViewModel.Event): Unit = handleEvent(value)

    private suspend fun handleEvent(event: CouponsViewModel.Event) {

        // The provider is called for each event, so the current fragment is used. That fragment
        // must be attached, because its resources and parentFragmentManager are read.
        val fragment = fragmentProvider()

        when (event) {
            is CouponsViewModel.Event.NavigateToPromotionDetails -> {
                navigator.navigate(
                    PromotionFragmentParams(referrer = fragment, promotionId = event.reference, type = PromotionType.COUPON)
                )
            }
            // The selected category is built by SyntheticCategoriesProvider from the fragment's
            // resources at the moment the event arrives.
            CouponsViewModel.Event.NavigateToPromotions -> navigator.navigate(
                BrowsePromotionsContainerParams(
                    referrer = fragment,
                    selectedCategory = SyntheticCategoriesProvider(fragment.resources).provideCategory()
                )
            )
            // This branch does not go through the navigator; the sheet is shown on the parent
            // fragment manager.
            CouponsViewModel.Event.NavigateToOnboardingDialog -> OnboardingBottomSheetFragment.show(fragment.parentFragmentManager)
            CouponsViewModel.Event.NavigateToHome -> navigator.navigate(CouponsToHomeParams(referrer = fragment))
        }
    }
}
