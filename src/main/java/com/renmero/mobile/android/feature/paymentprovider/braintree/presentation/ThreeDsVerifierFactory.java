package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.braintreepayments.api.threedsecure.n;
import com.braintreepayments.api.threedsecure.o;

import org.jetbrains.annotations.NotNull;

/**
 * Activity and fragment hosts share the same configuration, and each call returns a new verifier.
 */
public final class ThreeDsVerifierFactory {
    @NotNull
    public final n createActivityVerifier(@NotNull FragmentActivity activity, @NotNull o configuration) {
        return new n(activity, configuration);
    }

    @NotNull
    public final n createFragmentVerifier(@NotNull Fragment fragment, @NotNull o configuration) {
        return new n(fragment, configuration);
    }
}
