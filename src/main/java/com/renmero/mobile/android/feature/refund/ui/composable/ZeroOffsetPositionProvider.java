package com.renmero.mobile.android.feature.refund.ui.composable;

import androidx.compose.ui.unit.n;
import androidx.compose.ui.unit.p;
import androidx.compose.ui.unit.t;
import androidx.compose.ui.window.e1;

/**
 * Used by BottomSheetNotification. layoutDirection is ignored too, so right-to-left layouts get
 * the same position.
 */
public final class ZeroOffsetPositionProvider implements e1 {
    // Always places the popup at offset zero, ignoring the anchor and sizes.
    @Override
    public long a(p anchorBounds, long windowSize, t layoutDirection, long popupContentSize) {
        return n.d(0L);
    }
}
