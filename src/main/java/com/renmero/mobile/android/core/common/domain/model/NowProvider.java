/*
 * Single-method source of the current Instant; SystemClock2 implements it.
 */
package com.renmero.mobile.android.core.common.domain.model;

import kotlin.time.Instant;

public interface NowProvider {
    Instant now();
}
