/*
 * Builds analytics payloads for the home screen: click PageEvents keyed by a collection id, and
 * impression payloads made of typed entry fields. The category tile events share labelFor, which
 * replaces the ids of promotion and coupon categories with fixed labels. The navigation bar click
 * event relies on HomeNavigationResultMatcher to choose the attribute name for its target kind.
 * The class holds no state, so each method depends only on its arguments.
 */
package com.renmero.mobile.android.feature.home.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.feature.home.domain.model.HomeCategoryItem;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;
import com.renmero.mobile.android.lib.browse.domain.model.CategoryImpressionInfo;

import java.util.UUID;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class HomeAnalyticsEvents {
    @Inject
    public HomeAnalyticsEvents() {
    }

    /**
     * Promotion and Coupons categories are reported by a type label; a Coupons category with id x,
     * for example, is logged as "Coupons". Every other type reports its own id unchanged.
     */
    public final String labelFor(String categoryId, CategoryType type) {
        switch (type) {
            case Promotion:
                return "Promotions";
            case Coupons:
                return "Coupons";
            default:
                return categoryId;
        }
    }

    public final PageEvent categoryTileClickedEvent(UUID collectionId, Category category) {
        collectionId.getClass();
        category.getClass();
        return new PageEvent(collectionId, new PageEvent.Type("CATEGORY_TILE_CLICKED", "User clicked a category tile"), CollectionsKt.listOf(new PageEvent.PageAttribute("categoryId", labelFor(category.getCategoryId(), category.getCategoryType()))));
    }

    public final ImpressionPayload categoryTileImpressionEvent(CategoryImpressionInfo categoryInfo) {
        categoryInfo.getClass();
        // Tile impressions use the same labelling as tile clicks, and the sequence is sent as its
        // decimal string, so 3 becomes "3".
        String categoryId = labelFor(categoryInfo.getCategoryId(), categoryInfo.getCategoryType());
        return new ImpressionPayload(EntryType.CATEGORY_TILE_IMPRESSION, CollectionsKt.listOf(new EntryField(EntryFieldKey.CATEGORY_ID, categoryId), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf(categoryInfo.getSequence()))));
    }

    public final PageEvent seeMoreClickedEvent(UUID collectionId) {
        collectionId.getClass();
        // There are no attributes; the event type alone identifies the See more click.
        return new PageEvent(collectionId, new PageEvent.Type("SEE_MORE_BUTTON_CLICKED", "The customer clicked on the 'See more' button"), CollectionsKt.emptyList());
    }

    public final PageEvent globalNavigationBarClickedEvent(UUID collectionId, HomeUiState.HomeNavigationTarget target) {
        String targetType;
        collectionId.getClass();
        target.getClass();
        PageEvent.Type eventType = new PageEvent.Type("GLOBAL_NAVIGATION_BAR_CLICKED", "The customer clicked on a global navigation bar link");
        // Starting at branch 0 makes the matcher test CategoriesTarget first and then
        // ShopInShopTarget. The result chooses the attribute name, while the attribute value is
        // always the target title.
        int matchResult = HomeNavigationResultMatcher.matchResult(target, 0);
        if (matchResult == 0) {
            targetType = "CATEGORIES";
        } else if (matchResult != 1) {
            si.a();
            return null;
        } else {
            targetType = "SHOP_IN_SHOP";
        }
        return new PageEvent(collectionId, eventType, CollectionsKt.listOf(new PageEvent.PageAttribute(targetType, target.getTitle())));
    }

    public final ImpressionPayload globalNavigationBarImpressionEvent(HomeCategoryItem item) {
        item.getClass();
        // The link type is sent as its enum constant name.
        return new ImpressionPayload(EntryType.GLOBAL_NAVIGATION_BAR_IMPRESSION, CollectionsKt.listOf(new EntryField(EntryFieldKey.CATEGORY_ID, item.getCategoryId()), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf(item.getSequence())), new EntryField(EntryFieldKey.LINK_TYPE, item.getLinkType().name())));
    }

    public final PageEvent categorySeeAllClickedEvent(UUID collectionId) {
        collectionId.getClass();
        // The fixed "See all" takes the place of a category id, so this click shares the
        // categoryId attribute with tile clicks.
        return new PageEvent(collectionId, new PageEvent.Type("CATEGORY_TILE_SEE_ALL_CLICKED", "User clicked the See all button to see all category tiles"), CollectionsKt.listOf(new PageEvent.PageAttribute("categoryId", "See all")));
    }
}
