package com.renmero.mobile.android.feature.address.analytics

import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import java.util.UUID

/**
 * Reports the events of the manual address form (map flow): the form being shown, and a tap on
 * its submit button with the fields that failed validation.
 */
class AddressPageEventReporter(
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val analyticsManager: AnalyticsManager,
) {

    /**
     * Tied to the page view on screen; without a current page view nothing is reported.
     */
    fun reportManualFormShown() {
        pageViewEventReporterHelper.reportEvent { pageViewId -> ManualFormShownEvent(pageViewId) }
    }

    /**
     * Tracked whether or not a page view is current; formErrorsCount is true when any field failed.
     */
    fun reportFormButtonClicked(
        buttonText: String,
        formErrorsCount: Boolean,
        addressLine1Error: Boolean,
        addressLine2Error: Boolean,
        postalCodeError: Boolean,
        cityError: Boolean,
    ) {
        analyticsManager.track(
            FormButtonClickedEvent(
                pageViewId = pageViewEventReporterHelper.currentPageViewId(),
                buttonText = buttonText,
                formErrorsCount = formErrorsCount,
                addressLine1Error = addressLine1Error,
                addressLine2Error = addressLine2Error,
                postalCodeError = postalCodeError,
                cityError = cityError,
            ),
        )
    }

    data class ManualFormShownEvent(val pageViewId: UUID) : Event()

    data class FormButtonClickedEvent(
        val pageViewId: UUID?,
        val buttonText: String,
        val formErrorsCount: Boolean,
        val addressLine1Error: Boolean,
        val addressLine2Error: Boolean,
        val postalCodeError: Boolean,
        val cityError: Boolean,
    ) : Event()
}
