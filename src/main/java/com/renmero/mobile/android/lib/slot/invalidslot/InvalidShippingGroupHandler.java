/*
 * Contract for showing the invalid shipping group dialog on a FragmentManager for given
 * ShippingGroupData, plus shared string keys. DEFAULT exposes the singleton
 * InvalidShippingGroupArgs, which holds the invalidRequestTag and shippingGroupDataArg constants
 * for callers to use on both sides.
 */
package com.renmero.mobile.android.lib.slot.invalidslot;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

public interface InvalidShippingGroupHandler {
    public static final InvalidShippingGroupArgs DEFAULT = InvalidShippingGroupArgs.INSTANCE;

    public static final class InvalidShippingGroupArgs {

        public static final InvalidShippingGroupArgs INSTANCE = new InvalidShippingGroupArgs();

        public static final String invalidRequestTag = "InvalidShippingGroupRequest";

        public static final String shippingGroupDataArg = "ShippingGroupDataArg";

        /**
         * The getters return the same compile-time constants as the static fields, so either
         * access path gives identical strings.
         */
        public final String getInvalidRequestTag() {
            return invalidRequestTag;
        }

        public final String getShippingGroupDataArg() {
            return shippingGroupDataArg;
        }
    }

    void showInvalidShippingGroupDialog(FragmentManager fragmentManager, ShippingGroupData shippingGroupData);
}
