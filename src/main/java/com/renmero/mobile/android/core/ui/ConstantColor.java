/*
 * Holds one colour long fixed at construction and returns it from a(); appBarTitle supplies the
 * value.
 */
package com.renmero.mobile.android.core.ui;

public final class ConstantColor implements androidx.compose.ui.graphics.y1 {

    public final long color;

    public ConstantColor(long color) {
        this.color = color;
    }

    @Override
    public final long a() {
        return this.color;
    }
}
