/*
 * Sets a carrier's enabled flag and name, each keyed by UUID.
 */
package com.renmero.mobile.android.feature.carriers.analytics;

import java.util.UUID;

public interface CarrierSelectionStore {
    void setCarrierEnabled(UUID uuid, boolean enabled);

    void setCarrierName(UUID uuid, String name);
}
