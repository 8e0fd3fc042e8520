package com.renmero.mobile.android.lib.basket.analytics;

/**
 * What closed the basket change modal, as its closed event reports it: the user confirmed the
 * change or closed the modal. The reported value is the constant's own name.
 */
public enum BasketModalTrigger {
    CONFIRM,
    CLOSE;

    public final String getValue() {
        return name();
    }
}
