/*
 * Derives a MapState from whether confirmation is shown. When it is hidden, all three flags are
 * true. When it is shown, the map is not interactive, the center button is hidden, and the pin
 * stays visible only if confirmBoxState is ConfirmBoxState.Confirmed; a null state counts as not
 * Confirmed.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

public final class MapStateFactory {
    public static final MapStateFactory INSTANCE = new MapStateFactory();

    public final MapState createMapState(boolean isConfirmationShown, ConfirmBoxState confirmBoxState) {
        return new MapState(!isConfirmationShown,
                !isConfirmationShown || confirmBoxState instanceof ConfirmBoxState.Confirmed, !isConfirmationShown);
    }
}
