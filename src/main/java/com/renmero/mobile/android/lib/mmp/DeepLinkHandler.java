/*
 * Declares a callback that receives a single deep-link Uri.
 */
package com.renmero.mobile.android.lib.mmp;

import android.net.Uri;

public interface DeepLinkHandler {

	void onDeepLink(Uri deeplinkUrl);
}
