/*
 * Declares a single operation that opens product details through a FragmentManager. A static
 * helper first fills in default values for omitted arguments and then calls invoke.
 */
package com.renmero.mobile.android.lib.product.details;

import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation;


public interface ProductDetailsLauncher {
    void invoke(FragmentManager fragmentManager, ProductDetailsNavigation navigationData, String sellerId, String productId, boolean dismissOnProductDetailsCancel);

    // Fills in the default arguments selected by mask before delegating to invoke
    static void invokeDefaults(ProductDetailsLauncher launcher, FragmentManager fragmentManager, ProductDetailsNavigation navigationData, String sellerId, String productId, boolean dismissOnProductDetailsCancel, int mask, Object obj) {
        // Bit 8 sends a null productId and bit 0x10 sends true for dismissOnProductDetailsCancel;
        // the other arguments pass through. Example: mask 0x18 gives invoke(fm, nav, sellerId,
        // null, true).
        if (obj == null) {
            launcher.invoke(fragmentManager, navigationData, sellerId, (mask & 8) != 0 ? null : productId,
                    (mask & 0x10) != 0 ? true : dismissOnProductDetailsCancel);
            return;
        }
        // A non-null obj throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }
}
