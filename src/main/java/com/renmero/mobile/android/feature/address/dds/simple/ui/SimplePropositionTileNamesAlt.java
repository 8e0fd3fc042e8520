/*
 * Holds the same class name string as SimplePropositionTileNames, in a mutable field.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui;

public abstract class SimplePropositionTileNamesAlt {

    public static String className = "com.renmero.mobile.android.feature.address.dds.simple.ui.o";
}
