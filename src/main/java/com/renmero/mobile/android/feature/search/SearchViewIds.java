package com.renmero.mobile.android.feature.search;

public abstract class SearchViewIds {
    public static int viewIdA;
    public static int viewIdB;
    public static int viewIdC;
    public static int viewIdD;
    public static int viewIdE;

    static {
        // Five view ids, set once at class load. The fields stay publicly writable.
        viewIdA = 2131362725;
        viewIdB = 2131362734;
        viewIdC = 2131362735;
        viewIdD = 2131362760;
        viewIdE = 2131363047;
    }
}
