/*
 * Handles navigation routes by opening the send-email bottom sheet when the route is a
 * SendEmailBottomSheetNavigationParams, using that route's activity as the host.
 */
package com.renmero.mobile.android.feature.email.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.email.SendEmailBottomSheetNavigationParams;
import javax.inject.Inject;

public final class SendEmailNavigationHandler implements Navigator {
    public final SendEmailNavigator navigator;

    @Inject
    public SendEmailNavigationHandler(SendEmailNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(Navigator.Route to) {
        if (to instanceof SendEmailBottomSheetNavigationParams) {
            navigator.showSendEmailSheet(((SendEmailBottomSheetNavigationParams) to).getActivity());
            return;
        }
        // Any other route type opens nothing; the message is passed to tk.a instead.
        tk.a("This navigator requires SendEmailBottomSheetNavigationParams");
    }
}
