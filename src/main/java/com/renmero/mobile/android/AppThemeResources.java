package com.renmero.mobile.android;

public abstract class AppThemeResources {

    /**
     * Not final, so an assignment at runtime changes the value every reader sees.
     */
    public static int themeStyle = R.style.Theme_Renmero;
}
