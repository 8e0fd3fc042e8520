/*
 * Suspend-style contract persisting an untyped List of slots.
 */
package com.renmero.mobile.android.lib.slot.domain.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SlotRepository {
    Object saveSlots(List slots, Continuation continuation);
}
