/*
 * Exposes observable content block state, a reload trigger, and an enabled flag.
 */
package com.renmero.mobile.android.lib.contentblock.domain;

import kotlinx.coroutines.flow.Flow;

public interface ContentBlockRepository {

    Flow observeState();

    void reload();

    boolean isEnabled();
}
