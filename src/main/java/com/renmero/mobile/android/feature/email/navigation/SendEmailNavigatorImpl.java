/*
 * Shows the send-email sheet by creating a fresh fragment instance on each call and showing it
 * through the activity's support fragment manager.
 */
package com.renmero.mobile.android.feature.email.navigation;

import androidx.fragment.app.FragmentActivity;

import com.renmero.mobile.android.feature.email.ui.SendEmailBottomSheetDialogFragment;
import javax.inject.Inject;

public final class SendEmailNavigatorImpl implements SendEmailNavigator {
    @Inject
    public SendEmailNavigatorImpl() {
    }


    @Override
    public void showSendEmailSheet(FragmentActivity fragmentActivity) {
        // The fixed tag lets the sheet be found by tag later; repeated calls each show a new
        // instance.
        SendEmailBottomSheetDialogFragment.Companion.newInstance()
                .show(fragmentActivity.getSupportFragmentManager(), "SendEmailBottomSheetDialogFragment");
    }
}
