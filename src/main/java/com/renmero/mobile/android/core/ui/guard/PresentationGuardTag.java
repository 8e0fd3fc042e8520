/*
 * Holds a reassignable static class-name string, equal to PresentationGuardKey's value.
 */
package com.renmero.mobile.android.core.ui.guard;

public abstract class PresentationGuardTag {
    public static String CLASS_NAME = "com.renmero.mobile.android.core.ui.guard.b";
}
