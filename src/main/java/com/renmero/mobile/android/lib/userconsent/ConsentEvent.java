/*
 * Models three consent outcomes as stateless singleton classes under one ConsentEvent interface.
 * Each class exposes an INSTANCE and compares equal to any object of its own class. Each returns a
 * fixed hash code, so equal objects hash alike, and its toString prints its own class name.
 */
package com.renmero.mobile.android.lib.userconsent;

public interface ConsentEvent {

    public static final class ConsentBannerDisplayed implements ConsentEvent {

        public static final ConsentBannerDisplayed INSTANCE = new ConsentBannerDisplayed();

        /**
         * Equality is by class alone because the classes carry no fields, so a second instance
         * made through the implicit public constructor still equals INSTANCE.
         */
        public boolean equals(Object other) {
            return this == other || (other instanceof ConsentBannerDisplayed);
        }

        public int hashCode() {
            return 625218807;
        }

        public String toString() {
            return "ConsentBannerDisplayed";
        }
    }

    public static final class ConsentBannerNotDisplayed implements ConsentEvent {

        public static final ConsentBannerNotDisplayed INSTANCE = new ConsentBannerNotDisplayed();

        public boolean equals(Object other) {
            return this == other || (other instanceof ConsentBannerNotDisplayed);
        }

        public int hashCode() {
            return 1646974840;
        }

        public String toString() {
            return "ConsentBannerNotDisplayed";
        }
    }

    public static final class ConsentProcessCompleted implements ConsentEvent {

        public static final ConsentProcessCompleted INSTANCE = new ConsentProcessCompleted();

        public boolean equals(Object other) {
            return this == other || (other instanceof ConsentProcessCompleted);
        }

        public int hashCode() {
            return -1469228294;
        }

        public String toString() {
            return "ConsentProcessCompleted";
        }
    }
}
