package com.renmero.mobile.android.feature.search;

public abstract class SearchViewIds {
    public static int viewIdA;
    public static int viewIdB;
    public static int viewIdC;
    public static int viewIdD;
    public static int viewIdE;
    // The names that the navigators use for these ids (nl results graph, search graph, results
    // graph, nl results screen, results screen, in id order).
    public static int nlSearchResultsRoute;
    public static int searchDestination;
    public static int searchResultsRoute;
    public static int nlSearchResultsDestination;
    public static int searchResultsDestination;

    static {
        // Five view ids, set once at class load. The fields stay publicly writable.
        viewIdA = 2131362725;
        viewIdB = 2131362734;
        viewIdC = 2131362735;
        viewIdD = 2131362760;
        viewIdE = 2131363047;
        nlSearchResultsRoute = viewIdA;
        searchDestination = viewIdB;
        searchResultsRoute = viewIdC;
        nlSearchResultsDestination = viewIdD;
        searchResultsDestination = viewIdE;
    }
}
