/*
 * Flattens a CartUpdateOperationResultDtoWrapper, which can hold up to four update results
 * (selection, unselection, selected quantity, unselected quantity), into lists and maps keyed by
 * product. collectLists is the shared walk: it visits the present results in that fixed order and
 * concatenates what a mapper extracts from each. collectTags, collectMessages and collectNotices
 * build on it, while groupUpdates walks the same four results itself through putEntries and is
 * what BasketErrorMapper relies on. Nothing is kept between calls, so one instance can serve any
 * number of wrappers.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.BasketLineDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartItemGroupDtoV3;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDtoWrapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CheckoutDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class BasketCollectionMapper {
    @Inject
    public BasketCollectionMapper() {
    }

    /**
     * Returns the result's limited promotion ids as they are; collectMessages uses it as its
     * mapper.
     */
    public static List getItemGroups(CartUpdateOperationResultDto result) {
        return result.getLimitedPromotionIds();
    }

    /**
     * Pricing notifications for collectNotices; a null list becomes empty so the addAll in
     * collectLists never receives null.
     */
    public static List getOptionalList(CartUpdateOperationResultDto result) {
        List list = result.getPricingNotifications();
        return list == null ? CollectionsKt.emptyList() : list;
    }

    /**
     * Concatenates the items of every item group in group order, so collectTags can treat all
     * groups of a result as one list.
     */
    public static final List flattenItems(CartUpdateOperationResultDto result) {
        Iterable itemGroups = (Iterable) result.getItemGroups();
        ArrayList list = new ArrayList<>();
        for (CartItemGroupDtoV3 group : (Iterable<CartItemGroupDtoV3>) itemGroups) {
            CollectionsKt.addAll(list, (Iterable) group.getItems());
        }
        return list;
    }

    // Concatenates the mapped lists of every result present in the wrapper.
    public final List collectLists(CartUpdateOperationResultDtoWrapper wrapper, Function1 mapper) {
        // The builder lets the four optional results be appended in turn, and build then returns a
        // read-only list. Each mapper result is cast to Collection, so a mapper must return one.
        List list = CollectionsKt.createListBuilder();
        CartUpdateOperationResultDto selectionResult = wrapper.getSelectionResult();
        if (selectionResult != null) {
            list.addAll((Collection) mapper.invoke(selectionResult));
        }
        CartUpdateOperationResultDto unselectionResult = wrapper.getUnselectionResult();
        if (unselectionResult != null) {
            list.addAll((Collection) mapper.invoke(unselectionResult));
        }
        CartUpdateOperationResultDto selectedQuantityResult = wrapper.getSelectedQuantityResult();
        if (selectedQuantityResult != null) {
            list.addAll((Collection) mapper.invoke(selectedQuantityResult));
        }
        CartUpdateOperationResultDto unselectedQuantityResult = wrapper.getUnselectedQuantityResult();
        if (unselectedQuantityResult != null) {
            list.addAll((Collection) mapper.invoke(unselectedQuantityResult));
        }
        return CollectionsKt.build(list);
    }

    // Maps each product id to the union of the promotion ids applied to its basket lines.
    public final Map collectTags(CartUpdateOperationResultDtoWrapper wrapper) {
        // LinkedHashMap keeps product ids in first-seen order across the four results.
        Map map = new LinkedHashMap<>();
        for (CartItemGroupDtoV3.CartGroupItemDto item : (List<CartItemGroupDtoV3.CartGroupItemDto>) collectLists(wrapper,
                (Function1<CartUpdateOperationResultDto, List>) result -> flattenItems(result))) {
            String productId = item.getProductId();
            List basketLines = item.getBasketLines();
            Set promoIds;
            // A null or empty basket-line list gives an empty set, so the product still gets a
            // key.
            if (basketLines != null) {
                Collection collection = (Collection) basketLines;
                if (collection.isEmpty()) {
                    collection = null;
                }
                List nonEmptyLines = (List) collection;
                if (nonEmptyLines != null) {
                    Iterable iterable = (Iterable) nonEmptyLines;
                    ArrayList appliedPromoIds = new ArrayList<>();
                    for (BasketLineDto basketLine : (Iterable<BasketLineDto>) iterable) {
                        CollectionsKt.addAll(appliedPromoIds, (Iterable) basketLine.getAppliedPromoIds());
                    }
                    promoIds = CollectionsKt.toSet(appliedPromoIds);
                    if (promoIds == null) {
                        promoIds = SetsKt.emptySet();
                    }
                } else {
                    promoIds = SetsKt.emptySet();
                }
            } else {
                promoIds = SetsKt.emptySet();
            }
            // Unions with whatever an earlier result gave the same product: for example, {a, b}
            // from selection and {b, c} from selected quantity end as {a, b, c}.
            map.put(productId, SetsKt.plus((Set) map.getOrDefault(item.getProductId(), SetsKt.emptySet()), (Iterable) promoIds));
        }
        return map;
    }

    /**
     * Builds a map from product id to a map of update type to checkout reason, using each result's
     * limited items. A product limited in two results gets two inner entries, which
     * BasketErrorMapper.toUpdateError reads as a general error. Absent results add nothing.
     */
    public final Map groupUpdates(CartUpdateOperationResultDtoWrapper wrapper) {
        LinkedHashMap map = new LinkedHashMap<>();
        CartUpdateOperationResultDto selectionResult = wrapper.getSelectionResult();
        putEntries(map, selectionResult != null ? selectionResult.getLimitedItems() : null, UpdateType.Selection);
        CartUpdateOperationResultDto unselectionResult = wrapper.getUnselectionResult();
        putEntries(map, unselectionResult != null ? unselectionResult.getLimitedItems() : null, UpdateType.Unselection);
        CartUpdateOperationResultDto selectedQuantityResult = wrapper.getSelectedQuantityResult();
        putEntries(map, selectedQuantityResult != null ? selectedQuantityResult.getLimitedItems() : null,
                UpdateType.SelectedQuantity);
        CartUpdateOperationResultDto unselectedQuantityResult = wrapper.getUnselectedQuantityResult();
        putEntries(map, unselectedQuantityResult != null ? unselectedQuantityResult.getLimitedItems() : null,
                UpdateType.UnselectedQuantity);
        return map;
    }

    /**
     * Limited promotion ids from all present results, with duplicates dropped and first
     * occurrences kept in order.
     */
    public final List collectMessages(CartUpdateOperationResultDtoWrapper wrapper) {
        return CollectionsKt.distinct((Iterable) collectLists(wrapper,
                (Function1<CartUpdateOperationResultDto, List>) BasketCollectionMapper::getItemGroups));
    }

    /**
     * Same as collectMessages but over pricing notifications, where a result without notifications
     * adds nothing.
     */
    public final List collectNotices(CartUpdateOperationResultDtoWrapper wrapper) {
        return CollectionsKt.distinct((Iterable) collectLists(wrapper,
                (Function1<CartUpdateOperationResultDto, List>) BasketCollectionMapper::getOptionalList));
    }

    /**
     * Adds one inner entry per limited item and creates the product's inner LinkedHashMap the
     * first time that product is seen. A second item for the same product and type replaces the
     * earlier reason. Returns Unit, or null for a null list; groupUpdates ignores the value.
     */
    public final Unit putEntries(Map map, List limitedItems, UpdateType type) {
        if (limitedItems != null) {
            for (CartUpdateOperationResultDto.LimitedItemDto limitedItem : (List<CartUpdateOperationResultDto.LimitedItemDto>) limitedItems) {
                String productId = limitedItem.getProductId();
                Object entries = map.get(productId);
                if (entries == null) {
                    entries = new LinkedHashMap<>();
                    map.put(productId, entries);
                }
                ((Map) entries).put(type, CheckoutDto.Companion.invoke(limitedItem.getReason()));
            }
            return Unit.INSTANCE;
        }
        return null;
    }
}
