package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

/**
 * Same string as RegularsClassNames.stateClassName. Neither value follows q2 if it moves.
 */
public abstract class RegularsLegacyClassNames {

    // Fully qualified name of the q2 class.
    public static String stateClassName = "com.renmero.mobile.android.feature.regulars.mainscreen.ui.q2";
}
