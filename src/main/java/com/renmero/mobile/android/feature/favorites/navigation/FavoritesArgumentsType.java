package com.renmero.mobile.android.feature.favorites.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.navigation.NavType;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * Navigation type for FavoritesArguments. Bundles hold it as a Parcelable, and route strings hold
 * it as URI-encoded JSON. Null values are allowed.
 */
public final class FavoritesArgumentsType extends NavType {
    public static final com.renmero.mobile.android.feature.favorites.navigation.FavoritesArgumentsType INSTANCE;

    static {
        INSTANCE = new FavoritesArgumentsType();
    }

    public FavoritesArgumentsType() {
        super(true);
    }

    @Override
    public String getName() {
        return "favorites_args";
    }

    @Override
    public void put(final Bundle bundle, final String key, final Object value) {
        this.putArguments(bundle, key, (FavoritesArguments)value);
    }

    @Override
    public String serializeAsValue(final Object value) {
        return this.encodeArguments((FavoritesArguments)value);
    }

    @Override
    public FavoritesArguments get(final Bundle bundle, final String key) {
        // BundleCompat gives the typed Parcelable lookup on every supported API level.
        return BundleCompat.getParcelable(bundle, key, FavoritesArguments.class);
    }

    @Override
    public FavoritesArguments parseValue(final String value) {
        final Json json = Json.Default;
        // Route values are encoded by encodeArguments and already URI-decoded by the navigation
        // library, so the JSON text is parsed as it arrives.
        final String decoded = value;
        json.getSerializersModule();
        return (FavoritesArguments)json.decodeFromString((DeserializationStrategy)FavoritesArguments.Companion.serializer(), decoded);
    }

    public void putArguments(final Bundle bundle, final String key, final FavoritesArguments favoritesArguments) {
        bundle.putParcelable(key, favoritesArguments);
    }

    public String encodeArguments(final FavoritesArguments favoritesArguments) {
        final Json json = Json.Default;
        json.getSerializersModule();
        // JSON first, then URI encoding, so quotes, braces and slashes cannot split the route.
        // The navigation library undoes the URI encoding before parseValue reads the JSON.
        return Uri.encode(json.encodeToString((SerializationStrategy)FavoritesArguments.Companion.serializer(), favoritesArguments));
    }
}
