/*
 * Defines the user actions the incentive UI can report: back pressed, manage clicked and maybe
 * later clicked. Each is a final class with one shared INSTANCE and no fields, so any two objects
 * of the same class count as equal. equals accepts any instance of its own class, and hashCode
 * returns one fixed constant per class to stay consistent with that. toString gives a short label,
 * which for two of the classes differs from the class name.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

public interface IncentiveEvent {
    public final class BackPressed implements IncentiveEvent {
        public static final BackPressed INSTANCE = new BackPressed();

        @Override
        public String toString() {
            return "BackPressed";
        }

        @Override
        public int hashCode() {
            return -1120940467;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            return other instanceof BackPressed;
        }
    }

    public final class ManageClickedEvent implements IncentiveEvent {
        public static final ManageClickedEvent INSTANCE = new ManageClickedEvent();

        @Override
        public String toString() {
            return "OnManageClicked";
        }

        @Override
        public int hashCode() {
            return -93635723;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ManageClickedEvent;
        }
    }

    public final class MaybeLaterClickedEvent implements IncentiveEvent {
        public static final MaybeLaterClickedEvent INSTANCE = new MaybeLaterClickedEvent();

        @Override
        public String toString() {
            return "OnMaybeLaterClicked";
        }

        @Override
        public int hashCode() {
            return -698826890;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof MaybeLaterClickedEvent;
        }
    }
}
