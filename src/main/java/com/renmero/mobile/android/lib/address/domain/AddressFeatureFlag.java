/*
 * Contract with a single synchronous invoke that returns a boolean flag.
 */
package com.renmero.mobile.android.lib.address.domain;

public interface AddressFeatureFlag {
    boolean invoke();
}
