/*
 * Builds Braintree ThreeDSecureLauncher instances that deliver 3-D Secure results to the given
 * callback, hosted either by an activity or by a fragment.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.braintreepayments.api.threedsecure.ThreeDSecureLauncher;
import com.braintreepayments.api.threedsecure.ThreeDSecureLauncherCallback;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class ThreeDsVerifierFactory {
    @Inject
    public ThreeDsVerifierFactory() {
    }

    @NotNull
    public final ThreeDSecureLauncher createActivityVerifier(@NotNull FragmentActivity activity, @NotNull ThreeDSecureLauncherCallback configuration) {
        return new ThreeDSecureLauncher(activity, configuration);
    }

    @NotNull
    public final ThreeDSecureLauncher createFragmentVerifier(@NotNull Fragment fragment, @NotNull ThreeDSecureLauncherCallback configuration) {
        return new ThreeDSecureLauncher(fragment, configuration);
    }
}
