/*
 * Two stateless CutoffTarget variants, Order and Slot, each a final class with a shared INSTANCE
 * and a toString that gives its short name.
 */
package com.renmero.mobile.android.lib.cutoff.domain.model;

public interface CutoffTarget {

    public static final class OrderTarget implements CutoffTarget {
        public static final OrderTarget INSTANCE = new OrderTarget();

        /**
         * Equality is by class, so a separately constructed OrderTarget still equals INSTANCE, and
         * the constant hashCode keeps hashing consistent with that.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OrderTarget)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -2018662746;
        }

        public String toString() {
            return "Order";
        }
    }

    public static final class SlotTarget implements CutoffTarget {
        public static final SlotTarget INSTANCE = new SlotTarget();

        /**
         * Same rule as OrderTarget: any SlotTarget equals any other, and the hashCode is a fixed
         * constant.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SlotTarget) && obj != null;
            }
            return true;
        }

        public int hashCode() {
            return 766279590;
        }

        public String toString() {
            return "Slot";
        }
    }
}
