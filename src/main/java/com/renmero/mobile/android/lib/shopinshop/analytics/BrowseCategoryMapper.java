/*
 * Translates a browse CategoryType into analytics labels, either a category name string or a
 * NavigationType. Both methods use the same grouping: ShopInShop is curated, four types count as
 * category, and CatalogueCampaign and CustomerInformation get no real mapping.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.googleanalytics.NavigationType;

public abstract class BrowseCategoryMapper {
    public static final String toCategoryName(CategoryType $this$toCategoryName) {
        // A null category throws NullPointerException at the enum switch, before any case is
        // tried.
        switch ($this$toCategoryName) {
            case ShopInShop:
                return "curated";
            case DefaultCategory:
            case Promotion:
            case Coupons:
            case HomeComponentisedArea:
                return "category";
            case CatalogueCampaign:
            case CustomerInformation:
                // These two types give the literal UNKNOWN label, never null.
                return "UNKNOWN";
            default:
                // unreachable: every category type is handled above
                si.a();
                return null;
        }
    }

    public static final NavigationType toAnalyticsCategory(CategoryType $this$toAnalyticsCategory) {
        switch ($this$toAnalyticsCategory) {
            case ShopInShop:
                return NavigationType.Curated;
            case DefaultCategory:
            case Promotion:
            case Coupons:
            case HomeComponentisedArea:
                return NavigationType.Category;
            case CatalogueCampaign:
            case CustomerInformation:
                // Unlike toCategoryName, these types map to null, so callers must handle a missing
                // NavigationType.
                return null;
            default:
                // unreachable: every category type is handled above
                si.a();
                return null;
        }
    }
}
