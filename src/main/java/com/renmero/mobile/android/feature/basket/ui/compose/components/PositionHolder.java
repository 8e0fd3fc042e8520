/*
 * A mutable int box that starts at 0 and is read or written through its accessors or its public
 * field.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

public final class PositionHolder {

    public int position;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
