/*
 * Turns a relative image path and a pixel size into an absolute image URL by building a
 * server-relative query path and passing it to the injected StringTransformer.
 */
package com.renmero.mobile.android.feature.common.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.k;

import com.renmero.mobile.android.lib.common.network.StringTransformer;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import javax.inject.Inject;

public final class ImageUrlBuilder implements UrlBuilder {
    @NonNull
    public final StringTransformer urlResolver;

    @NonNull
    public final String imageFormat;

    @Inject
    public ImageUrlBuilder(@NonNull StringTransformer urlResolver) {
        this.urlResolver = urlResolver;
        this.imageFormat = "webp";
    }

    @Override
    @Nullable
    public String buildUrl(@NonNull String relativeImageUrl, int size) {
        // Width and height share one size, so "a/b" with 200 gives
        // "v2/images/a/b?format=webp&width=200&height=200".
        String imageUrl = "v2/images/" + relativeImageUrl + "?format=" + imageFormat + "&width=" + size + "&height=" + size;
        String serverAddress = urlResolver.transform(imageUrl);

        // Null means the transformer had no server to resolve against, and null is passed on to
        // the caller.
        if (serverAddress == null) {
            k.a("Server not set!");
            return null;
        }

        return serverAddress;
    }
}
