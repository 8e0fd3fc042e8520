/*
 * Immutable pair of a feature flag and whether it is on, with equality, hashing and a readable
 * string built from both fields.
 */
package com.renmero.mobile.android.core.featureflags.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;

public final class FeatureModel {

    public final FeatureFlag featureFlag;
    public final boolean isEnabled;

    public FeatureModel(FeatureFlag featureFlag, boolean isEnabled) {
        this.featureFlag = featureFlag;
        this.isEnabled = isEnabled;
    }

    public final FeatureFlag getFeatureFlag() {
        return this.featureFlag;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureModel)) {
            return false;
        }
        FeatureModel featureModel = (FeatureModel) other;
        // Flags are compared with ==, so two models are equal only when they hold the same flag
        // instance and the same enabled value.
        return getFeatureFlag() == featureModel.getFeatureFlag() && this.isEnabled == featureModel.isEnabled;
    }

    public int hashCode() {
        // Example: a flag hashing to 5 and enabled gives 5 * 31 + 1231 = 1386, since
        // Boolean.hashCode is 1231 for true and 1237 for false.
        return (getFeatureFlag().hashCode() * 31) + Boolean.hashCode(this.isEnabled);
    }

    public String toString() {
        return "FeatureModel(featureFlag=" + getFeatureFlag() + ", isEnabled=" + this.isEnabled + ")";
    }
}
