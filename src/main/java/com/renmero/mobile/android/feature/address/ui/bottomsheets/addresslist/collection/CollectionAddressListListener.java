/*
 * Implements AddressListMarker without declaring any members of its own.
 */
package com.renmero.mobile.android.feature.address.ui.bottomsheets.addresslist.collection;

import com.renmero.mobile.android.lib.address.ui.addresslist.AddressListMarker;

public final class CollectionAddressListListener implements AddressListMarker {
}
