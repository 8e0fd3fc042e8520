package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation;

import androidx.fragment.app.d1;

import com.braintreepayments.api.threedsecure.k;

import org.jetbrains.annotations.NotNull;

public final class ThreeDsClientFactory {
    @NotNull
    public final k createClient(@NotNull d1 activity, @NotNull String token) {
        return new k(activity, token);
    }
}
