/*
 * A closed set of item outcomes, built as an interface with stateless singleton variants plus
 * Returned, which carries a count. Each stateless variant is equal to any instance of its own
 * type, returns a fixed hash and prints its class name. Callers can therefore match a variant with
 * equals or by its type. Returned compares, hashes and prints by its quantity.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model;

public interface ItemStatus {

    /**
     * Product in order is delivered
     */
    final class Delivered implements ItemStatus {
        /**
         * Shared instance for reuse. Because equals also accepts any other Delivered, a separately
         * created one still matches.
         */
        public static final Delivered INSTANCE = new Delivered();


        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof Delivered);
        }

        @Override
        public int hashCode() {
            // A fixed constant, which stays consistent with equals because every Delivered is
            // equal to every other.
            return -758543810;
        }

        @Override
        public String toString() {
            return "Delivered";
        }
    }

    /**
     * Product is missing
     */
    final class Missing implements ItemStatus {
        public static final Missing INSTANCE = new Missing();

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof Missing);
        }

        @Override
        public int hashCode() {
            return -884158048;
        }

        @Override
        public String toString() {
            return "Missing";
        }
    }

    /**
     * A stateless variant with the same singleton, type-only equality and fixed-hash pattern as
     * Delivered.
     */
    final class ProductAtRisk implements ItemStatus {
        public static final ProductAtRisk INSTANCE = new ProductAtRisk();

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof ProductAtRisk);
        }

        @Override
        public int hashCode() {
            return 925261867;
        }

        @Override
        public String toString() {
            return "ProductAtRisk";
        }
    }

    /**
     * Substitutes for product were proposed
     */
    final class ProposedSubstitutes implements ItemStatus {
        public static final ProposedSubstitutes INSTANCE = new ProposedSubstitutes();

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof ProposedSubstitutes);
        }

        @Override
        public int hashCode() {
            return 1631844621;
        }

        @Override
        public String toString() {
            return "ProposedSubstitutes";
        }
    }

    /**
     * A stateless variant with the same singleton, type-only equality and fixed-hash pattern as
     * Delivered.
     */
    final class Refund implements ItemStatus {
        public static final Refund INSTANCE = new Refund();

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof Refund);
        }

        @Override
        public int hashCode() {
            return 1911660542;
        }

        @Override
        public String toString() {
            return "Refund";
        }
    }

    /**
     * A number of products were returned among all purchased
     *
     * @param quantity purchased products that were returned
     */
    final class Returned implements ItemStatus {
        /**
         * The count is set at construction and never changed. It has no range check, so zero or
         * negative values are accepted.
         */
        public final int quantity;

        public Returned(int i) {
            this.quantity = i;
        }

        @Override
        public boolean equals(Object o) {
            // Value equality: Returned(2) equals another Returned(2) but not Returned(3).
            return this == o || ((o instanceof Returned) && this.quantity == ((Returned) o).quantity);
        }

        @Override
        public int hashCode() {
            // The hash is the quantity itself, which matches equals; for example, Returned(2)
            // hashes to 2.
            return Integer.hashCode(this.quantity);
        }

        @Override
        public String toString() {
            // Prints as Returned(quantity=2) when the quantity is 2.
            return "Returned(quantity=" + this.quantity + ")";
        }
    }

    /**
     * Substitutes for product are proposed
     */
    final class Substitutes implements ItemStatus {
        public static final Substitutes INSTANCE = new Substitutes();

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof Substitutes);
        }

        @Override
        public int hashCode() {
            return 634884691;
        }

        @Override
        public String toString() {
            return "Substitutes";
        }
    }
}
