/*
 * Implements ShowsSnackbar.Factory by passing create's view and message unchanged to
 * delegateFactory.get, which adds the SnackbarBuilder.Factory.
 */
package com.renmero.mobile.android.core.ui;

import android.view.View;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowsSnackbar_Factory_Impl implements ShowsSnackbar.Factory {
  // This must be set before create is called, because create does not check it for null.
  public ShowsSnackbar_Factory delegateFactory;

  @Override
  public ShowsSnackbar create(View anchorView, CharSequence message) {
    return delegateFactory.get(anchorView, message);
  }
}
