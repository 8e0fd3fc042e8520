package com.renmero.mobile.android.lib.slot.domain;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style: the slot ids to save, typed so that Kotlin implementers override it as suspend saveSlots(List<String>).
 */
public interface SlotListSaver {
    Object saveSlots(List<String> slots, Continuation<? super kotlin.Unit> continuation);
}
