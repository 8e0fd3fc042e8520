/*
 * Searches addresses by postcode. search forwards the string and continuation to searchByPostcode
 * and returns its result unchanged, so the source given at construction decides who answers.
 */
package com.renmero.mobile.android.feature.address.search.domain.usecase;

import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchAddressUseCase {

    @NotNull
    public final AddressSearchSource source;

    public SearchAddressUseCase(@NotNull AddressSearchSource addressSearchSource) {
        this.source = addressSearchSource;
    }

    @Nullable
    public final Object search(@NotNull String str, @NotNull Continuation continuation) {
        return this.source.searchByPostcode(str, continuation);
    }
}
