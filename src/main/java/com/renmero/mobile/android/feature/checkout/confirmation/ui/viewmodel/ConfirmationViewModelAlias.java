package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

public abstract class ConfirmationViewModelAlias {

    // Fully qualified name of the confirmation view model class.
    public static String viewModelAlias = "com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.q";
}
