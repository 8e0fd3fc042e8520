package com.renmero.mobile.android.feature.slot.performancemonitoring.model;

/**
 * The slot screen variant that a performance span is recorded for; its value goes in the span's
 * "variant" attribute.
 */
public interface SlotVariant {
    String getVariant();
}
