/*
 * Adds a search that also takes an AddressFlow; AddressLookupUseCase.lookup calls it in place of
 * searchAddresses when its source implements this interface.
 */
package com.renmero.mobile.android.feature.address.search.data;

import com.renmero.mobile.android.lib.address.domain.AddressFlow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AddressLookupSource extends AddressSearchSource {
    Object searchAddressesByMode(@NotNull String query, @NotNull AddressFlow addressFlow, @NotNull Continuation continuation);
}
