/*
 * Exposes a single TextView as the binding root, and getRoot returns whatever the rootView field
 * holds.
 */
package com.renmero.mobile.android.lib.product.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FopGuaranteedProductBinding implements ViewBinding {
  public TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
