package com.renmero.mobile.android.lib.address.dds.basketchange.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface BasketChangeUseCase {
    Flow invoke();
}
