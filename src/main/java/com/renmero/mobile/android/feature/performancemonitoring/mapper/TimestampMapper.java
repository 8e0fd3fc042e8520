/*
 * Holds an injected TimeProvider as its clock and defines no methods of its own.
 */
package com.renmero.mobile.android.feature.performancemonitoring.mapper;

import com.renmero.mobile.android.core.util.time.TimeProvider;
import javax.inject.Inject;

public final class TimestampMapper {

    public final TimeProvider clock;

    @Inject
    public TimestampMapper(TimeProvider clock) {
        this.clock = clock;
    }
}
