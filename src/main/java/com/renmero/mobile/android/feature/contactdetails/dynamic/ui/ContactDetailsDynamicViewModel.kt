/*
 * Drives a dynamic contact-details form screen: it loads a form through the injected loader, keeps
 * per-field input and error state, validates and submits the entered values, and reports analytics
 * events, breadcrumbs and performance spans. Form status flows through formUiState (Loading,
 * Empty, Loaded, Error), field values through fieldStates keyed by field id, and one-off UI
 * actions through eventState. startForm either loads directly when logged in or first runs the
 * login flow, which then loads the form; load and submit failures fall back to login, an error
 * state or inline field errors. validateAndSubmit needs a Loaded state and hands the completed
 * form to a caller-supplied callback, while submitForm sends a completed form to the updater.
 * Content block data is kept alongside and is exposed only once the form has left Loading and
 * Empty.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui

import android.app.Activity
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsResolver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsSaver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsUpdater
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsValidator
import com.renmero.mobile.android.feature.contactdetails.domain.FormChangeDetector
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsValidationException
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.feature.contactdetails.domain.model.ValidationResult
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFormProvider
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormEvent
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormState
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsPerformanceMonitor
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.breadcrumb.BreadcrumbEvent
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.span.SpanEvent
import com.renmero.mobile.android.lib.auth.domain.AuthLoginException
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The two assisted parameters come from the Factory at creation time and everything else is
 * injected. Notification handling is delegated wholesale to the injected NotificationHandler, so
 * its members are exposed without wrapping.
 */
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
@HiltViewModel(assistedFactory = ContactDetailsDynamicViewModel.Factory::class)
class ContactDetailsDynamicViewModel @AssistedInject constructor(
    private val errorMessageProvider: ErrorMessageProvider,
    private val login: LoginUseCase,
    private val encryptedPreferenceStore: AuthPreferences,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val config: ConfigModel,
    private val uriLauncher: UriNavigator,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    @Assisted private val loadFormUseCase: ContactDetailsSaver,
    @Assisted private val submitFormUseCase: ContactDetailsUpdater,
    private val deeplinkLauncher: DeepLinkLauncher,
    private val validateFieldsUseCase: ContactDetailsValidator,
    private val validateFormUseCase: ContactDetailsResolver,
    private val hasFormChangedUseCase: FormChangeDetector,
    private val perfMonitor: ContactDetailsPerformanceMonitor,
    notificationObservable: NotificationHandler,
) : ViewModel(),
    NotificationHandler by notificationObservable {

    /**
     * One-shot UI events wrapped in EventState; it starts with a null event, so collectors have
     * nothing to act on until a scroll, login-cancel, deeplink or submitted event is set.
     */
    private val eventState = MutableStateFlow(EventState<DynamicFormEvent?>(null))
    val events = eventState.asStateFlow()

    /**
     * Starts as Loading, so contentBlockFlow hides any block until the first load settles.
     */
    private val formUiState = MutableStateFlow<DynamicFormState>(DynamicFormState.Loading)
    val formUiStateFlow = formUiState.asStateFlow()

    /**
     * Per-field input value and error message keyed by field id; replaced on each non-null load
     * and rewritten by validation, field edits and submit errors.
     */
    private val fieldStates = MutableStateFlow<Map<String, DynamicFieldState>>(emptyMap())
    val fieldStatesFlow = fieldStates.asStateFlow()

    /**
     * Holds the id of the latest page view event for either of the two form pages and forwards
     * each one to the content block tracker as it arrives. It is started eagerly, so the
     * forwarding happens even with no collector; the value is null until the first matching event.
     */
    private val pageViewIdFlow = pageViewEventReporterHelper.eventFlow.filter {
        it.pageId == PageId.CUSTOMER_DETAILS || it.pageId == PageId.USER_DETAILS_FORM
    }.map {
        it.id
    }.onEach {
        forwardPageViewId(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Last content block received from the tracker; null until one arrives.
     */
    private val contentBlockState = MutableStateFlow<ContentBlockUiModel?>(null)

    /**
     * Hides the content block while the form is Loading or Empty; for example, a block received
     * during loading shows only after the state turns Loaded or Error. distinctUntilChanged stops
     * repeat emissions when the form state changes but the visible block does not.
     */
    val contentBlockFlow = combine(contentBlockState.asStateFlow(), formUiStateFlow) { cb, ui ->
        if (ui is DynamicFormState.Loading || ui is DynamicFormState.Empty) {
            null
        } else {
            cb
        }
    }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Content block observation begins as soon as the view model is created, independent of form
     * loading.
     */
    init {
        launchContentBlock()
    }

    /**
     * Leaves a breadcrumb and, when a contact-details URL is configured, opens it through the URI
     * navigator; nothing is opened when the config returns null.
     */
    fun trackFormOpened(formType: FormItem) {
        perfMonitor.leaveBreadcrumb(BreadcrumbEvent.DeleteAccountClick(formType))
        config.getContactDetailsUrl()?.let { url ->
            openUrl(url)
        }
    }

    /**
     * Resets the UI to Loading and then either runs the login flow when not logged in, which loads
     * the form on success, or loads the form directly, with any load failure routed through
     * handleFormError. With initial set, an already Loaded form is left as it is, so a repeated
     * start does not reload it.
     */
    fun startForm(formType: FormItem, initial: Boolean = false) {
        if (initial && formUiState.value is DynamicFormState.Loaded) {
            // An already loaded form is kept on the initial start
            return
        }

        formUiState.update { DynamicFormState.Loading }
        if (!encryptedPreferenceStore.isLoggedIn()) {
            startFormFlow(formType)
        } else {
            launchForm(
                formType = formType,
                onError = { error -> handleFormError(formType, error) },
            )
        }
    }

    fun trackFormInteraction(formType: FormItem) {
        val breadcrumb = when (formType.isInternal) {
            true -> BreadcrumbEvent.DoneClick(formType)
            false -> BreadcrumbEvent.EditClick(formType)
        }
        perfMonitor.leaveBreadcrumb(breadcrumb)
    }

    /**
     * Validates the current field states and calls submit only when the result is valid and, for
     * internal forms, at least one field changed; external forms always count as changed. An
     * invalid result replaces fieldStates with the validator's states, which carry the error
     * messages, emits a scroll to the first field with an error and records the invalid field ids.
     * A valid but unchanged internal form does nothing beyond analytics.
     */
    fun validateAndSubmit(
        formType: FormItem,
        isUserInteraction: Boolean,
        submit: (CompletedForm) -> Unit,
    ) {
        if (isUserInteraction) trackFormInteraction(formType)

        // Without a Loaded form there is nothing to validate, so only a skipped breadcrumb is left
        // and no analytics event is reported.
        val currentState = formUiStateFlow.value as? DynamicFormState.Loaded
        if (currentState == null) {
            perfMonitor.leaveBreadcrumb(BreadcrumbEvent.ValidateFormSkipped(formType))
            return
        }

        val states = fieldStates.value
        val hasChanged = if (formType.isInternal) {
            hasFormChangedUseCase.hasChangedFields(currentState.form, states)
        } else {
            true
        }
        val result = validateFormUseCase.resolveContactDetails(currentState.form, states)

        if (result is ValidationResult.ValidResult && hasChanged) {
            submit(result.completedForm)
        } else {
            when (result) {
                is ValidationResult.InvalidResult -> {
                    fieldStates.value = result.fieldStates
                    // findFirstErrorIndex gives -1 when no field in the form has an error message,
                    // and that value is passed on unchanged.
                    val index = currentState.form.findFirstErrorIndex(result.fieldStates)
                    eventState.value = EventState(DynamicFormEvent.ScrollToFirstError(index))
                    trackInvalidFields(formType, result)
                }

                is ValidationResult.ValidResult -> {
                } // has changed = false
            }
        }
        // Reported for valid and invalid results alike, including an unchanged form that was not
        // submitted.
        reportValidationEvent(result)
    }

    /**
     * Loads the form in viewModelScope inside a Load span. CancellationException is rethrown, so
     * cancelling the scope stops the coroutine instead of being reported as a load failure; any
     * other throwable becomes a failure passed to onError before the span ends with that error. A
     * successful result, including a null form, goes to onFormLoaded.
     */
    fun launchForm(formType: FormItem, onError: (Throwable) -> Unit): Job {
        return viewModelScope.launch {
            val spanEvent = SpanEvent.Load(formType)
            perfMonitor.startSpan(spanEvent)
            val result = try {
                Result.success(loadFormUseCase.saveContactDetails(formType))
            } catch (exception: CancellationException) {
                throw exception
            } catch (t: Throwable) {
                Result.failure(t)
            }
            result
                .onSuccess { form ->
                    onFormLoaded(form)
                    perfMonitor.endSpan(spanEvent)
                }
                .onFailure { error ->
                    onError(error)
                    perfMonitor.endSpan(spanEvent, error)
                }
        }
    }

    /**
     * The classifier result decides the recovery: 0 or 1 sends the user through the login flow
     * again, and any other value shows the mapped error message.
     */
    private fun handleFormError(formType: FormItem, error: Throwable) {
        when (ErrorResultMatcher.classifyError(error, 0)) {
            0, 1 -> startFormFlow(formType)
            else -> emitError(error)
        }
    }

    /**
     * A null form moves the UI to Empty and leaves fieldStates untouched. A non-null form becomes
     * Loaded, and every field in allFields gets a fresh state seeded from its title, replacing any
     * earlier states; with duplicate ids, associate keeps the last field's state.
     */
    private fun onFormLoaded(form: Form?) {
        if (form == null) {
            formUiState.update { DynamicFormState.Empty }
        } else {
            formUiState.update { DynamicFormState.Loaded(form) }

            // Initialize field states for loaded form
            val initialStates = form.allFields.associate { field ->
                field.id to DynamicFieldState(inputValue = field.title)
            }
            fieldStates.value = initialStates
        }
    }

    /**
     * Ignored unless a form is Loaded. The edited field's input is replaced, then the whole map
     * goes to applyFormValues together with the form, and its return value becomes the new field
     * states.
     */
    fun updateFieldValue(fieldId: String, value: String) {
        val state = formUiStateFlow.value as? DynamicFormState.Loaded ?: return

        fieldStates.update { states ->
            val field = states[fieldId] ?: return@update states
            val updatedField = field.copy(inputValue = value)

            val updatedStates = states.toMutableMap()
            updatedStates[fieldId] = updatedField

            validateFieldsUseCase.applyFormValues(
                state.form,
                updatedStates,
            )
        }
    }

    /**
     * Starts login, optionally as reauthentication, inside a Login span and suspends until the
     * login result arrives. On success it runs onAuthSuccessAction if one is given, or else loads
     * the form with login-error handling, so a later load failure also goes through
     * processLoginError. On failure processLoginError runs before the span ends with the error.
     */
    fun startFormFlow(
        formType: FormItem,
        isReauthentication: Boolean = false,
        onAuthSuccessAction: (() -> Unit)? = null,
    ): Job {
        return viewModelScope.launch {
            val spanEvent = SpanEvent.Login(formType)
            perfMonitor.startSpan(spanEvent)
            login.login(isReauthentication)
            login.awaitLoginResult()
                .onSuccess {
                    if (onAuthSuccessAction == null) {
                        launchForm(formType = formType, onError = ::processLoginError)
                    } else {
                        onAuthSuccessAction()
                    }
                    perfMonitor.endSpan(spanEvent)
                }
                .onFailure { error ->
                    processLoginError(error)
                    perfMonitor.endSpan(spanEvent, error)
                }
        }
    }

    /**
     * Always moves the UI to Empty first; an AuthLoginException then emits LoginCanceled, while
     * any other error replaces Empty with an Error state.
     */
    private fun processLoginError(error: Throwable) {
        onFormLoaded(null)
        if (error is AuthLoginException) {
            eventState.value = EventState(DynamicFormEvent.LoginCanceled)
        } else {
            emitError(error)
        }
    }

    private fun emitError(error: Throwable) {
        formUiState.update { DynamicFormState.Error(mapErrorMessage(error)) }
    }

    /**
     * Logs at verbose level and returns the string resource id chosen by the error message
     * provider.
     */
    private fun mapErrorMessage(error: Throwable): Int {
        Timber.v(error, "Loading dynamic form failed")
        return errorMessageProvider.errorStringId(error)
    }

    fun openDeeplink(event: DynamicFormEvent.LaunchDeeplink, activity: Activity) {
        deeplinkLauncher.launchDeepLink(
            activity,
            event.uri,
            event.extraParams,
            null,
        )
    }

    /**
     * True only when the configured URL is non-null and has non-whitespace content; for example, a
     * null or "  " URL gives false.
     */
    fun hasConfiguredUrl(): Boolean = config.getContactDetailsUrl().isNullOrBlank().not()

    fun openUrl(url: String) {
        uriLauncher.openUrl(url)
    }

    /**
     * Registers a listener on the tracker; the cancel click event is built inside the lambda from
     * whatever page view id the tracker passes in.
     */
    fun reportCancel() {
        pageViewEventReporterHelper.setEventListener { pageId ->
            PageEvent(
                pageViewId = pageId,
                type = PageEvent.Type(
                    name = "CANCEL_BUTTON_CLICKED",
                    description = "User clicked on the cancel button",
                ),
            )
        }
    }

    fun trackPageView(pageId: PageId) {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                pageId = pageId,
            ),
        )
    }

    /**
     * Uses the same listener mechanism as reportCancel, with the event carrying the validation
     * outcome.
     */
    private fun reportValidationEvent(validationResult: ValidationResult) {
        pageViewEventReporterHelper.setEventListener { pageId ->
            createSaveDetailsEvent(
                pageViewId = pageId,
                validationResult = validationResult,
            )
        }
    }

    private fun forwardPageViewId(pageViewId: UUID) {
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
    }

    /**
     * Index, in allFields order, of the first field whose state has an error message, or -1 if
     * none has; fields missing from the map count as error-free.
     */
    private fun Form.findFirstErrorIndex(fieldsStates: Map<String, DynamicFieldState>): Int {
        return allFields.indexOfFirst { field ->
            fieldsStates[field.id]?.errorMessage != null
        }
    }

    /**
     * A valid result yields a status=true attribute followed by one attribute per completed field
     * telling whether its value is non-blank; for example, fields a="x" and b="" give status=true,
     * a=true, b=false. An invalid result yields only status=false, with no per-field attributes.
     */
    private fun createSaveDetailsEvent(
        pageViewId: UUID,
        validationResult: ValidationResult,
    ): AnalyticsEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(
                name = "SAVE_DETAILS_BUTTON_CLICKED",
                description = "The user clicked on 'Done' when the phone and age confirmation was requested",
            ),
            attributes = when (validationResult) {
                is ValidationResult.ValidResult -> {
                    listOf(PageEvent.PageAttribute("status", true.toString())) +
                        validationResult.completedForm.fields.map { field ->
                            PageEvent.PageAttribute(field.key, field.value.isNotBlank().toString())
                        }
                }

                is ValidationResult.InvalidResult -> {
                    listOf(
                        PageEvent.PageAttribute("status", false.toString()),
                    )
                }
            },
        )
    }

    /**
     * Sets the Error state directly, replacing whatever form was loaded.
     */
    fun showError(@StringRes stringRes: Int) {
        formUiState.value = DynamicFormState.Error(stringRes)
    }

    /**
     * Remembers the loaded form before switching to Loading, so that a validation rejection can
     * restore it. The update runs inside a Save span with the same cancellation rule as
     * launchForm; success emits Submitted and failure goes to onFormLoadFailed.
     */
    fun submitForm(
        formType: FormItem,
        completedForm: CompletedForm,
    ): Job {
        return viewModelScope.launch {
            val oldForm = (formUiState.value as? DynamicFormState.Loaded)?.form
            formUiState.update { DynamicFormState.Loading }

            val spanEvent = SpanEvent.Save(formType)
            perfMonitor.startSpan(spanEvent)
            val result = try {
                submitFormUseCase.updateContactDetails(formType, completedForm)
                Result.success(Unit)
            } catch (exception: CancellationException) {
                throw exception
            } catch (t: Throwable) {
                Result.failure(t)
            }
            result
                .onSuccess {
                    emitDismissed()
                    perfMonitor.endSpan(spanEvent)
                }
                .onFailure { error ->
                    onFormLoadFailed(error, oldForm)
                    perfMonitor.endSpan(spanEvent, error)
                }
        }
    }

    /**
     * Leaves a retry breadcrumb and restarts the form without the initial flag, so even a Loaded
     * form is reloaded.
     */
    fun trackFormSubmitted(formType: FormItem) {
        perfMonitor.leaveBreadcrumb(BreadcrumbEvent.TryAgainClick(formType))
        startForm(formType)
    }

    /**
     * A ContactDetailsValidationException with a remembered form restores that form, sets each
     * field's error to the exception's message for its id, clears the errors of fields not listed,
     * and then emits a scroll to the first error. Without an old form, or for any other error, the
     * UI shows an error state.
     */
    private fun onFormLoadFailed(t: Throwable, oldForm: Form?) {
        if (t is ContactDetailsValidationException && oldForm != null) {
            formUiState.value = DynamicFormState.Loaded(oldForm)
            fieldStates.update { states ->
                states.mapValues { (fieldId, state) ->
                    val errorMessage = t.invalidFields[fieldId]

                    state.copy(errorMessage = errorMessage)
                }
            }
            val index = oldForm.findFirstErrorIndex(fieldsStates = fieldStates.value)
            eventState.value = EventState(DynamicFormEvent.ScrollToFirstError(index))
        } else {
            emitError(t)
        }
    }

    private fun emitDismissed() {
        eventState.update {
            EventState(DynamicFormEvent.Submitted)
        }
    }

    /**
     * Observation runs in viewModelScope, and each received model replaces the stored content
     * block.
     */
    fun launchContentBlock() = viewModelScope.launch {
        contentBlockViewModelDelegate.observeContentBlock(viewModelScope, ::onContentBlockReceived)
    }

    private fun onContentBlockReceived(contentBlockUiModel: ContentBlockUiModel) {
        contentBlockState.update { contentBlockUiModel }
    }

    /**
     * Does nothing when no block is stored, when it has no content block or when that block has no
     * uri. The params always carry the content block source and add sourceEventId only when a page
     * view id has been captured. The link is emitted as a LaunchDeeplink event, the same type
     * openDeeplink takes.
     */
    fun openContentBlockLink() {
        val contentBlockUiModel = contentBlockState.value ?: return
        val contentBlock = contentBlockUiModel.contentBlock ?: return
        val pageViewId = pageViewIdFlow.value?.let { contentBlockViewModelDelegate.sourceEventId(it) }
        val params = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (pageViewId != null) {
                put("sourceEventId", pageViewId)
            }
        }

        contentBlock.uri?.let { eventUri ->
            viewModelScope.launch {
                eventState.value = EventState(DynamicFormEvent.LaunchDeeplink(eventUri, params))
            }
        }
    }

    /**
     * Only field ids whose state has an error message are recorded, and no breadcrumb is left when
     * there are none.
     */
    private fun trackInvalidFields(formType: FormItem, validationResult: ValidationResult.InvalidResult) {
        val invalidFieldsId = validationResult.fieldStates
            .filter { it.value.errorMessage != null }
            .keys

        if (invalidFieldsId.isNotEmpty()) {
            perfMonitor.leaveBreadcrumb(BreadcrumbEvent.FormValidationError(formType, invalidFieldsId))
        }
    }

    /** Makes the view model of a form loaded and submitted through the given use cases (over a form activity's own [DynamicFormProvider]). */
    @AssistedFactory
    fun interface Factory {
        /**
         * The two arguments become the loader used by launchForm and the updater used by
         * submitForm.
         */
        fun create(loadFormUseCase: ContactDetailsSaver, submitFormUseCase: ContactDetailsUpdater): ContactDetailsDynamicViewModel
    }
}
