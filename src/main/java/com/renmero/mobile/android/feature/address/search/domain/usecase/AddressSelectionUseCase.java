/*
 * Resolves a chosen AutoCompleteResult to full address details by delegating to the source's
 * fetchAddressDetails, and returns exactly what that call returns.
 */
package com.renmero.mobile.android.feature.address.search.domain.usecase;

import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource;
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressSelectionUseCase {

    @NotNull
    public final AddressSearchSource source;

    public AddressSelectionUseCase(@NotNull AddressSearchSource addressSearchSource) {
        this.source = addressSearchSource;
    }

    @Nullable
    public final Object select(@NotNull AutoCompleteResult autoCompleteResult, @NotNull Continuation continuation) {
        return this.source.fetchAddressDetails(autoCompleteResult, continuation);
    }
}
