/*
 * Lets the user pick an email type and open an email app with text for that type. The state flow
 * holds the available types; sendEmail turns one into text, then an intent, and publishes the
 * intent on the events flow only when some activity can handle it. Failures at either step are
 * shown through the delegated NotificationHandler as an error notification, not as an event.
 */
package com.renmero.mobile.android.feature.email.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Intent
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.IntentResolver
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.email.data.EmailIntentFactory
import com.renmero.mobile.android.feature.email.data.EmailTextProvider
import com.renmero.mobile.android.feature.email.data.EmailType
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Every addNotification call in this class goes to notificationObservable through the delegation
 * in the supertype list.
 */
@HiltViewModel
class SendEmailViewModel @Inject constructor(
    private val customerEmailBuilder: EmailTextProvider,
    private val intentChecker: IntentResolver,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val emailIntentBuilder: EmailIntentFactory,
    private val resources: Resources,
    notificationObservable: NotificationHandler
) : ViewModel(),
    NotificationHandler by notificationObservable {

    /**
     * The categories are fetched once, at construction. Nothing else in this class writes
     * mutableViewState, so the state never changes after that.
     */
    private val mutableViewState = MutableStateFlow(
        SendEmailViewState(customerEmailBuilder.getCategories())
    )

    val state: StateFlow<SendEmailViewState> = mutableViewState.asStateFlow()

    data class SendEmailViewState(val emailTypes: List<EmailType>)

    /**
     * Starts as an EventState wrapping null, so collectors must skip a null payload. Each
     * successful sendEmail replaces the value with a new EventState.
     */
    private val mutableEvents = MutableStateFlow(EventState<SendEmailEvent?>(null))
    val events: StateFlow<EventState<SendEmailEvent?>> = mutableEvents.asStateFlow()

    data class SendEmailEvent(val emailIntent: Intent)

    /**
     * Only records a page view for the NEED_HELP page; it sends nothing and changes no state.
     */
    fun onNeedHelpClicked() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.NEED_HELP))
    }

    fun sendEmail(emailType: EmailType) {
        val emailText = customerEmailBuilder.buildEmailFor(emailType)
        // With no text for this type, no intent is built and the user sees the generic error
        // notification.
        if (emailText == null) {
            addNotification(
                status = NotificationStatus.ERROR,
                text = resources.getString(R.string.feature_help_and_support_something_went_wrong)
            )
            return
        }

        val intent = emailIntentBuilder.buildIntent(emailText)
        // An intent that no installed activity can handle is never emitted; the same error
        // notification is shown instead.
        if (intentChecker.hasActivityFor(intent)) {
            mutableEvents.value = EventState(SendEmailEvent(intent))
        } else {
            addNotification(
                status = NotificationStatus.ERROR,
                text = resources.getString(R.string.feature_help_and_support_something_went_wrong)
            )
        }
    }
}
