package com.renmero.mobile.android.lib.address.dds.basketchange.domain.usecase;

import kotlinx.coroutines.flow.f;

public interface BasketChangeUseCase {
    f invoke();
}
