/*
 * Hosts a form screen driven by a DynamicFormProvider. It inflates the layout, observes the view
 * model's form state and one-shot events, and switches between the loading, error and form views.
 * User input lives in DynamicFormViewHolder. The activity copies it into formData on submit, when
 * invalid fields are shown and before finishing, saves the holder's current input to the instance
 * bundle, and re-applies it each time a form is shown. A submit is validated locally, and only a
 * valid form that needs no confirmation or is confirmed reaches onFormCompleted. A login request
 * started through the authentication launcher either reloads the form or closes the screen.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.archcomponents.exhaustive
import com.renmero.mobile.android.feature.contactdetails.R
import com.renmero.mobile.android.feature.contactdetails.databinding.ActivityDynamicFormBinding
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFormProvider
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldData
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldName
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldValue
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.Form
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FormState
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.InvalidField
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.ValidationResult
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.DynamicFormViewHolder
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.field.SavedDynamicFieldState
import javax.inject.Inject

abstract class DynamicFormBaseActivity : BaseActivity() {
    @Inject
    lateinit var factory: DynamicFormViewModel.Factory
    @Inject
    lateinit var authenticationLauncher: AuthenticationLauncher

    /**
     * Input captured from the holder, restored from the saved bundle, and re-applied in showForm;
     * null means there is nothing to restore.
     */
    private var formData: Map<FieldName, FieldData<FieldValue>>? = null
    /**
     * Created lazily on first access, here the observers in onCreate, so the subclass's
     * formProvider is read only after construction.
     */
    val viewModel by viewModels<DynamicFormViewModel> {
        ViewModelFactory {
            factory.create(formProvider)
        }
    }

    abstract val formProvider: DynamicFormProvider
    abstract val toolbarTitle: String

    lateinit var binding: ActivityDynamicFormBinding

    private lateinit var dynamicFormViewHolder: DynamicFormViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.content.form.submitButton.setOnButtonClickListener { onSubmitClick() }
        binding.content.form.cancelButton.setOnClickListener { onCancelClick() }

        // Restored before any form state is handled, so the first showForm after recreation can
        // re-apply the previous input.
        savedInstanceState?.getParcelable<SavedDynamicFieldState>(FORM_DATA_KEY)?.let { formData = it.data }

        dynamicFormViewHolder = DynamicFormViewHolder(binding.content.form.dynamicFormContainer)

        viewModel.formState.observe(
            this,
            Observer {
                handleResource(it)
            }
        )

        // A canceled login closes the screen. A login request starts the login flow with
        // LOGIN_REQUEST, and its result comes back in onActivityResult.
        viewModel.events.observe(
            this,
            EventObserver { event: DynamicFormViewModel.DynamicFormEvent ->
                when (event) {
                    DynamicFormViewModel.DynamicFormEvent.LoginCanceled -> finish()
                    DynamicFormViewModel.DynamicFormEvent.LoginAndLoadForm ->
                        authenticationLauncher.launch(this, LOGIN_REQUEST)
                }.exhaustive
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reads the holder rather than formData, so edits not yet submitted also survive
        // recreation.
        val currentInput = dynamicFormViewHolder.formData
        outState.putParcelable(FORM_DATA_KEY, SavedDynamicFieldState(currentInput))
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.fragment_container, fragment)
        }
    }

    /**
     * Only LOGIN_REQUEST is handled here; any result other than RESULT_OK, including a cancel,
     * finishes the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOGIN_REQUEST) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.loadForm()
                else -> finish()
            }
        }
    }

    /**
     * A null resource shows the generic error with retry. Incomplete renders the form and then
     * marks any invalid fields, Complete and Absent end the screen through overridable hooks, and
     * Idle leaves the views unchanged.
     */
    private fun handleResource(formStateResource: Resource<FormState>?) {
        if (formStateResource == null) {
            showError(R.string.generic_error)
            return
        }

        when (formStateResource) {
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.Success -> {
                val formState = formStateResource.data
                when (formState) {
                    is FormState.Incomplete -> {
                        showForm(formState.form)

                        if (formState.invalidFields.isNotEmpty()) {
                            showInvalidFields(formState.invalidFields)
                        }
                    }
                    is FormState.Complete ->
                        onCompleteState()
                    is FormState.Absent ->
                        onAbsentState()
                }
            }
            is Resource.Error -> showError(formStateResource.data)
            is Resource.Idle -> Unit
        }
    }

    open fun showForm(form: Form) {
        showToolbar(title = toolbarTitle, isHomeEnabled = true)

        binding.content.contentError.visibility = View.GONE
        binding.content.contentLoading.visibility = View.GONE
        binding.content.form.root.visibility = View.VISIBLE
        // The cancel button and its divider both follow isSubmitVisible, so they are shown or
        // hidden together.
        binding.content.form.cancelButton.visibility = if (viewModel.isSubmitVisible) View.VISIBLE else View.GONE
        binding.content.form.cancelDivider.visibility = if (viewModel.isSubmitVisible) View.VISIBLE else View.GONE

        dynamicFormViewHolder.showForm(form)
        // Applied after the holder shows the form, so the stored values go onto the fields just
        // built.
        formData?.let { dynamicFormViewHolder.restoreFormData(it) }
    }

    private fun showLoading() {
        binding.content.contentLoading.visibility = View.VISIBLE
        binding.content.contentError.visibility = View.GONE
        binding.content.form.root.visibility = View.GONE
    }

    /**
     * The error view's retry button reloads the form through the view model, the same as
     * retryForm.
     */
    fun showError(@StringRes message: Int) {
        binding.content.contentError.apply {
            bind(
                message,
                buttonText = R.string.retry,
                retryOnClickListener = {
                    viewModel.loadForm()
                }
            )

            visibility = View.VISIBLE
        }
        binding.content.form.root.visibility = View.GONE
        binding.content.contentLoading.visibility = View.GONE
    }

    fun onSubmitClick() {
        // formData is copied whatever the validation result, so the entered values are kept even
        // when the form is invalid.
        val validationResult = dynamicFormViewHolder.validate()
        formData = dynamicFormViewHolder.formData
        when (validationResult) {
            is ValidationResult.Valid -> {
                // An unconfirmed form is neither submitted nor reported
                if (isConfirmRequired && !dynamicFormViewHolder.isConfirmed) {
                    return
                }
                onFormCompleted(validationResult.completedForm)
            }
            is ValidationResult.Invalid ->
                if (validationResult.views.isNotEmpty()) {
                    // Only the first invalid view is scrolled to and focused.
                    scrollToView(validationResult.views[0])
                }
            else ->
                throw RuntimeException("Unknown type of ValidationResult")
        }
        // Reached for an Invalid result and for a Valid one that passed the confirmation check;
        // the early return skips it for an unconfirmed form.
        viewModel.onValidationResult(validationResult)
    }

    open fun onFormCompleted(completedForm: CompletedForm) {
        viewModel.submitCompletedForm(completedForm)
    }

    /**
     * When false, a valid form is passed to onFormCompleted without checking the holder's
     * confirmation.
     */
    open val isConfirmRequired: Boolean = true

    fun onCancelClick() {
        viewModel.cancel()
    }

    fun retryForm() {
        viewModel.loadForm()
    }

    fun clearSavedState() {
        formData = null
    }

    fun saveFormState() {
        // Called before formData is read, so the copy reflects whatever the holder prepares for
        // saving.
        dynamicFormViewHolder.prepareForSave()
        formData = dynamicFormViewHolder.formData
    }

    /**
     * Saves the current input and closes the screen; subclasses can override this to react
     * differently when no form is available.
     */
    open fun onAbsentState() {
        saveFormState()
        finish()
    }

    open fun onCompleteState() {
        saveFormState()
        finish()
    }

    /**
     * Posted to the view's message queue, so the scroll runs after pending layout work and
     * view.top reflects the laid-out position.
     */
    fun scrollToView(view: View) {
        binding.content.form.root.post {
            binding.content.form.root.scrollTo(0, view.top)
            view.requestFocus()
        }
    }

    private fun showInvalidFields(invalidFields: List<InvalidField>) {
        dynamicFormViewHolder.showInvalidFields(invalidFields)
        // Captured after showInvalidFields, so formData holds the values as they stand once
        // invalid fields are marked.
        formData = dynamicFormViewHolder.formData

        // Names are collected into a set, so a field reported more than once is highlighted once;
        // the first returned view is then scrolled to.
        val scrollToViews = dynamicFormViewHolder.highlightFields(invalidFields.map { it.name }.toSet())

        if (scrollToViews.isNotEmpty()) {
            scrollToView(scrollToViews[0])
        }
    }

    companion object {
        private const val FORM_DATA_KEY = "form_data"
        /**
         * Matched in onActivityResult to recognise the result of the login launched from the
         * events observer.
         */
        private const val LOGIN_REQUEST = 60
    }
}
