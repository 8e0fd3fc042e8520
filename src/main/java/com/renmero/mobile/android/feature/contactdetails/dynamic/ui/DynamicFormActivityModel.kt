package com.renmero.mobile.android.feature.contactdetails.dynamic.ui

import android.app.Activity
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent
import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent.EventParameter
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase

/**
 * What a [DynamicFormActivity] asks of its form besides drawing it: the screen's events and where the flow goes
 * next. The form itself is [formViewModel], which FormHost draws.
 */
class DynamicFormActivityModel(
    private val formViewModel: ContactDetailsDynamicViewModel,
    private val pageViewTracker: PageViewTracker,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) {

    /**
     * The form is on screen. Its page view is tracked by FormHost when the form loads, and the activity's own page
     * view by the app's activity callbacks, so nothing more is reported here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onFormDisplayed(activity: Activity) = Unit

    /**
     * A slot is booked straight away unless the delivery method is chosen first (the delivery method selector).
     */
    fun shouldBookSlotDirectly(): Boolean = !isFeatureEnabledUseCase.isEnabled(FeatureFlag.DELIVERY_METHOD_SELECTOR)

    /**
     * Each time the screen comes back, whether the customer is in the checkout walk goes with its page view, as on
     * the delivery method selector.
     */
    fun onScreenResumed(checkoutWalk: Boolean) {
        val parameter = EventParameter(EventParameter.EventParameterKey.IN_CHECKOUT_WALK, listOf(checkoutWalk.toString()))
        pageViewTracker.setEventListener { eventId -> ParameterizedEvent(eventId, listOf(parameter)) }
    }

    /** The toolbar's up item leaves the form: reported as the form's cancel. */
    fun onMenuItemSelected() {
        formViewModel.reportCancel()
    }
}
