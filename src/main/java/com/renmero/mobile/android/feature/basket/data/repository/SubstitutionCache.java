/*
 * Holds two in-memory lookups. substitutions maps a product id to a set of related ids, and
 * productIds is the set that containsId tests. saveAll and saveIds each replace one lookup
 * wholesale and set the loaded flag; clear empties both lookups.
 */
package com.renmero.mobile.android.feature.basket.data.repository;

import javax.inject.Singleton;
import javax.inject.Inject;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

@Singleton
public final class SubstitutionCache implements BasketCache {
    @Inject
    public SubstitutionCache() {
    }

    /**
     * Both lookups start empty, so before any save containsId returns false and getIds returns an
     * empty set.
     */
    public Map<String, Set<String>> substitutions = MapsKt.emptyMap();

    public Set<String> productIds = SetsKt.emptySet();

    /**
     * This flag becomes true after either save, and either one alone is enough to set it.
     */
    public boolean loaded;

    @Override
    public void clear() {
        substitutions = MapsKt.emptyMap();
        productIds = SetsKt.emptySet();
    }

    @Override
    public boolean containsId(@NonNull String productId) {
        return productIds.contains(productId);
    }

    @NonNull
    @Override
    public Set<String> getIds(@NonNull String productId) {
        Set<String> ids = substitutions.get(productId);
        // An unknown id yields an empty set, never null, so callers can iterate the result without
        // a check.
        return ids == null ? SetsKt.emptySet() : ids;
    }

    @Override
    public boolean isEmpty() {
        return loaded;
    }

    @Override
    public void saveAll(@NonNull Map substitutions) {
        this.substitutions = substitutions;
        this.loaded = true;
    }

    @Override
    public void saveIds(@NonNull Set productIds) {
        this.productIds = productIds;
        this.loaded = true;
    }
}
