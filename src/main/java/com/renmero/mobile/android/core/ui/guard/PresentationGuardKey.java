/*
 * Holds a reassignable static class-name string, equal to PresentationGuardTag's value.
 */
package com.renmero.mobile.android.core.ui.guard;

public abstract class PresentationGuardKey {
    public static String CLASS_NAME = "com.renmero.mobile.android.core.ui.guard.b";
}
