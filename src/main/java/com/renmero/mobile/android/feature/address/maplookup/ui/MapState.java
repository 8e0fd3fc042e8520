/*
 * Immutable value of three booleans that set how the map shows: interactivity, pin visibility and
 * center-button visibility. Equality, hash and text form are all derived from these three fields.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

public final class MapState {
    public static final int STABILITY;
    public final boolean isMapInteractive;
    public final boolean isPinVisible;
    public final boolean isCenterButtonVisible;

    static {
        STABILITY = 0;
    }

    public MapState(boolean isMapInteractive, boolean isPinVisible, boolean isCenterButtonVisible) {
        this.isMapInteractive = isMapInteractive;
        this.isPinVisible = isPinVisible;
        this.isCenterButtonVisible = isCenterButtonVisible;
    }

    public final boolean isCenterButtonVisible() {
        return isCenterButtonVisible;
    }

    public final boolean isMapInteractive() {
        return isMapInteractive;
    }

    public final boolean isPinVisible() {
        return isPinVisible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof MapState)) {
            return false;
        }
        MapState other = (MapState) o;
        if (isMapInteractive != other.isMapInteractive) {
            return false;
        }
        if (isPinVisible != other.isPinVisible) {
            return false;
        }
        return isCenterButtonVisible == other.isCenterButtonVisible;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all three true, (1231 * 31
        // + 1231) * 31 + 1231 = 1222383.
        return (Boolean.hashCode(isMapInteractive) * 31 + Boolean.hashCode(isPinVisible)) * 31
                + Boolean.hashCode(isCenterButtonVisible);
    }

    @Override
    public String toString() {
        return "MapState(isMapInteractive=" + isMapInteractive + ", isPinVisible=" + isPinVisible
                + ", isCenterButtonVisible=" + isCenterButtonVisible + ")";
    }
}
