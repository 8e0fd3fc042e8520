/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist;

public interface AddressListMarker {
}
