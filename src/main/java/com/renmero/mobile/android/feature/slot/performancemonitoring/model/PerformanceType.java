package com.renmero.mobile.android.feature.slot.performancemonitoring.model;

/**
 * The slot variants that PerformanceTypeResolver picks from the delivery method and the mini DDS
 * flag; each one's variant is its own name.
 */
public enum PerformanceType implements SlotVariant {
    HOME_DELIVERY,
    CUSTOMER_COLLECTION,
    MINIDDS_HOME_DELIVERY,
    MINIDDS_CUSTOMER_COLLECTION;

    @Override
    public String getVariant() {
        return name();
    }
}
