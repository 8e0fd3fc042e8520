/*
 * Actions a basket dialog can emit, modelled as three stateless singletons under one interface so
 * callers can match them with equals or instanceof. Each class exposes a shared INSTANCE and
 * treats any object of its own class as equal. Each also returns a fixed hash code and prints its
 * simple name.
 */
package com.renmero.mobile.android.feature.basket.ui.model;

public interface BasketDialogAction {
    final class Close implements BasketDialogAction {

        /**
         * Shared instance. The class holds no state, so any other instance of Close still compares
         * equal to it.
         */
        public static final Close INSTANCE = new Close();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Close)) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * A constant hash keeps all equal instances consistent with equals in hashed collections.
         */
        public int hashCode() {
            return -203293731;
        }

        public String toString() {
            return "Close";
        }
    }


    final class Continue implements BasketDialogAction {

        public static final Continue INSTANCE = new Continue();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Continue)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return -2079586142;
        }

        public String toString() {
            return "Continue";
        }
    }


    final class RequestAlcoholAgeVerification implements BasketDialogAction {

        public static final RequestAlcoholAgeVerification INSTANCE = new RequestAlcoholAgeVerification();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RequestAlcoholAgeVerification)) {
                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            return -320350176;
        }

        public String toString() {
            return "RequestAlcoholAgeVerification";
        }
    }
}
