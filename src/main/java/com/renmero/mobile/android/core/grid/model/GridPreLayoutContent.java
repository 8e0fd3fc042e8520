package com.renmero.mobile.android.core.grid.model;

import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import java.util.List;

/**
 * Content that exists before layout. createContent turns a product list and a column count into
 * grid content.
 */
public interface GridPreLayoutContent extends GridContent {
  GridContent createContent(List products, int columns);

  @Override
  default h3 getComponentPadding(r composer, int changed) {
    composer.X(-1831923349);
    if (t.j()) {
      t.m(-1831923349, changed, -1, "com.renmero.mobile.android.core.grid.model.GridPreLayoutContent.getComponentPadding (GridPreLayoutContent.kt:15)");
    }
    h3 padding = h3.a_5.a();
    if (t.j()) {
      t.l();
    }
    composer.R();
    return padding;
  }
}
