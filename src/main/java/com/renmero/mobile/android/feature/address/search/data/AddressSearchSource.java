/*
 * Contract for address data with three operations: free-text search, details for a chosen
 * AutoCompleteResult, and postcode search. Each takes a Kotlin Continuation and returns Object.
 */
package com.renmero.mobile.android.feature.address.search.data;

import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AddressSearchSource {
    Object searchAddresses(@NotNull String query, @NotNull Continuation continuation);

    Object fetchAddressDetails(@NotNull AutoCompleteResult autoCompleteResult, @NotNull Continuation continuation);

    Object searchByPostcode(@NotNull String postcode, @NotNull Continuation continuation);
}
