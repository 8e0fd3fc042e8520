/*
 * Callbacks taking a UUID for a click and for an impression.
 */
package com.renmero.mobile.android.feature.carriers.analytics;

import java.util.UUID;

public interface CarrierImpressionListener {
    void onClick(UUID uuid);

    void onImpression(UUID uuid);
}
