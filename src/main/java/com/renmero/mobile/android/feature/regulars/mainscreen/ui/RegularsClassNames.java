package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

/**
 * A plain string, so moving or renaming q2 leaves this value stale.
 */
public abstract class RegularsClassNames {

    // Fully qualified name of the q2 class.
    public static String stateClassName = "com.renmero.mobile.android.feature.regulars.mainscreen.ui.q2";
}
