package com.renmero.mobile.android.lib.slot.domain;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Raw List: the signature does not fix the element type; suspend-style result.
 */
public interface SlotListSaver {
    Object saveSlots(List slots, Continuation continuation);
}
