package com.renmero.mobile.android.lib.contentblock.domain.usecase;

import kotlinx.coroutines.flow.f;

public interface ContentBlockObserveUseCase {

    f invoke();
}
