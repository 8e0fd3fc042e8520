/*
 * Defines a closed set of five stateless actions, each a final nested class with one shared
 * instance. Callers compare or switch on the action type. Every class follows the same pattern:
 * the static instance is built in a static block, equals matches any object of the same class,
 * hashCode returns a fixed constant, and toString returns the bare class name.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts;

public interface UnavailableProductsAction {

    final class BackToTrolley implements UnavailableProductsAction {
        /**
         * Use this shared instance rather than new. Even so, equals treats every BackToTrolley
         * object as equal.
         */
        public static final BackToTrolley instance;

        static {
            BackToTrolley backToTrolley = new BackToTrolley();
            instance = backToTrolley;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // With no fields to compare, any other BackToTrolley counts as equal.
            if (!(other instanceof BackToTrolley)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // A fixed constant stays consistent with equals, because all instances are equal.
            return 2143051271;
        }

        public final String toString() {
            // Returns only the simple name, with no package or hash, which keeps log output short.
            return "BackToTrolley";
        }
    }

    /**
     * Same singleton and type-equality pattern as BackToTrolley.
     */
    final class ChangeSlot implements UnavailableProductsAction {
        public static final ChangeSlot instance;

        static {
            ChangeSlot changeSlot = new ChangeSlot();
            instance = changeSlot;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChangeSlot)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 1334154634;
        }

        public final String toString() {
            return "ChangeSlot";
        }
    }

    /**
     * Same singleton and type-equality pattern as BackToTrolley.
     */
    final class Close implements UnavailableProductsAction {
        public static final Close instance;

        static {
            Close close = new Close();
            instance = close;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Close)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 2129001660;
        }

        public final String toString() {
            return "Close";
        }
    }

    /**
     * Same singleton and type-equality pattern as BackToTrolley.
     */
    final class RequestAlcoholAgeVerification implements UnavailableProductsAction {
        public static final RequestAlcoholAgeVerification instance;

        static {
            RequestAlcoholAgeVerification requestAlcoholAgeVerification = new RequestAlcoholAgeVerification();
            instance = requestAlcoholAgeVerification;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestAlcoholAgeVerification)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return -771822593;
        }

        public final String toString() {
            return "RequestAlcoholAgeVerification";
        }
    }

    /**
     * Same singleton pattern. Its simple name coincides with java.lang.UnknownError, so qualify it
     * as UnavailableProductsAction.UnknownError where both are visible.
     */
    final class UnknownError implements UnavailableProductsAction {
        public static final UnknownError instance;

        static {
            UnknownError unknownError = new UnknownError();
            instance = unknownError;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnknownError)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return 978768026;
        }

        public final String toString() {
            return "UnknownError";
        }
    }
}
