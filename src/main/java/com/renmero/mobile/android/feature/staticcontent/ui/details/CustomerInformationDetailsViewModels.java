/*
 * Rebuilds CustomerInformationDetailsFragmentArgs from a SavedStateHandle on each getViewModel
 * call; the class itself holds no state.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details;

import androidx.lifecycle.SavedStateHandle;

public final class CustomerInformationDetailsViewModels {

    @javax.inject.Inject

    public CustomerInformationDetailsViewModels() {
    }

    public final CustomerInformationDetailsFragmentArgs getViewModel(final SavedStateHandle savedStateHandle) {
        return CustomerInformationDetailsFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle);
    }
}
