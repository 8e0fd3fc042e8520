/*
 * Two value types describing how a slot is displayed: Estimated holds a DisplayMode and Exact
 * holds a DateFormatMode. Each bases its equality, hash code and string form only on that single
 * field, so two instances holding the same field value are equal and hash alike.
 */
package com.renmero.mobile.android.lib.slot.datetime;

public interface SlotDisplayType {

    public static final class Estimated implements SlotDisplayType {
        public final DisplayMode displayType;

        public Estimated(DisplayMode displayMode) {
            this.displayType = displayMode;
        }

        public final DisplayMode getDisplayType() {
            return this.displayType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Estimated)) {
                return false;
            }
            // The fields are compared with ==, by reference, and hashCode uses the same field, so
            // equal instances keep matching hash codes.
            return this.displayType == ((Estimated) obj).displayType;
        }

        @Override
        public int hashCode() {
            return this.displayType.hashCode();
        }

        @Override
        public String toString() {
            return "Estimated(displayType=" + this.displayType + ")";
        }
    }

    /**
     * Exact is one place a DateFormatMode from SlotDisplayTypeKt.toDisplayType can be held; that
     * function can also return null.
     */
    public static final class Exact implements SlotDisplayType {
        public final DateFormatMode format;

        public Exact(DateFormatMode dateFormatMode) {
            this.format = dateFormatMode;
        }

        public final DateFormatMode getFormat() {
            return this.format;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Exact)) {
                return false;
            }
            return this.format == ((Exact) obj).format;
        }

        @Override
        public int hashCode() {
            return this.format.hashCode();
        }

        @Override
        public String toString() {
            return "Exact(format=" + this.format + ")";
        }
    }
}
