package com.renmero.mobile.android.feature.email.ui;

public interface SendEmailSheetInjector {
    /**
     * Implemented by the component that generatedComponent() returns.
     */
    void injectSendEmailSheet(SendEmailBottomSheetDialogFragment fragment);
}
