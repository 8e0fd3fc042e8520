/*
 * Use-case contract that applies a proposition by id, with a persist flag, as a suspend-style
 * call.
 */
package com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase;

import kotlin.coroutines.Continuation;

public interface ApplyPropositionUseCase {
    Object applyProposition(String id, boolean persist, Continuation continuation);
}
