/*
 * Color producer that always returns the one color value fixed at construction.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import androidx.compose.ui.graphics.y1;

public final class ConstantColor implements y1 {
    public final long color;

    public ConstantColor(long color) {
        this.color = color;
    }

    @Override
    public final long a() {
        return this.color;
    }
}
