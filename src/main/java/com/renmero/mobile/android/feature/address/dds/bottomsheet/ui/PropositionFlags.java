/*
 * Holds one static switch that always returns true.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

public abstract class PropositionFlags {
    public static boolean isEnabled() {
        return true;
    }
}
