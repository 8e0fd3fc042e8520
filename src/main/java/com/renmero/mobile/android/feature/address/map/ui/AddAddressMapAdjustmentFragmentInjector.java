/*
 * Sets the fragment's permissionHandler field to the given PermissionRequester, so the fragment
 * holds it once this has run.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import com.renmero.mobile.android.lib.common.permission.PermissionRequester;

public abstract class AddAddressMapAdjustmentFragmentInjector {
    public static void injectPermissionRequester(AddAddressMapAdjustmentFragment addAddressMapAdjustmentFragment, PermissionRequester permissionRequester) {
        addAddressMapAdjustmentFragment.permissionHandler = permissionRequester;
    }
}
