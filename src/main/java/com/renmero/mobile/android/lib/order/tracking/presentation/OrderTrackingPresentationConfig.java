/*
 * Immutable value holding a retailer mode and whether the planned delivery window is enabled.
 * OrderTrackingConfigFactory creates it, and DeliveryTimeDisplayResolver reads its mode.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation;

public final class OrderTrackingPresentationConfig {

    public final RetailerType mode;
    public final boolean plannedDeliveryWindowEnabled;

    public OrderTrackingPresentationConfig(RetailerType mode, boolean plannedDeliveryWindowEnabled) {
        this.mode = mode;
        this.plannedDeliveryWindowEnabled = plannedDeliveryWindowEnabled;
    }

    public final RetailerType getMode() {
        return this.mode;
    }

    public final boolean getPlannedDeliveryWindowEnabled() {
        return this.plannedDeliveryWindowEnabled;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderTrackingPresentationConfig)) {
            return false;
        }
        OrderTrackingPresentationConfig config = (OrderTrackingPresentationConfig) other;
        // Modes are compared by reference, so two configs are equal only when they hold the same
        // mode object and the same boolean.
        if (this.mode != config.mode) {
            return false;
        }
        return this.plannedDeliveryWindowEnabled == config.plannedDeliveryWindowEnabled;
    }

    public int hashCode() {
        // The mode must be non-null here, or hashCode throws. The mode hash is multiplied by 31,
        // then Boolean.hashCode is added: 1231 for true and 1237 for false.
        return (((Object) this.mode).hashCode() * 31) + Boolean.hashCode(this.plannedDeliveryWindowEnabled);
    }

    public java.lang.String toString() {
        RetailerType retailerType = this.mode;
        boolean plannedDeliveryWindowEnabled = this.plannedDeliveryWindowEnabled;
        return "OrderTrackingPresentationConfig(mode=" + ((java.lang.Object) retailerType) + ", plannedDeliveryWindowEnabled=" + plannedDeliveryWindowEnabled + ")";
    }
}
