/*
 * Holds a fully qualified class name in a mutable static field.
 */
package com.renmero.mobile.android.feature.email.ui;

public abstract class SendEmailScreenRefs {
    public static String className = "com.renmero.mobile.android.feature.email.ui.p";
}
