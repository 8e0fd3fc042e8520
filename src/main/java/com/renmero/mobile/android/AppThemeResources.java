package com.renmero.mobile.android;

public abstract class AppThemeResources {

    /**
     * Not final, so an assignment at runtime changes the value every reader sees.
     */
    public static int themeStyle = R.style.Theme_Renmero;

    /** The main screen's navigation graph, hosted by MainNavHost. */
    public static int mainNavGraph = R.xml.main_nav_graph;
}
