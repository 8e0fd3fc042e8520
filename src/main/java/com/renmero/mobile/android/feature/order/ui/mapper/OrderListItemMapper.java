/*
 * Turns grouped basket products into the order items UI model. Each group becomes a named section,
 * and each product a row with an image URL sized from a dimension resource. mapOrderItems drives
 * the flow through mapBaskets, mapBasket, mapBasketSection and mapProduct, then derives the notes
 * flag from the finished groups with hasItemNotes. The basket-split feature flag decides whether a
 * caller's title may replace the resource title.
 */
package com.renmero.mobile.android.feature.order.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsPerGroupUiModel;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import javax.inject.Inject;

public final class OrderListItemMapper implements OrderItemsMapper {
    public final UrlBuilder imageUrlResolver;
    public final Resources resources;
    public final IsFeatureEnabledUseCase isFeatureEnabled;

    @Override
    public OrderItemsUiModel mapOrderItems(String title, List list) {
        String string;
        if (list.isEmpty()) {
            // An empty group list yields no model at all, so callers get null rather than an empty
            // section.
            return null;
        }
        // With the flag off, the caller's title is ignored. With it on, a null or blank title
        // falls back to the orderItemsTitle resource: "  " gives the resource text, while "Basket"
        // is kept.
        boolean basketSplitEnabled = this.isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT);
        Resources resources = this.resources;
        if (basketSplitEnabled) {
            if (title != null) {
                // A title that StringsKt.isBlank accepts is dropped, so the resource title is used in
                // its place.
                if (StringsKt.isBlank(title)) {
                    title = null;
                }
            }
            string = title;
            if (string == null) {
                string = resources.getString(ResourceIds.orderItemsTitle);
            }
        } else {
            string = resources.getString(ResourceIds.orderItemsTitle);
        }
        List<OrderItemsPerGroupUiModel> groups = mapBaskets(list);
        // The notes flag is computed from the mapped groups, after every group name has been made
        // non-null.
        return new OrderItemsUiModel(string, groups, true, true, false, hasItemNotes(groups), null, null);
    }

    public final OrderItemUiModel mapProduct(ProductItem productItem) {
        String url;
        // Only the first image id is used. With no ids, or when buildUrl returns null, the URL is
        // an empty string.
        String str = CollectionsKt.firstOrNull(productItem.getImageIds());
        if (str == null || (url = this.imageUrlResolver.buildUrl(str, this.resources.getDimensionPixelSize(DimenIds.orderItemImageSize))) == null) {
            url = "";
        }
        return new OrderItemUiModel(productItem.getProductId(), productItem.getDescription(), productItem.getBasketInfo().getItemQuantity(), url, VisibilityChecks.isBlurredFop(productItem.getRestrictedVisibility()), productItem.isFullyVisible());
    }

    public final boolean hasItemNotes(List list) {
        // An empty list returns false without iterating.
        List list2 = list instanceof Collection ? list : null;
        if (list2 != null && list2.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Any group whose name has at least one character counts, including a name of spaces.
            // A null name was already turned into an empty string, so it does not count.
            if (((OrderItemsPerGroupUiModel) it.next()).getGroupName().length() > 0) {
                return true;
            }
        }
        return false;
    }

    public final OrderItemsPerGroupUiModel mapBasket(ProductItemsPerGroup productItemsPerGroup) {
        return mapBasketSection(productItemsPerGroup.getGroupName(), productItemsPerGroup.getItems());
    }

    public final OrderItemsPerGroupUiModel mapBasketSection(String groupName, List list) {
        // A null group name becomes empty, so hasItemNotes can call length() on every group.
        if (groupName == null) {
            groupName = "";
        }
        List<ProductItem> list2 = list;
        // collectionSizeOrDefault sizes the new list to the input size and falls back to 10 only
        // for a non-Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (ProductItem productItem : list2) {
            arrayList.add(mapProduct(productItem));
        }
        return new OrderItemsPerGroupUiModel(groupName, arrayList);
    }

    public final List mapBaskets(List list) {
        List<ProductItemsPerGroup> list2 = list;
        // Groups keep their input order, and each one is mapped on its own with no shared state.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (ProductItemsPerGroup productItemsPerGroup : list2) {
            arrayList.add(mapBasket(productItemsPerGroup));
        }
        return arrayList;
    }

    @Inject
    public OrderListItemMapper(UrlBuilder urlBuilder, Resources resources, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.imageUrlResolver = urlBuilder;
        this.resources = resources;
        this.isFeatureEnabled = isFeatureEnabledUseCase;
    }
}
