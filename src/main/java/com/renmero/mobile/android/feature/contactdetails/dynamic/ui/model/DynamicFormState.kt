/*
 * Screen states for the dynamic form: a loaded Form, empty, loading, or an error held as a string
 * resource id.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model

import androidx.annotation.StringRes
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form

sealed class DynamicFormState {
    internal data class Loaded(val form: Form) : DynamicFormState()

    data object Empty : DynamicFormState()
    data object Loading : DynamicFormState()

    data class Error(@StringRes val messageRes: Int) : DynamicFormState()
}
