/*
 * Holds the incentive screen state, reports page analytics and wraps the flow in one performance
 * span keyed by MarketingPreferenceIncentive. The flow composable calls startPerformanceSpan
 * first, and showMarketingConsent switches layoutData to the communications section. saveConsent
 * sets loading, calls the consent use case, records the outcome as a span event, then hands off to
 * handleConsentChange or handleError. Both of those end in finishFlow, which marks the onboarding
 * element handled, posts a SubscriptionResult action and ends the span. Most steps install a new
 * event listener on the page view tracker before they change state.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageViewIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.DateTimeFormatter2.FormatStyle
import com.renmero.mobile.android.core.util.DateTimeFormatter2.RelativeOption
import com.renmero.mobile.android.core.util.DateTimeFormatter2.TimeMode
import com.renmero.mobile.android.feature.marketing.preferences.incentive.domain.IncentiveConsentUseCase
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.IncentiveSection
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.MarketingPreferencesIncentiveUiState
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.LayoutData
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.SubscriptionResult
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.performancemonitoring.SpanError
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
internal class MarketingPreferencesIncentiveViewModel @javax.inject.Inject constructor(
    private val updatePreferenceUseCase: IncentiveConsentUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: PageViewIdProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val setOnboardingFlowElementHandled: OnboardingStateListener,
    private val marketingPreferencePageEventMapper: MarketingPreferencePageEventMapper,
    private val spanManager: PerformanceTracer,
    private val notificationController: NotificationHandler,
) : BaseViewModel<MarketingPreferencesIncentiveUiState>(MarketingPreferencesIncentiveUiState()),
    NotificationHandler by notificationController {

    /**
     * Both outcomes end here. The onboarding element is marked handled before the result action is
     * posted. The span ends with a SpanError naming the exception's class when error is present,
     * and with no error otherwise.
     */
    private fun finishFlow(
        finishEvent: SubscriptionResult,
        error: Throwable? = null,
    ) {
        setOnboardingFlowElementHandled.onStateChanged(OnboardingFlowElement.MarketingPreferencesIncentive)
        postAction(finishEvent)
        if (error != null) {
            spanManager.endSpan(PerformanceSpanName.MarketingPreferenceIncentive, emptyList<Any>(), SpanError(error::class.java.name))
        } else {
            spanManager.endSpan(PerformanceSpanName.MarketingPreferenceIncentive, emptyList<Any>(), null)
        }
    }

    /**
     * saveConsent reaches this on failure. It clears loading, reports the ERROR consent status and
     * finishes with Failure, passing the error on so the span records its class.
     */
    fun handleError(error: Throwable) {
        pageViewEventReporterHelper.setEventListener { uuid ->
            marketingPreferencePageEventMapper.consentStatusEvent(
                uuid,
                MarketingPreferencePageEventMapper.ConsentStatus.ERROR,
            )
        }
        updateState { it.copy(isLoading = false) }
        finishFlow(SubscriptionResult.Failure, error)
    }

    /**
     * saveConsent reaches this after a successful update. For example, true reports SUBSCRIBED and
     * finishes with Success(formattedDate, true), while false reports UNSUBSCRIBED.
     */
    fun handleConsentChange(isConsentGiven: Boolean) {
        updateState { it.copy(isLoading = false) }
        pageViewEventReporterHelper.setEventListener { uuid ->
            marketingPreferencePageEventMapper.consentStatusEvent(
                uuid,
                if (isConsentGiven) {
                    MarketingPreferencePageEventMapper.ConsentStatus.SUBSCRIBED
                } else {
                    MarketingPreferencePageEventMapper.ConsentStatus.UNSUBSCRIBED
                },
            )
        }
        // The time is taken after the use case has returned, not when the user tapped.
        val subscriptionData = ZonedDateTime.now()
        val subscriptionDate = dateTimeFormatter.format(
            date = subscriptionData,
            datePresentation = FormatStyle.PAST_SHORT,
            timePresentation = TimeMode.ABSOLUTE,
            relativeOption = RelativeOption.DEVICE,
        )
        finishFlow(SubscriptionResult.Success(subscriptionDate, isConsentGiven))
    }

    /**
     * The flow's LifecycleResumeEffect calls this, so each resume creates a fresh page view id.
     */
    fun trackScreenView() {
        val pageViewId = marketingPreferencePageEventMapper.pageViewEvent()
        analyticsManager.createPageViewId(pageViewId)
    }

    fun showMarketingConsent() {
        pageViewEventReporterHelper.setEventListener { uuid ->
            marketingPreferencePageEventMapper.marketingConsentShownEvent(uuid)
        }
        // Changing layoutData makes the flow composable recompose into
        // MarketingCommunicationsScreen.
        updateState { it.copy(layoutData = IncentiveSection.MARKETING_COMMUNICATIONS) }
        spanManager.addEvent(PerformanceSpanName.MarketingPreferenceIncentive, LayoutData.OpenedMarketingCommunications)
    }

    /**
     * This must run before the span events and the endSpan in finishFlow, since they all use the
     * same span name.
     */
    fun startPerformanceSpan() {
        spanManager.startSpan(PerformanceSpanName.MarketingPreferenceIncentive, emptyList<Any>(), null, false)
    }

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the view
     * model is cleared; the returned Job is ignored by the UI callbacks.
     */
    fun saveConsent(isConsentGiven: Boolean) = viewModelScope.launch {
        pageViewEventReporterHelper.setEventListener { uuid ->
            marketingPreferencePageEventMapper.consentChangeEvent(uuid, isConsentGiven)
        }
        // Like runCatching, but cancellation is rethrown instead of being reported as a failure
        val result = try {
            // Because isLoading is set inside the try, an exception from updateState also becomes
            // a failure result.
            updateState { it.copy(isLoading = true) }
            updatePreferenceUseCase.updateConsent(isConsentGiven)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The span event records both the choice and the success before branching. For example,
        // false with a failed update records ConsentGiven(false, false) and then goes to
        // handleError.
        result.also {
            spanManager.addEvent(
                PerformanceSpanName.MarketingPreferenceIncentive,
                LayoutData.ConsentGiven(
                    isConsentGiven = isConsentGiven,
                    successfulUpdate = it.isSuccess,
                ),
            )
        }.onSuccess {
            handleConsentChange(isConsentGiven)
        }.onFailure {
            handleError(it)
        }
    }
}
