package com.renmero.mobile.android.lib.performancemonitoring;

/**
 * The performance spans the app traces. getName() is the trace name: the span's own name.
 */
public enum PerformanceSpanName {
    BOPSpan,
    BrowseCategorySpan,
    BrowsePromotionSpan,
    FavoritesSpan,
    MarketingPreferenceIncentive,
    PromotionDetails,
    SearchNavigationSpan,
    SearchNetworkSpan,
    SearchSpan;

    public String getName() {
        return name();
    }
}
