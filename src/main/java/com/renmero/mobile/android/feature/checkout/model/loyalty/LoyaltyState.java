/*
 * Marker interface for loyalty states. LoyaltyApplied is its one variant here: an immutable value
 * holding whether loyalty was applied.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty;

public interface LoyaltyState {
    public static final class LoyaltyApplied implements LoyaltyState {
        public final boolean applied;

        public LoyaltyApplied(boolean applied) {
            this.applied = applied;
        }

        public final boolean getApplied() {
            return this.applied;
        }

        /**
         * Equality and hashCode both depend only on applied, so two instances with the same flag
         * are equal and hash alike.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LoyaltyApplied)) {
                return false;
            } else {
                LoyaltyApplied that = (LoyaltyApplied)other;
                return this.applied == that.applied;
            }
        }

        public int hashCode() {
            return Boolean.hashCode(this.applied);
        }

        /**
         * Produces text such as LoyaltyApplied(applied=true).
         */
        public String toString() {
            return "LoyaltyApplied(applied=" + this.applied + ")";
        }
    }
}
