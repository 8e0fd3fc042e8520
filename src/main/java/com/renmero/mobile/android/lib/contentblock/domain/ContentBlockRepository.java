package com.renmero.mobile.android.lib.contentblock.domain;

import kotlinx.coroutines.flow.f;

public interface ContentBlockRepository {

    f observeState();

    void reload();

    boolean isEnabled();
}
