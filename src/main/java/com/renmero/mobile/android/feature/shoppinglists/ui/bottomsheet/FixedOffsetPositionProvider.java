package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

import androidx.compose.ui.unit.n;
import androidx.compose.ui.unit.p;
import androidx.compose.ui.unit.t;
import androidx.compose.ui.window.e1;

/**
 * The result depends only on offsetY. Anchor bounds, window size, layout direction and content
 * size are ignored.
 */
public final class FixedOffsetPositionProvider implements e1 {
   public final int offsetY;

   public FixedOffsetPositionProvider(int offsetY) {
      this.offsetY = offsetY;
   }

   /**
    * The mask stops a negative offsetY sign-extending into the high bits. For example, -1 becomes
    * 0x00000000FFFFFFFF, not all ones.
    */
   @Override
   public long a(p anchorBounds, long windowSize, t layoutDirection, long popupContentSize) {
      // Packs x = 0 into the high bits and offsetY into the low bits of the position.
      return n.d(offsetY & 0xffffffffL);
   }
}
