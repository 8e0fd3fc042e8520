package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.threedsecure.k;

import org.jetbrains.annotations.NotNull;

public final class ThreeDsClientFactory {
    @NotNull
    public final k createClient(@NotNull FragmentActivity activity, @NotNull String token) {
        return new k(activity, token);
    }
}
