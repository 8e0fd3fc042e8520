/*
 * Wraps one colour, stored as a long, and returns it unchanged from a(); appBarRowContent uses it
 * for the title.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import androidx.compose.ui.graphics.y1;

public final class FixedColorProvider implements y1 {

  public final long color;

  public FixedColorProvider(long color) {
    this.color = color;
  }

  @Override
  public final long a() {
    return this.color;
  }
}
