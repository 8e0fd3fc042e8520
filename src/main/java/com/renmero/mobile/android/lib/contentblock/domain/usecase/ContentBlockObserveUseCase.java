package com.renmero.mobile.android.lib.contentblock.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface ContentBlockObserveUseCase {

    Flow invoke();
}
