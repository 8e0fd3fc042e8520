/*
 * A named value added to web analytics payloads; the value may be null.
 */
package com.renmero.mobile.android.feature.analytics.reporters.web;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebParameter {
    @NotNull
    String getKey();

    @Nullable
    String getValue();

}
