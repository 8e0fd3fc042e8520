/*
 * Builds checkout summary navigation parameters from values saved in the SavedStateHandle and
 * sends them to the injected Navigator. The three saved values are read once when the view model
 * is created. Every call to openCheckoutSummary therefore uses the same slot, previous step and
 * threshold flag.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams

@HiltViewModel
class UserFormCheckoutViewModel @Inject constructor(
    private val shoppingNavigator: Navigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val bookedSlot = savedStateHandle.get<BookedSlot>("extraBookedSlot")
    private val previousStep = savedStateHandle.get<CheckoutSummaryParams.PreviousNavigationStep>("previousStep")
    /**
     * Unlike the other two values, a missing flag falls back to false instead of staying null.
     */
    private val minThresholdChanged = savedStateHandle.get<Boolean>("extraMinThresholdChanged") ?: false

    fun openCheckoutSummary(activity: Activity, fragment: Fragment?) {
        shoppingNavigator.navigate(
            CheckoutSummaryParams(
                context = activity,
                bookedSlot = bookedSlot,
                minThresholdChanged = minThresholdChanged,
                previousNavigationStep = previousStep,
                fragment = fragment,
            ),
        )
    }
}
