package com.renmero.mobile.android.lib.common.uri;

import javax.inject.Inject;

/**
 * The screens' custom tab link handler (their customTabUriHandler, given to Compose as LocalUriHandler): a link that
 * the content opens goes to a custom tab through the navigator.
 */
public final class DeepLinkHandlerImpl implements DeepLinkHandler {
    public final UriNavigator uriNavigator;

    @Inject
    public DeepLinkHandlerImpl(UriNavigator uriNavigator) {
        this.uriNavigator = uriNavigator;
    }

    @Override
    public void openUri(String uri) {
        this.uriNavigator.openUrl(uri);
    }
}
