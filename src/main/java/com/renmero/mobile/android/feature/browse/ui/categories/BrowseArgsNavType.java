/*
 * Navigation argument type that carries BrowseCategoriesArgs between destinations. Inside a Bundle
 * the value travels as a Parcelable. Inside a route string it travels as JSON from the class's
 * kotlinx serializer, URI-encoded. The static instance gives callers one shared object to use for
 * this type.
 */
package com.renmero.mobile.android.feature.browse.ui.categories;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavType;

import kotlinx.serialization.SerializationStrategy;

public final class BrowseArgsNavType extends NavType {
    public static final BrowseArgsNavType instance = new BrowseArgsNavType();

    /**
     * Passing false marks the argument as non-nullable.
     */
    public BrowseArgsNavType() {
        super(false);
    }

    @Override
    public String getName() {
        return "args";
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        putArgs(bundle, key, (BrowseCategoriesArgs) value);
    }

    @Override
    public String serializeAsValue(Object value) {
        return serializeValue((BrowseCategoriesArgs) value);
    }

    @Override
    public BrowseCategoriesArgs get(Bundle bundle, String key) {
        // BundleCompat uses the type-safe getParcelable on newer platforms and the older untyped
        // call otherwise.
        return androidx.core.os.BundleCompat.getParcelable(bundle, key, BrowseCategoriesArgs.class);
    }

    @Override
    public BrowseCategoriesArgs parseValue(String value) {
        // Decodes the string as JSON with the default Json configuration, through the same
        // serializer that serializeValue encodes with.
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        json.getSerializersModule();
        return (BrowseCategoriesArgs) json.decodeFromString((kotlinx.serialization.DeserializationStrategy) BrowseCategoriesArgs.Companion.serializer(), value);
    }

    public void putArgs(Bundle bundle, String key, BrowseCategoriesArgs value) {
        bundle.putParcelable(key, value);
    }

    public String serializeValue(BrowseCategoriesArgs value) {
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        json.getSerializersModule();
        // The JSON is URI-encoded so that characters such as slashes, braces or quotes can sit
        // inside a route.
        return Uri.encode(json.encodeToString((SerializationStrategy) BrowseCategoriesArgs.Companion.serializer(), value));
    }
}
