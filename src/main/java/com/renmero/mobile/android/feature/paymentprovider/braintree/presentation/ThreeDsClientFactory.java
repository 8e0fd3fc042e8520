/*
 * Creates a Braintree ThreeDSecureClient for an activity and an authorization token.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.threedsecure.ThreeDSecureClient;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class ThreeDsClientFactory {
    @Inject
    public ThreeDsClientFactory() {
    }

    @NotNull
    public final ThreeDSecureClient createClient(@NotNull FragmentActivity activity, @NotNull String token) {
        return new ThreeDSecureClient(activity, token);
    }
}
