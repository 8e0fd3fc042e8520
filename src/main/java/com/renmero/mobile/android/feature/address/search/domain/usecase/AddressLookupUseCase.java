/*
 * Runs a free-text address lookup on the injected AddressSearchSource and returns a list of
 * AutoCompleteResult through the continuation. It adds the current AddressFlow when the source can
 * take it.
 */
package com.renmero.mobile.android.feature.address.search.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.address.search.data.AddressLookupSource;
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource;
import com.renmero.mobile.android.lib.address.domain.AddressSupplier;
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class AddressLookupUseCase {

    /**
     * Invoked on each lookup, but only when the source is an AddressLookupSource; a plain source
     * never reads it.
     */
    @NotNull
    public final AddressSupplier modeProvider;

    @NotNull
    public final AddressSearchSource source;

    @Inject
    public AddressLookupUseCase(@NotNull AddressSearchSource addressSearchSource, @NotNull AddressSupplier addressSupplier) {
        this.source = addressSearchSource;
        this.modeProvider = addressSupplier;
    }

    public final Object lookup(@NotNull String str, @NotNull Continuation<? super List<AutoCompleteResult>> continuation) {
        AddressSearchSource addressSearchSource = this.source;
        // The flow is read per call, so each search uses the mode current at that moment. A source
        // without the lookup interface falls back to searchAddresses with the query alone.
        return addressSearchSource instanceof AddressLookupSource ? ((AddressLookupSource) addressSearchSource).searchAddressesByMode(str, this.modeProvider.invoke(), continuation) : addressSearchSource.searchAddresses(str, continuation);
    }
}
