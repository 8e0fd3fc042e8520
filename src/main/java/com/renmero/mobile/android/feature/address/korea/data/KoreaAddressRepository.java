/*
 * Runs a Korea address search by adding the first configured search key to the caller's term, page
 * and lookup and forwarding them to the network source as a suspend call.
 */
package com.renmero.mobile.android.feature.address.korea.data;

import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressNetworkSource;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class KoreaAddressRepository {

    /**
     * Copies the network source's page size of 8.
     */
    public static final int PAGE_SIZE = KoreaAddressNetworkSource.PAGE_SIZE;
    public final KoreaAddressNetworkSource api;
    public final ConfigModel config;

    @javax.inject.Inject
    public KoreaAddressRepository(KoreaAddressNetworkSource koreaAddressNetworkSource, ConfigModel configModel) {
        this.api = koreaAddressNetworkSource;
        this.config = configModel;
    }

    /**
     * CollectionsKt.first throws NoSuchElementException when getKoreaAddressSearchKeys is empty,
     * so at least one key must be configured.
     */
    public final Object search(String term, int page, String lookup, Continuation continuation) {
        return this.api.search(CollectionsKt.first(this.config.getKoreaAddressSearchKeys()), term, page, lookup, continuation);
    }
}
