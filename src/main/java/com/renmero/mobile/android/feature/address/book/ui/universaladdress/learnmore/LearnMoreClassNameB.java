package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore;

// Fully qualified class name kept as a string.
public abstract class LearnMoreClassNameB {
    /**
     * Holds the same string as LearnMoreClassNameA, so change both together.
     */
    public static String className = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.m";
}
