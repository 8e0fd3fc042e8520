package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import kotlinx.coroutines.flow.f;

public interface ObservePropositionStateUseCase {
    f invoke();
}
