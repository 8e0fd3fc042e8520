/*
 * Field-injection helper that stores the given DeepLinkLauncher in the fragment's
 * externalUriService field, replacing any earlier value.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

import com.renmero.mobile.android.core.util.DeepLinkLauncher;

public abstract class AddPaymentMethodFragmentMembersInjector {

    public static void injectFragmentField(
        AddPaymentMethodFragment fragment,
        DeepLinkLauncher deepLinkLauncher
    ) {
        fragment.externalUriService = deepLinkLauncher;
    }
}
