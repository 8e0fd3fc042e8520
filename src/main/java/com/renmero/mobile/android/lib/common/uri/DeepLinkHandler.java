package com.renmero.mobile.android.lib.common.uri;

import androidx.compose.ui.platform.a7;

/**
 * Declares no members of its own; every method it has comes from a7.
 */
public interface DeepLinkHandler extends a7 {
}
