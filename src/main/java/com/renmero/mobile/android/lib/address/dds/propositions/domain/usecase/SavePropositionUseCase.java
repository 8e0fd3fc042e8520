/*
 * Use-case contract that saves a proposition by id as a suspend-style call.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SavePropositionUseCase {
    Object saveProposition(String id, Continuation continuation);
}
