/*
 * Immutable value holder for one flag, shouldShowDeliveryDestinationSelector, which can be read
 * through the public final field or its getter. Two instances are equal exactly when their flags
 * match, and hashCode and toString are derived from that flag alone, so equal instances always
 * hash alike.
 */
package com.renmero.mobile.android.feature.home.data;

public final class HomeArguments {

    public final boolean shouldShowDeliveryDestinationSelector;

    public HomeArguments(boolean shouldShowDeliveryDestinationSelector) {
        this.shouldShowDeliveryDestinationSelector = shouldShowDeliveryDestinationSelector;
    }

    public final boolean getShouldShowDeliveryDestinationSelector() {
        return shouldShowDeliveryDestinationSelector;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // Because the class is final, this instanceof test can only match other HomeArguments
        // instances.
        if (!(other instanceof HomeArguments))
            return false;
        HomeArguments homeArguments = (HomeArguments) other;
        return this.shouldShowDeliveryDestinationSelector == homeArguments.shouldShowDeliveryDestinationSelector;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.shouldShowDeliveryDestinationSelector);
    }

    @Override
    public String toString() {
        return "HomeArguments(shouldShowDeliveryDestinationSelector=" + this.shouldShowDeliveryDestinationSelector + ")";
    }
}
