/*
 * Immutable value pairing a quantity with a ChangeReason; equality, hashing and text are all built
 * from both fields.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model;

public final class UnsuccessfulChange {

    public final int quantity;

    public final ChangeReason reason;

    public UnsuccessfulChange(final int quantity, final ChangeReason reason) {
        this.quantity = quantity;
        this.reason = reason;
    }

    public final ChangeReason getReason() {
        return this.reason;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnsuccessfulChange)) {
            return false;
        }

        UnsuccessfulChange unsuccessfulChange = (UnsuccessfulChange) other;
        // Two instances are equal only when the quantities match and the reasons are the same
        // object (compared with ==), so two null reasons count as equal.
        if (this.quantity != unsuccessfulChange.quantity) {
            return false;
        }
        return this.reason == unsuccessfulChange.reason;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.quantity);
        // A null reason contributes 0, keeping hashCode consistent with equals; quantity 2 with a
        // null reason gives 2 * 31 + 0 = 62.
        result = result * 31 + (this.reason == null ? 0 : this.reason.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "UnsuccessfulChange(quantity=" + this.quantity + ", reason=" + this.reason + ")";
    }
}
