/*
 * Defines events for the environment-switch screen; Restart is a stateless singleton event, so
 * every Restart compares equal to every other and all share one constant hash code.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment.model;

public interface SwitchEnvironmentEvent {

    final class Restart implements SwitchEnvironmentEvent {
        public static final SwitchEnvironmentEvent.Restart INSTANCE = new SwitchEnvironmentEvent.Restart();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any other Restart instance is also equal, so equality does not depend on using
            // INSTANCE.
            if (!(o instanceof SwitchEnvironmentEvent.Restart)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1770678106;
        }

        @Override
        public String toString() {
            return "Restart";
        }
    }
}
