/*
 * Thin layer over KoreaAddressApi. Its search is a suspend-style call that returns the API result
 * or a suspension marker through the continuation.
 */
package com.renmero.mobile.android.feature.address.korea.data.datasource.network;

import com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto.AddressKoreaLookupDto;

import kotlin.coroutines.Continuation;

public final class KoreaAddressNetworkSource {

    /**
     * Set to 8 in the static initializer. KoreaAddressRepository.PAGE_SIZE reads it when that
     * class loads.
     */
    public static final int PAGE_SIZE;

    public final KoreaAddressApi service;

    static {
        PAGE_SIZE = 8;
    }

    @javax.inject.Inject
    public KoreaAddressNetworkSource(KoreaAddressApi koreaAddressApi) {
        this.service = koreaAddressApi;
    }

    /**
     * Lookup goes in an AddressKoreaLookupDto object, while key, term and page are passed as separate
     * arguments.
     */
    public final Object search(String key, String term, int page, String lookup, Continuation continuation) {
        return this.service.searchByTerm(key, term, page, new AddressKoreaLookupDto(lookup), continuation);
    }
}
