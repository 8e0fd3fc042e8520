/*
 * UI events for the Korea address screen, each held as a singleton. Each event type equals any
 * instance of its own class, hashes to a fixed constant and prints its own name. Events therefore
 * match by value even if a second instance is created.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

public interface AddressKoreaEvent {
    public static final class OnBackClicked implements AddressKoreaEvent {
        public static final OnBackClicked INSTANCE = new OnBackClicked();

        @Override
        public boolean equals(Object obj) {
            // If the reference is the same, true is returned at once. Otherwise any OnBackClicked
            // counts as equal.
            if (this != obj) {
                return (obj instanceof OnBackClicked) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant keeps hashCode consistent with equals, because all instances compare
            // equal.
            return -1784911984;
        }

        @Override
        public String toString() {
            return "OnBackClicked";
        }
    }

    public static final class OnCloseClicked implements AddressKoreaEvent {
        public static final OnCloseClicked INSTANCE = new OnCloseClicked();

        @Override
        public boolean equals(Object obj) {
            // If the reference is the same, true is returned at once. Otherwise any OnCloseClicked
            // counts as equal.
            if (this != obj) {
                return (obj instanceof OnCloseClicked) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant keeps hashCode consistent with equals, because all instances compare
            // equal.
            return -108878145;
        }

        @Override
        public String toString() {
            return "OnCloseClicked";
        }
    }
}
