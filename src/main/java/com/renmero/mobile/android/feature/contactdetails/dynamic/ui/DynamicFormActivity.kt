package com.renmero.mobile.android.feature.contactdetails.dynamic.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsSaver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsUpdater
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormNavigation
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFormProvider
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.DynamicFormState
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.Form
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

/**
 * An activity showing one dynamic form, which the subclass's [createFormProvider] loads and submits, drawn by the
 * built Compose form (FormHost) under the activity's title. The hooks are called as their names say: [onFormLoaded]
 * each time a loaded form is shown, [onFormSubmitted] once the form is submitted, and [onFormSkipped] when there is
 * no form to fill in. By default a submitted form finishes with RESULT_OK and a skipped one finishes.
 */
abstract class DynamicFormActivity : BaseActivity() {

    @Inject
    lateinit var pageViewTracker: PageViewTracker

    @Inject
    lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCase

    private val dynamicFormViewModel by viewModels<ContactDetailsDynamicViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<ContactDetailsDynamicViewModel.Factory> { factory ->
            createFormProvider().let { factory.create(ContactDetailsSaver(it), ContactDetailsUpdater(it)) }
        }
    })

    private val formModel by lazy { DynamicFormActivityModel(dynamicFormViewModel, pageViewTracker, isFeatureEnabledUseCase) }

    private val screenTitle = mutableStateOf("")

    private var isSkipped = false

    /** The title until the activity sets its own. */
    abstract fun initialTitle(): String

    abstract fun createFormProvider(): DynamicFormProvider

    fun formViewModel(): DynamicFormActivityModel = formModel

    open fun onFormLoaded(form: Form) = Unit

    open fun onFormSubmitted() {
        setResult(RESULT_OK)
        finish()
    }

    open fun onFormSkipped() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = initialTitle()
        setContent {
            OspThemeContent {
                FormHost(
                    isUrlLinkEnabled = false,
                    title = screenTitle.value,
                    formType = FormNavigation.CheckoutNavigation,
                    // FormHost calls this while it holds no form (the form source gave none), on each composition
                    onError = ::skipOnce,
                    isEnabled = true,
                    closeForm = ::onFormSubmitted,
                    onPageDisplayed = { (dynamicFormViewModel.formUiStateFlow.value as? DynamicFormState.Loaded)?.let { onFormLoaded(it.form) } },
                    viewModel = dynamicFormViewModel,
                )
            }
        }
    }

    private fun skipOnce() {
        if (!isSkipped) {
            isSkipped = true
            onFormSkipped()
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        screenTitle.value = title?.toString().orEmpty()
    }
}
