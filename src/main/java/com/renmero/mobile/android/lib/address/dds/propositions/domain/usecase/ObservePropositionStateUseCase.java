/*
 * Use-case contract that exposes proposition state as an untyped Flow.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import kotlinx.coroutines.flow.Flow;

public interface ObservePropositionStateUseCase {
    Flow invoke();
}
