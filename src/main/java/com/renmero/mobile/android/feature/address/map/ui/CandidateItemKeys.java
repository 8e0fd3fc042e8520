/*
 * Builds list keys by appending the decimal index to a fixed prefix ending in an underscore, so
 * index 3 gives a key ending "_item_3".
 */
package com.renmero.mobile.android.feature.address.map.ui;

public final class CandidateItemKeys {
    public static final CandidateItemKeys INSTANCE = new CandidateItemKeys();
    private static final String PREFIX = "add_address_map_candidate_list_candidate_item_";

    public final String candidateItemKey(int index) {
        return PREFIX + index;
    }
}
