/*
 * Hosts a dynamic contact-details form in Compose. FormHost starts the form once, collects the
 * view model's state flows and passes them, with callbacks, to DynamicFormScreen. View model
 * events open deep links, scroll to and focus the first invalid field, or close the form. The form
 * type picks the page-view tracking: a DataSource is tracked on every resume, and a FormNavigation
 * is tracked when its state becomes Loaded. Focus requesters are keyed by field id, and scrolling
 * relies on list item indexes lining up with the form's allFields order.
 */
@file:JvmName("DynamicFormHost")

package com.renmero.mobile.android.feature.contactdetails.dynamic.ui

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsSaver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsUpdater
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormNavigation
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormState
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.DynamicFormScreen
import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** The screen's form view model from Hilt's factory, loading and submitting through the app's contact details repository. */
@Composable
fun contactDetailsDynamicViewModel(): ContactDetailsDynamicViewModel {
    // The saver and the updater are built around the same singleton repository instance, which is
    // reached through the entry point. The factory lambda supplies both to the view model's
    // assisted constructor.
    val repository = EntryPointAccessors.fromApplication(LocalContext.current, FormRepositoryEntryPoint::class.java).contactDetailsRepository()
    return hiltViewModel<ContactDetailsDynamicViewModel, ContactDetailsDynamicViewModel.Factory> { it.create(ContactDetailsSaver(repository), ContactDetailsUpdater(repository)) }
}

/**
 * Lets composable code read the singleton-scoped ContactDetailsRepository binding without being an
 * injected class.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FormRepositoryEntryPoint {
    fun contactDetailsRepository(): ContactDetailsRepository
}

@Suppress("LongParameterList")
@Composable
fun FormHost(
    isUrlLinkEnabled: Boolean,
    title: String,
    formType: FormItem,
    onError: (() -> Unit)? = null,
    isEnabled: Boolean = false,
    closeForm: () -> Unit = {},
    onValidationSuccess: ((completedForm: CompletedForm) -> Unit)? = null,
    onPageDisplayed: () -> Unit = {},
    viewModel: ContactDetailsDynamicViewModel = contactDetailsDynamicViewModel(),
    content: @Composable () -> Unit = {},
) {
    // The Unit key makes this run once each time FormHost enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startForm(formType, true)
    }
    // Without a caller-supplied handler the validated form is submitted by the view model
    val onValidation: (CompletedForm) -> Unit =
        onValidationSuccess ?: { completedForm -> viewModel.submitForm(formType, completedForm) }
    // With no caller handler, a load error shows the generic error message through the view model.
    val onLoadError: () -> Unit = onError ?: { viewModel.showError(ResourceIds.errorMessage) }

    val activity = LocalActivity.current
    // This is null when no dispatcher owner is provided, and then a back click only reports the
    // cancel.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    val formState by viewModel.formUiStateFlow.collectAsStateWithLifecycle()
    val fieldStates by viewModel.fieldStatesFlow.collectAsStateWithLifecycle()
    val contentBlockState by viewModel.contentBlockFlow.collectAsStateWithLifecycle()
    val events by viewModel.events.collectAsStateWithLifecycle()

    val lazyListState = rememberLazyListState()
    // The map stays empty until the form is Loaded, so focus requests before then find nothing.
    val focusRequesterMap = rememberFocusRequesterMap(formState)

    DynamicFormEventListener(
        eventState = events,
        launchDeepLink = { event -> if (activity != null) viewModel.openDeeplink(event, activity) },
        scrollToFirstError = { scrollToFocus(it, lazyListState, formState, focusRequesterMap) },
        onFormComplete = closeForm,
    )
    when (formType) {
        is DataSource -> OnResumeListener(viewModel)
        is FormNavigation -> OnFormLoadedListener(formState, onPageDisplayed, viewModel)
    }
    DynamicFormScreen(
        title = title,
        state = formState,
        fieldStates = fieldStates,
        contentBlock = contentBlockState,
        isEnabled = isEnabled,
        contentBlockContent = content,
        onUpdateField = { id, data -> viewModel.updateFieldValue(id, data) },
        onSubmit = { viewModel.validateAndSubmit(formType, true, onValidation) },
        onCancel = { viewModel.trackFormOpened(formType) },
        onLoad = onLoadError,
        onRetryClick = { viewModel.trackFormSubmitted(formType) },
        onContentBlockClick = { viewModel.openContentBlockLink() },
        onBackClick = {
            viewModel.reportCancel()
            onBackPressedDispatcher?.onBackPressed()
        },
        isWebViewDefined = isUrlLinkEnabled && viewModel.hasConfiguredUrl(),
        lazyListState = lazyListState,
        focusRequesters = focusRequesterMap,
        isEmbedded = !formType.isInternal,
        footerContent = { SaltNotifications(viewModel) },
    )
}

@Composable
fun OnResumeListener(viewModel: ContactDetailsDynamicViewModel) {
    // This runs on every transition to RESUMED, so returning from another screen logs the page
    // view again. The required onPauseOrDispose block has nothing to undo.
    LifecycleResumeEffect(Unit) {
        viewModel.trackPageView(PageId.CUSTOMER_DETAILS)
        onPauseOrDispose { /* Nothing. */ }
    }
}

@Composable
fun OnFormLoadedListener(
    formState: DynamicFormState,
    onFormLoaded: () -> Unit,
    viewModel: ContactDetailsDynamicViewModel,
) {
    // Keying on formState relaunches the effect on every state change, but tracking and the
    // callback fire only for Loaded. For example, Loading then Loaded fires once, and a later
    // unequal Loaded fires again.
    LaunchedEffect(formState) {
        if (formState is DynamicFormState.Loaded) {
            viewModel.trackPageView(PageId.USER_DETAILS_FORM)
            onFormLoaded()
        }
    }
}

@Composable
fun rememberFocusRequesterMap(formState: DynamicFormState): Map<String, FocusRequester> {
    if (formState !is DynamicFormState.Loaded) {
        return emptyMap()
    }
    val fieldIds = formState.form.allFields.map { it.id }
    // Keying on the id list reuses the requesters while the ids are equal. If any id changes, a
    // fresh requester is made for every field.
    return remember(fieldIds) {
        fieldIds.associateWith { FocusRequester() }
    }
}

private suspend fun scrollToFocus(
    index: Int,
    lazyListState: LazyListState,
    formState: DynamicFormState,
    focusRequesterMap: Map<String, FocusRequester>,
) {
    // An index of -1 means there is no field to scroll to, so nothing happens.
    if (index != -1) {
        lazyListState.animateScrollToItem(index)
        // Focus is requested only after the scroll animation finishes, so the target item is
        // composed. Index 3 focuses allFields[3]. An index past the end, or a state that is not
        // Loaded, focuses nothing.
        val fields = (formState as? DynamicFormState.Loaded)?.form?.allFields
        val focusedFieldId = fields?.getOrNull(index)?.id
        focusRequesterMap[focusedFieldId]?.requestFocus()
    }
}
