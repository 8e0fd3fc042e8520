/*
 * Wraps an injected UriNavigator so that openUri passes its string unchanged to openUrl.
 * NAVIGATION_CODE is a constant that DeliveryPassWebNavigator copies into its own field.
 */
package com.renmero.mobile.android.feature.deliverypass.ui.navigation;

import com.renmero.mobile.android.lib.common.uri.UriNavigator;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class DeliveryPassUriHandler {
    public final UriNavigator uriOpener;
    public static final int NAVIGATION_CODE = 8;

    @Inject
    public DeliveryPassUriHandler(@NotNull UriNavigator uriOpener) {
        this.uriOpener = uriOpener;
    }

    public final void openUri(@NotNull String url) {
        this.uriOpener.openUrl(url);
    }
}
