/*
 * Two stateless singleton outcomes of applying a proposition: applied and apply failure. Each
 * class has no fields, so its equals accepts any instance of the same class, hashCode returns a
 * fixed constant, and toString returns the class's simple name.
 */
package com.renmero.mobile.android.lib.address.dds.mini.ui.model;

public interface PropositionState {
    public static final class PropositionApplied implements PropositionState {
        public static final PropositionApplied INSTANCE = new PropositionApplied();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Uses a type check rather than identity, so a second instance built outside INSTANCE
            // still counts as equal.
            if (!(other instanceof PropositionApplied)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant value, which keeps hashCode consistent with equals treating every instance
            // as equal.
            return 591512425;
        }

        @Override
        public String toString() {
            return "PropositionApplied";
        }
    }

    public static final class PropositionApplyFailure implements PropositionState {
        public static final PropositionApplyFailure INSTANCE = new PropositionApplyFailure();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // As above, any PropositionApplyFailure instance matches, including ones other than
            // INSTANCE.
            if (!(other instanceof PropositionApplyFailure)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1218088656;
        }

        @Override
        public String toString() {
            return "PropositionApplyFailure";
        }
    }
}
