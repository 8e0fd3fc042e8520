/*
 * Serves as the Firebase value provider by returning the minimum of the wrapped config range.
 */
package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseValueProvider;
import com.renmero.mobile.android.core.analytics.reporters.firebase.config.FirebaseConfigRange;

public final class FirebaseConfigAdapter implements FirebaseValueProvider {
    public final FirebaseConfigRange config;

    public FirebaseConfigAdapter(FirebaseConfigRange config) {
        this.config = config;
    }

    @Override
    public int getValue() {
        return this.config.getMinValue();
    }
}
