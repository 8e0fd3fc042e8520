/*
 * Wraps one FontSize with value-style equality. equals compares fontSize by reference (==),
 * hashCode gives 0 for a null fontSize and its own hash otherwise, and copy builds a new instance
 * from its argument alone.
 */
package com.renmero.mobile.android.lib.product.domain.model;

public final class PackSizeUIConfigs {
    public static final int $stable = 0;
    public final FontSize fontSize;

    public PackSizeUIConfigs(FontSize fontSize) {
        this.fontSize = fontSize;
    }

    public final PackSizeUIConfigs copy(FontSize fontSize) {
        return new PackSizeUIConfigs(fontSize);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PackSizeUIConfigs) && this.fontSize == ((PackSizeUIConfigs) obj).fontSize;
    }

    public final FontSize getFontSize() {
        return this.fontSize;
    }

    public int hashCode() {
        FontSize fontSize = this.fontSize;
        if (fontSize == null) {
            return 0;
        }
        return fontSize.hashCode();
    }

    public String toString() {
        return "PackSizeUIConfigs(fontSize=" + this.fontSize + ")";
    }
}
