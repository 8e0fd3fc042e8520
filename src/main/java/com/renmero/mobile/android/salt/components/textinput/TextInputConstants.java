/*
 * Holds one integer constant, DefaultValue, set to zero in a static initializer.
 */
package com.renmero.mobile.android.salt.components.textinput;

public abstract class TextInputConstants {

    public static final int DefaultValue;


    static {
        DefaultValue = 0;
    }
}
