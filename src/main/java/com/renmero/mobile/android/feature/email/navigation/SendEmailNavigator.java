/*
 * Abstraction for showing the send-email sheet over a given activity.
 */
package com.renmero.mobile.android.feature.email.navigation;

import androidx.fragment.app.FragmentActivity;

public interface SendEmailNavigator {
    void showSendEmailSheet(FragmentActivity fragmentActivity);
}
