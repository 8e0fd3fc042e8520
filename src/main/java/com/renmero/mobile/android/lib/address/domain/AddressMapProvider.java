/*
 * Contract whose invoke returns a raw, untyped Map on each call.
 */
package com.renmero.mobile.android.lib.address.domain;

import java.util.Map;

public interface AddressMapProvider {
    Map invoke();
}
