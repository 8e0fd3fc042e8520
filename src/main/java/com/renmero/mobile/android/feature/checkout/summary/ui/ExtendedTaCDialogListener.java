package com.renmero.mobile.android.feature.checkout.summary.ui;

/**
 * Called with the dialog fragment whose action fired.
 */
public interface ExtendedTaCDialogListener {
    void onExtendedTaCDialogAction(ExtendedTaCDialogFragment extendedTaCDialogFragment);
}
