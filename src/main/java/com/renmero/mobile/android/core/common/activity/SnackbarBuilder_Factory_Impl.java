package com.renmero.mobile.android.core.common.activity;

import android.view.View;
import dagger.internal.DaggerGenerated;

/**
 * The assisted factory's implementation: it hands the view unchanged to the builder's assisted
 * constructor, which injects nothing else.
 */
@DaggerGenerated
public final class SnackbarBuilder_Factory_Impl implements SnackbarBuilder.Factory {
  @Override
  public SnackbarBuilder create(View view) {
    return new SnackbarBuilder(view);
  }
}
