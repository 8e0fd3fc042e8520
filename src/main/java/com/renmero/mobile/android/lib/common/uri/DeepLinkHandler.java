package com.renmero.mobile.android.lib.common.uri;

import androidx.compose.ui.platform.UriHandler;

/**
 * Declares no members of its own; every method it has comes from UriHandler.
 */
public interface DeepLinkHandler extends UriHandler {
}
