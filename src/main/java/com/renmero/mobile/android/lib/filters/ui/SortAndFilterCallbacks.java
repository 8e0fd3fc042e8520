/*
 * Defines callbacks for applying, clearing, dismissing and resetting sort and filter choices.
 * onReset defaults to doing nothing, so implementers must supply only the other three, and
 * Defaults.NO_OP implements all four as empty methods.
 */
package com.renmero.mobile.android.lib.filters.ui;

public interface SortAndFilterCallbacks {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    void onApply();

    void onClear();

    void onDismiss();

    default void onReset() {
    }

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        /**
         * NO_OP is one shared instance that can be passed wherever a caller has no handlers to
         * supply.
         */
        public static final SortAndFilterCallbacks NO_OP = new SortAndFilterCallbacks() {
            @Override
            public void onApply() {
            }

            @Override
            public void onClear() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onReset() {
            }
        };
    }
}
