/*
 * Two no-argument callbacks, onShown and onHidden, with no default implementations.
 */
package com.renmero.mobile.android.core.ui.list;

public interface ContentVisibilityListener {
    void onShown();

    void onHidden();
}
