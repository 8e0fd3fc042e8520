/*
 * Supplies the current time under the key timestamp, formatted with milliseconds by DateTimeUtils.
 */
package com.renmero.mobile.android.feature.analytics.reporters.web.decorator;

import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.analytics.reporters.web.WebParameter;

import org.jetbrains.annotations.NotNull;

public final class TimestampParameter implements WebParameter {

    @NotNull
    public final String key = "timestamp";
    @NotNull
    public final TimeProvider clock;

    @NotNull
    @Override
    public String getKey() {
        return key;
    }

    @NotNull
    @Override
    public String getValue() {
        // Read from clock.nowWithOffset on each call, so each payload gets the time at which it is
        // serialized.
        return DateTimeUtils.instance.formatWithMillis(clock.nowWithOffset());
    }

    public TimestampParameter(@NotNull TimeProvider clock) {
        this.clock = clock;
    }


}
