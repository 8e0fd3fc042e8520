/*
 * Actions the refund details screen can emit; Exit is a stateless singleton with a fixed string
 * form.
 */
package com.renmero.mobile.android.feature.refund.ui.model;

public interface RefundDetailsAction {
    final class Exit implements RefundDetailsAction {
        public static final Exit INSTANCE = new Exit();
        @Override
        public String toString() {
            return "Exit";
        }

        @Override
        public int hashCode() { return -418592795; }

        /**
         * Any Exit instance equals any other, which matches the constant hashCode.
         */
        @Override
        public boolean equals(Object anObject) {
            if (this == anObject) { return true; }
            if (!(anObject instanceof Exit)) { return false; }
            return true;
        }
    }
}
