package com.renmero.mobile.android.core.grid.model;

import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.r;

/**
 * Grid content exposes a title and the padding to put around its component. Padding is read with
 * the caller's composer and flags.
 */
public interface GridContent {

  String getTitle();

  h3 getComponentPadding(r composer, int changed);
}
