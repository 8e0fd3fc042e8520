/*
 * Entry point installed in the fragment component; calling it injects the send-email sheet's
 * fields.
 */
package com.renmero.mobile.android.feature.email.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SendEmailSheetInjector {
    void injectSendEmailSheet(SendEmailBottomSheetDialogFragment fragment);
}
