/*
 * Declares two Compose rendering entry points for the address launcher. One draws a collection
 * address list and reports picks through onSelect; the other draws the launcher from a load state,
 * the selected address and AddressLauncherCallbacks.
 */
package com.renmero.mobile.android.lib.address.ui.launcher;

import androidx.compose.runtime.Composer;

import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation;
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListContentData;

import kotlin.jvm.functions.Function1;

public interface AddressLauncherContent {
    void showAddressList(CollectionAddressListContentData contentData, Function1 onSelect, boolean displayModal, Composer composer, int changed);

    void showLauncher(LoadState status, DeliveryLocation selectedAddress, AddressLauncherCallbacks callbacks, Composer composer, int changed);
}
