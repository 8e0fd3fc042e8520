/*
 * Adds a RetailerRegionId header to outgoing OkHttp requests when a store id is stored, reading
 * the id afresh on every request so a newly saved or cleared id takes effect on the next call.
 */
package com.renmero.mobile.android.feature.storeselector.data;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.renmero.mobile.android.lib.storeselector.data.StoreSelectionStorage;

public final class RegionIdInterceptor implements Interceptor {
    public final StoreSelectionStorage repository;

    public RegionIdInterceptor(StoreSelectionStorage repository) {
        this.repository = repository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        String selectedStoreId = this.repository.getSelectedStoreId();
        // With no stored id the original request goes through unchanged.
        if (selectedStoreId != null) {
            Request addRegionIdHeader = addRegionIdHeader(chain, selectedStoreId);
            if (addRegionIdHeader != null) {
                request = addRegionIdHeader;
            }
        }
        return chain.proceed(request);
    }

    public final Request addRegionIdHeader(Interceptor.Chain chain, String regionId) {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so an existing header of this name is kept next to the new one.
        builder.addHeader("RetailerRegionId", regionId);
        return builder.build();
    }
}
