/*
 * Drives a help and customer information screen by loading a list of static content, combining it
 * with configuration flags and content-block updates into one state object, and publishing user
 * actions as events. Each load runs in viewModelScope inside a performance span and ends in either
 * a success update or a classified error. Clicks replace the single value in eventState for the UI
 * to act on. Most clicks also register an analytics event builder with the page view tracker. A
 * flow of page view records marks the content block as viewed whenever a STATIC_CONTENT page view
 * id appears.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.HelpAndInformationSpan.HelpAndInformationLoad.INSTANCE as CUSTOMER_INFORMATION_FETCH_STATIC_CONTENT
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchManifestUseCase
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

/**
 * Notification calls such as addNotification are delegated to the injected notificationObservable,
 * so error notifications reach whatever object the injector supplies.
 */
@HiltViewModel
class CustomerInformationListViewModel @Inject constructor(
    private val getComponentizedStaticContents: FetchManifestUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val navigation: CustomerInformationEventHandler,
    private val config: ConfigModel,
    private val userConsent: ConsentManager,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val perfMonitor: PerformanceMonitor,
    notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * Starts from a default CustomerInformationListState. It is replaced through update(), so
     * concurrent writers from the loader and the content-block observer each copy the latest value
     * rather than overwriting each other's fields.
     */
    private val mutableState = MutableStateFlow(CustomerInformationListState())
    val state: StateFlow<CustomerInformationListState> = mutableState.asStateFlow()

    /**
     * Holds one pending UI event at a time, starting with null. Every action method assigns a new
     * EventState, so an event not yet handled by the UI is overwritten by the next one.
     */
    private val mutableEventState = MutableStateFlow(EventState<CustomerInformationEvent>(null))
    val eventState: StateFlow<EventState<CustomerInformationEvent>> = mutableEventState.asStateFlow()

    /**
     * Computed once at construction from config, and true only when both email and chat are
     * enabled. It is used only for the error state. The contact-us URL is gated separately by the
     * CONTACT_US feature flag in getContactUsUrl.
     */
    private val isContactUsAvailable: Boolean = config.isEmailEnabled() && config.isChatEnabled()

    /**
     * Starts the first fetch and both observers as soon as the ViewModel is created. All three
     * work in viewModelScope and stop when the ViewModel is cleared.
     */
    init {
        loadStaticContent()
        observeContentBlocks()
        observePageViewIds()
    }

    /**
     * Each call launches a separate fetch coroutine. Earlier fetches are not cancelled.
     */
    fun reloadStaticContent() = loadStaticContent()

    fun loadStaticContent() {
        viewModelScope.launch {
            // The span is opened before the fetch and closed in both branches: with null on
            // success and with the throwable on failure.
            perfMonitor.startSpan(CUSTOMER_INFORMATION_FETCH_STATIC_CONTENT)
            // The use case result is cast to a Result whose data is a nullable list and whose
            // error is a Throwable. The when handles only the Success and Failure branches.
            when (val result = getComponentizedStaticContents.execute() as Result<List<StaticContent>?, Throwable>) {
                is Result.Success<*> -> {
                    // Data may be null. In that case updateStaticContent stores null, and
                    // createUiState turns it into an empty contents list.
                    val content = result.data as List<StaticContent>?
                    perfMonitor.endSpan(CUSTOMER_INFORMATION_FETCH_STATIC_CONTENT, null)
                    updateStaticContent(content)
                }
                is Result.Failure<*> -> {
                    val err = result.error as Throwable
                    perfMonitor.endSpan(CUSTOMER_INFORMATION_FETCH_STATIC_CONTENT, err)
                    // On failure, previously stored staticContent and data are left in place. Only
                    // isLoading and error change.
                    onStaticContentFailure(err)
                }
            }
        }
    }

    fun onContentClicked(content: StaticContent) {
        mutableEventState.value = EventState(CustomerInformationEvent.CustomerInformationSelected(content))
    }

    fun onCancelled() {
        mutableEventState.value = EventState(CustomerInformationEvent.OpenSourceEvent)
    }

    /**
     * Passes the tracker's current page view id along with showErrorNotification as the error
     * callback, so the handler can report failures through this ViewModel's notifications.
     */
    fun handleMenuEvent(event: CustomerInformationEvent, resolveFragment: () -> Fragment) {
        navigation.handleEvent(
            event,
            resolveFragment,
            pageViewEventReporterHelper.currentPageViewId,
            ::showErrorNotification,
        )
    }

    /**
     * The listener is a builder that turns a page view UUID into the EMAIL_US PageEvent. It is
     * handed to the tracker after the event is set.
     */
    fun onEmailUsClicked() {
        mutableEventState.value = EventState(CustomerInformationEvent.EmailUsEvent)
        pageViewEventReporterHelper.setEventListener(::emailUsEvent)
    }

    /**
     * When the CONTACT_US flag is off, the URL is null. Then no redirect listener is registered
     * and ContactUsEvent carries null. When the URL exists, the redirect listener is registered
     * first and the contactUsEvent listener second.
     */
    fun onContactUsClicked() {
        val contactUsUrl = getContactUsUrl()
        contactUsUrl?.let { onRedirectRequested(contactUsUrl) }
        mutableEventState.value = EventState(CustomerInformationEvent.ContactUsEvent(contactUsUrl))
        pageViewEventReporterHelper.setEventListener(::contactUsEvent)
    }

    /**
     * Unlike the other click handlers, this one also creates a NEED_HELP page view id before
     * registering its listener.
     */
    fun onNeedHelpClicked(notificationText: String) {
        mutableEventState.value = EventState(CustomerInformationEvent.PhoneUsEvent(notificationText))
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.NEED_HELP))
        pageViewEventReporterHelper.setEventListener(::callUsEvent)
    }

    fun onChatWithUsClicked() {
        mutableEventState.value = EventState(CustomerInformationEvent.ChatEvent)
        pageViewEventReporterHelper.setEventListener(::chatWithUsEvent)
    }

    fun onPrivacyPolicyClicked() {
        mutableEventState.value = EventState(CustomerInformationEvent.PrivacyPolicy)
        pageViewEventReporterHelper.setEventListener(::privacyPolicyEvent)
    }

    /**
     * Re-reads every config flag and the feature flag on each call, so a rebuild reflects current
     * configuration. Example: a null list yields contents = emptyList().
     */
    fun createUiState(staticContentList: List<StaticContent>?): CustomerInformationData {
        return CustomerInformationData(
            hasChat = config.isChatEnabled(),
            hasEmail = config.isEmailEnabled(),
            hasPhone = config.isPhoneNumberEnabled(),
            hasPrivacyPolicyUrl = config.isPrivacyPolicyEnabled(),
            contactUsUrl = getContactUsUrl(),
            contents = staticContentList.orEmpty(),
            userConsentRequired = userConsent.isConsentRequired(),
        )
    }

    /**
     * Clears any earlier error and loading flag. The raw list, which may be null, is kept in
     * staticContent so observeContentBlocks can rebuild data later without refetching.
     */
    fun updateStaticContent(staticData: List<StaticContent>?) {
        mutableState.update {
            it.copy(
                isLoading = false,
                staticContent = staticData,
                data = createUiState(staticData),
                error = null,
            )
        }
    }

    private fun onStaticContentFailure(t: Throwable) {
        // Classification codes map as follows: 0 and any unmatched code become GenericError, and 1
        // becomes NoInternetConnectionError. Only the fallback branch logs at error level with the
        // throwable attached.
        val error =
            when (ErrorClassifier.classify(t, 0)) {
                0 -> {
                    Timber.d("Failed to get StaticContent due to no connection to Rocket")
                    CustomerInformationListState.Error.Type.GenericError
                }
                1 -> {
                    Timber.d("Failed to get StaticContent due to being offline.")
                    CustomerInformationListState.Error.Type.NoInternetConnectionError
                }
                else -> {
                    Timber.e(t, "Failed to get StaticContent.")
                    CustomerInformationListState.Error.Type.GenericError
                }
            }
        // Pairs the error type with isContactUsAvailable, which was fixed at construction.
        mutableState.update {
            it.copy(
                isLoading = false,
                error = CustomerInformationListState.Error(error, isContactUsAvailable),
            )
        }
    }

    /**
     * Used as the error callback passed to navigation in handleMenuEvent.
     */
    private fun showErrorNotification(message: String) {
        addNotification(NotificationStatus.ERROR, message)
    }

    fun getContactUsUrl(): String? {
        // This local variable shadows the property of the same name. Here availability depends on
        // the feature flag, not on the email and chat config.
        val isContactUsAvailable = isFeatureEnabled.isEnabled(FeatureFlag.CONTACT_US)
        return if (isContactUsAvailable) config.getContactUsUrl() else null
    }

    fun onRedirectRequested(redirect: String) {
        // The lambda captures the redirect URL, so the REDIRECT_TO_CONTACT_OPTIONS event built
        // later carries it as the retailerurl attribute.
        pageViewEventReporterHelper.setEventListener { pageViewId -> redirectToContactOptionsEvent(redirect, pageViewId) }
    }

    fun onCookiePreferencesChosen() {
        mutableEventState.value = EventState(CustomerInformationEvent.ConsentPreferences)
    }

    /**
     * Returns without emitting anything if there is no content block or its uri is null.
     * sourceEventId is added only when a current page view id exists and replaceId yields a
     * non-null value. For example, with no page view id, the map holds only source =
     * CONTENT_BLOCK.
     */
    fun onContentBlockClicked() {
        val contentBlock = state.value.contentBlockUiModel?.contentBlock ?: return
        val pageViewId = pageViewEventReporterHelper.currentPageViewId
        val contentBlockId = pageViewId?.let { contentBlockViewModelDelegate.replaceId(it) }
        val extraParameters =
            buildMap<String, Any> {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                if (contentBlockId != null) {
                    put("sourceEventId", contentBlockId)
                }
            }
        val targetUri = contentBlock.uri ?: return
        viewModelScope.launch {
            mutableEventState.emit(EventState(CustomerInformationEvent.LaunchDeeplink(targetUri, extraParameters)))
        }
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            // For each content-block model delivered, stores it and rebuilds data from the stored
            // staticContent. This keeps the flags and contents in data consistent with the latest
            // block.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlockUiModel ->
                mutableState.update {
                    it.copy(
                        contentBlockUiModel = contentBlockUiModel,
                        data = createUiState(it.staticContent),
                    )
                }
            }
        }
    }

    /**
     * Only records whose pageId is STATIC_CONTENT pass the filter. Each one's UUID is forwarded to
     * markViewed. Collection is tied to viewModelScope.
     */
    fun observePageViewIds() {
        pageViewEventReporterHelper
            .getEventFlow()
            .filterStaticContentPageId()
            .toId()
            .onEach(::onContentBlockPageViewed)
            .launchIn(viewModelScope)
    }

    fun onContentBlockPageViewed(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    fun trackStaticContentPageView() {
        // Page view records carrying this STATIC_CONTENT id are the ones observePageViewIds
        // filters for.
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.STATIC_CONTENT))
    }

    private fun Flow<PageViewIdRecord>.filterStaticContentPageId(): Flow<PageViewIdRecord> {
        return filter { it.pageId == PageId.STATIC_CONTENT }
    }

    private fun Flow<PageViewIdRecord>.toId(): Flow<UUID> {
        return map { it.id }
    }

    /**
     * Analytics builders. Each one turns the page view UUID supplied by the tracker into a
     * PageEvent with a fixed name and description.
     */
    companion object {
        /**
         * The only builder with attributes. It carries the contact link plus fixed linkType and
         * userInteraction values.
         */
        private fun redirectToContactOptionsEvent(contactLink: String, uuid: UUID) =
            PageEvent(
                pageViewId = uuid,
                type =
                    PageEvent.Type(
                        name = "REDIRECT_TO_CONTACT_OPTIONS",
                        description = "The customer was redirected to a content page with contacting options",
                    ),
                attributes =
                    listOf(
                        PageEvent.PageAttribute(
                            key = "retailerurl",
                            value = contactLink,
                        ),
                        PageEvent.PageAttribute(
                            key = "linkType",
                            value = "Menu_Option",
                        ),
                        PageEvent.PageAttribute(
                            key = "userInteraction",
                            value = "MENU_OPTION_CLICKED",
                        ),
                    ),
            )

        private fun emailUsEvent(uuid: UUID) =
            PageEvent(
                pageViewId = uuid,
                type =
                    PageEvent.Type(
                        name = "EMAIL_US_MENU_OPTION_CLICKED",
                        description = "User clicked the email us button",
                    ),
            )

        private fun contactUsEvent(uuid: UUID) =
            PageEvent(
                pageViewId = uuid,
                type =
                    PageEvent.Type(
                        name = "CONTACT_US_BUTTON_CLICKED",
                        description = "User clicked the contact us button",
                    ),
            )

        private fun chatWithUsEvent(uuid: UUID) =
            PageEvent(
                pageViewId = uuid,
                type =
                    PageEvent.Type(
                        name = "CHAT_WITH_US_MENU_OPTION_CLICKED",
                        description = "User clicked the chat with us button",
                    ),
            )

        /**
         * Passes an explicit empty attribute list as the third argument, where the other builders
         * leave it out.
         */
        private fun callUsEvent(uuid: UUID) =
            PageEvent(
                pageViewId = uuid,
                type =
                    PageEvent.Type(
                        name = "CALL_US_MENU_OPTION_CLICKED",
                        description = "User clicked the call us button",
                    ),
                emptyList(),
            )

        private fun privacyPolicyEvent(uuid: UUID) =
            PageEvent(
                pageViewId = uuid,
                type =
                    PageEvent.Type(
                        name = "PRIVACY_POLICY_BUTTON_CLICKED",
                        description = "User clicked the privacy policy button",
                    ),
            )
    }
}
