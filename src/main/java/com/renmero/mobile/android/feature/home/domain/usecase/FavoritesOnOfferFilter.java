package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FavoritesOnOfferFilter {
    public static final int MAX_LIST_SIZE;
    public final IsFeatureEnabledUseCase featureFlags;

    static {
        MAX_LIST_SIZE = 8;
    }

    public FavoritesOnOfferFilter(IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        isFeatureEnabledUseCase.getClass();
        this.featureFlags = isFeatureEnabledUseCase;
    }

    public final List filter(List list) {
        // A null list throws NullPointerException here, even when the experiment is off.
        list.getClass();
        // With the experiment off, the input is never scanned and CollectionsKt.emptyList() is returned.
        if (!this.featureFlags.isEnabled(FeatureFlag.EXPERIMENT_FAVORITES_ON_OFFER)) {
            return CollectionsKt.emptyList();
        }
        Collection matching = new ArrayList<>();
        for (Object item : (Iterable) list) {
            ProductItem product = (ProductItem) item;
            if (product.isFavorite() && product.isOnOffer()) {
                matching.add(item);
            }
        }
        // The size threshold below applies to this call's result. A result of 5 falls back to
        // CollectionsKt.emptyList(), while 6 or more is returned unchanged.
        List limited = CollectionsKt.take(matching, 20);
        // Too few matches: show nothing rather than a short list
        if (limited.size() < 6) {
            limited = null;
        }
        return limited == null ? CollectionsKt.emptyList() : limited;
    }
}
