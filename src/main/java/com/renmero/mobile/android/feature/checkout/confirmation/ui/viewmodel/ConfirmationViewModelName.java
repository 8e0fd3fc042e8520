package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

public abstract class ConfirmationViewModelName {

    // Fully qualified name of the confirmation view model class.
    public static String viewModelClassName = "com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.q";
}
