/*
 * Sets a fragment's uriHandler field to the given DeepLinkHandler, supplying that dependency from
 * outside the fragment's constructor.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler;

/**
 * Member injector for {@link ExtendedTaCDialogFragment}.
 */
public abstract class ExtendedTaCDialogFragmentInjector {
  public static void injectUri(ExtendedTaCDialogFragment extendedTaCDialogFragment,
      DeepLinkHandler uri) {
    extendedTaCDialogFragment.uriHandler = uri;
  }
}
