/*
 * Holds a fully qualified class name in a mutable public static field.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui;

public abstract class SimplePropositionTileNames {

    public static String className = "com.renmero.mobile.android.feature.address.dds.simple.ui.o";
}
