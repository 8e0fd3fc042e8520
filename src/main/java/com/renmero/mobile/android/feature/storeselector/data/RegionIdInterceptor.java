package com.renmero.mobile.android.feature.storeselector.data;

import okhttp3.e0;
import okhttp3.k0;
import okhttp3.n0;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;

public final class RegionIdInterceptor implements e0 {
    public final StoreSelectionStorage repository;

    public RegionIdInterceptor(StoreSelectionStorage repository) {
        this.repository = repository;
    }

    @Override
    public n0 a(e0.a chain) {
        k0 request = chain.n();
        String selectedStoreId = this.repository.getSelectedStoreId();
        // The store id is read on every request, so a newly saved selection applies to the next
        // call. With none stored, the request proceeds unchanged.
        if (selectedStoreId != null) {
            k0 addRegionIdHeader = addRegionIdHeader(chain, selectedStoreId);
            // A null from the header builder also falls back to the original request.
            if (addRegionIdHeader != null) {
                request = addRegionIdHeader;
            }
        }
        n0 response = chain.b(request);
        return response;
    }

    public final k0 addRegionIdHeader(e0.a chain, String regionId) {
        k0.a builder = chain.n().j();
        builder.a("RetailerRegionId", regionId);
        return builder.b();
    }
}
