/*
 * Turns a checkout basket response into BasketItems, a list of ToggleablePromotionGroup objects.
 * Each application group that has something to show becomes a group, and each pre-applied
 * promotion type left without a group gets one more. mapCheckoutState sorts pre-applied promotions
 * by type, builds the groups through buildPromotionGroups and buildPromotionItem, then sorts them
 * by the fixed promotionOrder. Inside a group, mapSections numbers the changeable promotions
 * first, indexItems numbers preselected and pre-applied promotions above the highest changeable
 * index, and collectFlaggedItems numbers unavailable ones above those. Names, descriptions and the
 * footer label come from Android string resources.
 */
package com.renmero.mobile.android.feature.checkout.summary.domain.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionTypeDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PromotionTypeMapper;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutBasketStateMapper;
import com.renmero.mobile.android.lib.promoselector.domain.PromoSelectorMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.ApplicationGroupDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.ApplicationSubgroupDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.PreAppliedPromotionDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.PromotionDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.ToggleablePromotionsDto;
import com.renmero.mobile.core.basket.domain.model.BasketItems;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import javax.inject.Inject;

/**
 * Uses resources for every label it shows and promoSelector only to merge preselected with
 * pre-applied promotions in indexItems.
 */
public final class BasketSummaryMapper implements CheckoutBasketStateMapper {
    public final Resources resources;
    public final PromoSelectorMapper promoSelector;
    /**
     * Display order of groups by type: SAVING, then DELIVERY, then LOYALTY. A type missing from
     * this list gets indexOf -1 and so sorts before all of them.
     */
    public final List promotionOrder;

    @Inject
    public BasketSummaryMapper(Resources resources, PromoSelectorMapper promoSelector) {
        this.resources = resources;
        this.promoSelector = promoSelector;
        promotionOrder = CollectionsKt.listOf(new PromotionTypeDto[]{PromotionTypeDto.SAVING, PromotionTypeDto.DELIVERY, PromotionTypeDto.LOYALTY});
    }

    /**
     * Static accessor that the anonymous comparator in mapCheckoutState uses to read
     * promotionOrder.
     */
    public static final List getPromotionOrder(BasketSummaryMapper mapper) {
        return mapper.promotionOrder;
    }

    /**
     * Entry point: sorts pre-applied promotions by DTO type, builds the groups, then returns them
     * with the region id, ordered by promotionOrder. Within one type, pre-applied promotions keep
     * their response order.
     */
    @Override
    public BasketItems mapCheckoutState(ToggleablePromotionsDto checkoutState) {
        // Group the pre-applied promotions by their promotion type, keeping insertion order
        Map preAppliedByType = new LinkedHashMap();
        for (Object promotion : (Iterable) checkoutState.getPreAppliedPromotions()) {
            PromotionTypeDto promotionType = ((PreAppliedPromotionDto) promotion).getPromotionType();
            Object promotions = preAppliedByType.get(promotionType);
            if (promotions == null) {
                promotions = new ArrayList();
                preAppliedByType.put(promotionType, promotions);
            }
            ((List) promotions).add(promotion);
        }
        // The map is looked up by each group's PromotionTypeDto, so a group receives only the
        // pre-applied promotions of its own type.
        List promotionGroups = buildPromotionGroups(checkoutState, preAppliedByType);
        return new BasketItems(checkoutState.getRegionId(), CollectionsKt.sortedWith((Iterable) promotionGroups, new Comparator() {
            @Override
            public final int compare(Object t, Object t1) {
                ToggleablePromotionGroup toggleablePromotionGroup = (ToggleablePromotionGroup) t;
                // Group types are domain PromotionType values converted to PromotionTypeDto by
                // name; valueOf throws IllegalArgumentException if a name has no DTO constant.
                // Example: groups LOYALTY and SAVING get indexes 2 and 0, so SAVING comes first.
                // sortedWith is stable, so groups of the same type keep their build order.
                Integer int1 = BasketSummaryMapper.getPromotionOrder(BasketSummaryMapper.this).indexOf(PromotionTypeDto.valueOf(toggleablePromotionGroup.getType().name()));
                ToggleablePromotionGroup toggleablePromotionGroup1 = (ToggleablePromotionGroup) t1;
                return kotlin.comparisons.ComparisonsKt.compareValues(int1, Integer.valueOf(BasketSummaryMapper.getPromotionOrder(BasketSummaryMapper.this).indexOf(PromotionTypeDto.valueOf(toggleablePromotionGroup1.getType().name()))));
            }
        }));
    }

    /**
     * Builds one group per application group via buildPromotionItem, then appends a group for each
     * pre-applied type that no built group covers. Returns a mutable list in that order;
     * mapCheckoutState does the sorting.
     */
    public final List buildPromotionGroups(ToggleablePromotionsDto checkoutState, Map preAppliedByType) {
        Iterable applicationGroups = (Iterable) checkoutState.getApplicationGroups();
        Collection builtGroups = new ArrayList();
        int groupIndex = 0;
        for (Object item : applicationGroups) {
            int nextGroupIndex = groupIndex + 1;
            // Throws if the int counter has wrapped past Integer.MAX_VALUE into negatives, as
            // Kotlin's indexed loops do.
            if (groupIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ApplicationGroupDto group = (ApplicationGroupDto) item;
            // groupIndex counts every application group, including those that yield null, so kept
            // groups can have gaps such as 0 and 2. A type with no pre-applied promotions passes
            // null.
            ToggleablePromotionGroup promotionGroup = buildPromotionItem(group, groupIndex, (List) preAppliedByType.get(group.getPromotionType()));
            if (promotionGroup != null) {
                builtGroups.add(promotionGroup);
            }
            groupIndex = nextGroupIndex;
        }
        List promotionGroups = CollectionsKt.toMutableList(builtGroups);
        Iterable groups = (Iterable) promotionGroups;
        Collection groupTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (Object group : groups) {
            groupTypes.add(((ToggleablePromotionGroup) group).getType());
        }
        // Only the types of groups actually built count here, so pre-applied promotions whose
        // application group was dropped as null still get a group of their own below.
        Set existingTypes = CollectionsKt.toSet(groupTypes);
        Iterable preAppliedPromotions = (Iterable) checkoutState.getPreAppliedPromotions();
        Collection preAppliedTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(preAppliedPromotions, 10));
        for (Object promotion : preAppliedPromotions) {
            // Pre-applied DTO types are converted to domain types by name so they can be compared
            // with the group types.
            preAppliedTypes.add(PromotionTypeMapper.INSTANCE.fromString(((PreAppliedPromotionDto) promotion).getPromotionType().name()));
        }
        // Pre-applied promotion types that have no group yet get a group of their own
        for (PromotionType type : (Set<PromotionType>) SetsKt.minus(CollectionsKt.toSet(preAppliedTypes), (Iterable) existingTypes)) {
            Iterable allPreApplied = (Iterable) checkoutState.getPreAppliedPromotions();
            ArrayList preAppliedItems = new ArrayList();
            for (Object promotion : allPreApplied) {
                PreAppliedPromotionDto preApplied = (PreAppliedPromotionDto) promotion;
                if (PromotionTypeMapper.INSTANCE.fromString(preApplied.getPromotionType().name()) == type) {
                    preAppliedItems.add(promotion);
                }
            }
            if (!preAppliedItems.isEmpty()) {
                ArrayList promotionItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(preAppliedItems, 10));
                Iterator iterator = preAppliedItems.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    PreAppliedPromotionDto preApplied = (PreAppliedPromotionDto) item;
                    String promotionId = preApplied.getPromotionId();
                    String displayName = preApplied.getDisplayName();
                    // Indexes restart at 0 for each added group, and every item is marked
                    // selected.
                    promotionItems.add(new ToggleablePromotion(promotionId, index, displayName, (String) null, (String) null, true));
                    index = nextIndex;
                }
                // The name is looked up from the DTO type of the first matching promotion. No
                // description is set for these groups.
                String name = getPromotionName(((PreAppliedPromotionDto) CollectionsKt.first(preAppliedItems)).getPromotionType());
                List emptySubgroups = CollectionsKt.emptyList();
                List otherPromotions = CollectionsKt.emptyList();
                // The new group's index is the list size at this point, for example 3 after three
                // groups.
                int size = promotionGroups.size();
                // One list serves as both the preselected and the selected promotions; the
                // subgroup and unavailable lists are empty.
                promotionGroups.add(new ToggleablePromotionGroup(size, type, name, (String) null, emptySubgroups, otherPromotions, promotionItems, promotionItems));
            }
        }
        return promotionGroups;
    }

    /**
     * Builds a ToggleablePromotionSubgroup for each source section from its changeable promotions
     * only. A section without changeable promotions yields no subgroup.
     */
    public final List mapSections(List sections) {
        Iterable sectionItems = (Iterable) sections;
        ArrayList subgroups = new ArrayList();
        // Running index shared by the changeable promotions of all sections
        int promotionIndex = -1;
        // sectionIndex advances for every section, skipped ones included, so a subgroup's index is
        // its position in the source list.
        int sectionIndex = 0;
        for (Object item : sectionItems) {
            int nextSectionIndex = sectionIndex + 1;
            if (sectionIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ApplicationSubgroupDto section = (ApplicationSubgroupDto) item;
            Iterable promotions = (Iterable) section.getPromotions();
            ArrayList changeablePromos = new ArrayList();
            for (Object promotion : promotions) {
                if (((PromotionDto) promotion).getChangeable()) {
                    changeablePromos.add(promotion);
                }
            }
            ToggleablePromotionSubgroup subgroup;
            if (changeablePromos.isEmpty()) {
                subgroup = null;
            } else {
                Integer limit = section.getLimitPerOrder();
                // Only an explicit limit of one makes a section single-choice; null or any other
                // limit allows several choices.
                boolean multiSelect = limit == null || limit != 1;
                ArrayList mappedPromos = new ArrayList(CollectionsKt.collectionSizeOrDefault(changeablePromos, 10));
                for (Object promotion : changeablePromos) {
                    // Pre-incrementing from -1 makes the first index 0 and carries on across
                    // sections. Example: two changeable promotions in the first section get 0 and
                    // 1, and one in the next section gets 2.
                    promotionIndex++;
                    mappedPromos.add(toItem((PromotionDto) promotion, promotionIndex));
                }
                // Single-choice sections gain a footer option after the numbered ones.
                List options = appendFooter(mappedPromos, multiSelect);
                subgroup = new ToggleablePromotionSubgroup(sectionIndex, multiSelect, options);
            }
            if (subgroup != null) {
                subgroups.add(subgroup);
            }
            sectionIndex = nextSectionIndex;
        }
        return subgroups;
    }

    /**
     * Assembles one group from its changeable subgroups and its preselected, unavailable and
     * selected promotions. The index ranges are chained, so each range starts above the highest
     * index of the one before. Returns null when the group has nothing to show.
     */
    public final ToggleablePromotionGroup buildPromotionItem(ApplicationGroupDto group, int groupIndex, List preAppliedPromotions) {
        List promotionSubgroups = mapSections(group.getApplicationSubgroups());
        ArrayList subgroupPromotions = new ArrayList();
        for (Object subgroup : (Iterable) promotionSubgroups) {
            CollectionsKt.addAll(subgroupPromotions, (Iterable) ((ToggleablePromotionSubgroup) subgroup).getPromotions());
        }
        Iterator iterator = subgroupPromotions.iterator();
        Integer maxIndex;
        if (!iterator.hasNext()) {
            maxIndex = null;
        } else {
            maxIndex = ((ToggleablePromotion) iterator.next()).getIndex();
            while (iterator.hasNext()) {
                Integer index = ((ToggleablePromotion) iterator.next()).getIndex();
                if (maxIndex.compareTo(index) < 0) {
                    maxIndex = index;
                }
            }
        }
        int startingIndex;
        // startingIndex is the highest changeable index, or -1 if there is none, so the next range
        // begins at startingIndex + 1. The footer's -1 never beats a numbered option.
        if (maxIndex != null) {
            startingIndex = maxIndex;
        } else {
            startingIndex = -1;
        }
        List preselectedPromotions = indexItems(group.getApplicationSubgroups(), preAppliedPromotions, startingIndex);
        Iterator preselectedIterator = ((Iterable) preselectedPromotions).iterator();
        Integer maxIndexPreselected;
        if (!preselectedIterator.hasNext()) {
            maxIndexPreselected = null;
        } else {
            maxIndexPreselected = ((ToggleablePromotion) preselectedIterator.next()).getIndex();
            while (preselectedIterator.hasNext()) {
                Integer index = ((ToggleablePromotion) preselectedIterator.next()).getIndex();
                if (maxIndexPreselected.compareTo(index) < 0) {
                    maxIndexPreselected = index;
                }
            }
        }
        // Unavailable items continue after the highest preselected index. Example: changeable 0..2
        // and preselected up to 4 mean unavailable items start at 5. Without preselected items
        // they start right after startingIndex.
        int unavailableStartIndex = maxIndexPreselected != null ? maxIndexPreselected.intValue() : startingIndex;
        List unavailablePromotions = collectFlaggedItems(group.getApplicationSubgroups(), unavailableStartIndex);
        Collection preAppliedPromotionsList;
        if (preAppliedPromotions != null) {
            Iterable preAppliedItems = (Iterable) preAppliedPromotions;
            preAppliedPromotionsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(preAppliedItems, 10));
            int index = 0;
            for (Object item : preAppliedItems) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PreAppliedPromotionDto preApplied = (PreAppliedPromotionDto) item;
                String promotionId = preApplied.getPromotionId();
                String displayName = preApplied.getDisplayName();
                // These pre-applied items are numbered from startingIndex + 1, the same start
                // indexItems uses for preselected promotions.
                preAppliedPromotionsList.add(new ToggleablePromotion(promotionId, index + startingIndex + 1, displayName, (String) null, (String) null, true));
                index = nextIndex;
            }
        } else {
            preAppliedPromotionsList = CollectionsKt.emptyList();
        }
        // Drops the group only when all three lists are empty; preAppliedPromotionsList and the
        // selected promotions are not checked.
        if (promotionSubgroups.isEmpty() && preselectedPromotions.isEmpty() && unavailablePromotions.isEmpty()) {
            return null;
        }
        PromotionType type = PromotionTypeMapper.INSTANCE.fromString(group.getPromotionType().name());
        String promoName = getPromotionName(group.getPromotionType());
        String promoDescription = getPromotionDescription(group.getPromotionType());
        Iterable subgroups = (Iterable) group.getApplicationSubgroups();
        ArrayList selectedPromotions = new ArrayList();
        for (Object subgroupItem : subgroups) {
            Iterable promotions = (Iterable) ((ApplicationSubgroupDto) subgroupItem).getPromotions();
            ArrayList selectedPromosCur = new ArrayList();
            for (Object promotion : promotions) {
                if (((PromotionDto) promotion).getSelected()) {
                    selectedPromosCur.add(promotion);
                }
            }
            Collection mappedSelected = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedPromosCur, 10));
            Iterator selectedIterator = selectedPromosCur.iterator();
            // Selected promotions are numbered from 0 again in each subgroup, apart from the
            // changeable indexes.
            int index = 0;
            while (selectedIterator.hasNext()) {
                Object item = selectedIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                mappedSelected.add(toItem((PromotionDto) item, index));
                index = nextIndex;
            }
            CollectionsKt.addAll(selectedPromotions, mappedSelected);
        }
        // Pre-applied promotions count as selected and are appended after the selected ones from
        // the subgroups.
        List selectedPromos = CollectionsKt.plus(selectedPromotions, (Iterable) preAppliedPromotionsList);
        return new ToggleablePromotionGroup(groupIndex, type, promoName, promoDescription, promotionSubgroups, unavailablePromotions, preselectedPromotions, selectedPromos);
    }

    /**
     * Only LOYALTY and DELIVERY have descriptions; SAVING and any other type get an empty string.
     * A null type makes the switch throw NullPointerException.
     */
    public final String getPromotionDescription(PromotionTypeDto promotionType) {
        switch (promotionType) {
            case LOYALTY: {
                return resources.getString(ResourceIds.loyaltyPromotionDescription);
            }
            case DELIVERY: {
                return resources.getString(ResourceIds.deliveryPromotionDescription);
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Resolves a type's display name from resources; any type other than the three listed gets an
     * empty string.
     */
    public final String getPromotionName(PromotionTypeDto promotionType) {
        switch (promotionType) {
            case LOYALTY: {
                return resources.getString(ResourceIds.loyaltyPromotionName);
            }
            case DELIVERY: {
                return resources.getString(ResourceIds.deliveryPromotionName);
            }
            case SAVING: {
                return resources.getString(ResourceIds.savingPromotionName);
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Numbers the preselected promotions of every subgroup above groupIndex, numbers the
     * pre-applied list above the highest of those, and passes both lists to promoSelector.
     */
    public final List indexItems(List subgroups, List preAppliedPoList, int groupIndex) {
        Iterable subgroupItems = (Iterable) subgroups;
        Collection preselectedPerSubgroup = new ArrayList(CollectionsKt.collectionSizeOrDefault(subgroupItems, 10));
        Iterator iterator = subgroupItems.iterator();
        int index;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // index is reset to 0 on every pass, including the last one that breaks. Preselected
            // numbering therefore restarts in each subgroup, and the pre-applied numbering below
            // also starts from 0.
            index = 0;
            if (!hasNext) {
                break;
            }
            Iterable promotions = (Iterable) ((ApplicationSubgroupDto) iterator.next()).getPromotions();
            ArrayList preselected = new ArrayList();
            for (Object promotion : promotions) {
                if (((PromotionDto) promotion).getPreselected()) {
                    preselected.add(promotion);
                }
            }
            Collection mappedPreselected = new ArrayList(CollectionsKt.collectionSizeOrDefault(preselected, 10));
            for (Object promotion : preselected) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Example: with groupIndex 2, one subgroup's preselected items get 3 and 4, and
                // the next subgroup's first one also gets 3.
                mappedPreselected.add(toItem((PromotionDto) promotion, index + groupIndex + 1));
                index = nextIndex;
            }
            preselectedPerSubgroup.add(mappedPreselected);
        }
        List preselectedPromotions = CollectionsKt.flatten(preselectedPerSubgroup);
        Iterator preselectedIterator = ((Iterable) preselectedPromotions).iterator();
        Integer preAppliedIndex;
        if (!preselectedIterator.hasNext()) {
            preAppliedIndex = null;
        } else {
            preAppliedIndex = ((ToggleablePromotion) preselectedIterator.next()).getIndex();
            while (preselectedIterator.hasNext()) {
                Integer nextPreselectedIndex = ((ToggleablePromotion) preselectedIterator.next()).getIndex();
                if (preAppliedIndex.compareTo(nextPreselectedIndex) < 0) {
                    preAppliedIndex = nextPreselectedIndex;
                }
            }
        }
        // From here groupIndex holds the highest preselected index when there is one, so
        // pre-applied items follow it. With preselected up to 4, they get 5 and 6.
        if (preAppliedIndex != null) {
            groupIndex = preAppliedIndex;
        }
        List mappedPreAppliedItems;
        if (preAppliedPoList != null) {
            Iterable preAppliedItems = (Iterable) preAppliedPoList;
            mappedPreAppliedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(preAppliedItems, 10));
            for (Object item : preAppliedItems) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                PreAppliedPromotionDto preApplied = (PreAppliedPromotionDto) item;
                String promotionId = preApplied.getPromotionId();
                String displayName = preApplied.getDisplayName();
                mappedPreAppliedItems.add(new ToggleablePromotion(promotionId, index + groupIndex + 1, displayName, (String) null, (String) null, true));
                index = nextIndex;
            }
        } else {
            mappedPreAppliedItems = CollectionsKt.emptyList();
        }
        // promoSelector decides how the preselected and pre-applied lists combine into the result.
        return promoSelector.zipAndFilterPromotions(preselectedPromotions, mappedPreAppliedItems);
    }

    /**
     * Copies the id, display name and selected flag. The index is whatever number the caller
     * assigned, and the two remaining text fields are null.
     */
    public final ToggleablePromotion toItem(PromotionDto promotion, int index) {
        String promotionId = promotion.getPromotionId();
        String displayName = promotion.getDisplayName();
        boolean selected = promotion.getSelected();
        return new ToggleablePromotion(promotionId, index, displayName, (String) null, (String) null, selected);
    }

    /**
     * Collects promotions flagged unavailable from every subgroup and numbers them from
     * groupStartIndex + 1, restarting at that value in each subgroup. Example: start 4 gives 5 and
     * 6 in one subgroup and 5 in the next.
     */
    public final List collectFlaggedItems(List subgroups, int groupStartIndex) {
        Iterable subgroupItems = (Iterable) subgroups;
        ArrayList unavailablePromotions = new ArrayList();
        for (Object subgroupItem : subgroupItems) {
            Iterable promotions = (Iterable) ((ApplicationSubgroupDto) subgroupItem).getPromotions();
            ArrayList unavailable = new ArrayList();
            for (Object promotion : promotions) {
                if (((PromotionDto) promotion).getUnavailable()) {
                    unavailable.add(promotion);
                }
            }
            Collection mappedUnavailable = new ArrayList(CollectionsKt.collectionSizeOrDefault(unavailable, 10));
            Iterator iterator = unavailable.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                mappedUnavailable.add(toItem((PromotionDto) item, index + groupStartIndex + 1));
                index = nextIndex;
            }
            CollectionsKt.addAll(unavailablePromotions, mappedUnavailable);
        }
        return unavailablePromotions;
    }

    /**
     * Multi-choice lists come back unchanged. Single-choice lists get a trailing no-promotion
     * option with a null id and index -1.
     */
    public final List appendFooter(List options, boolean hasMultipleChoice) {
        if (hasMultipleChoice) {
            return options;
        }
        Collection optionCollection = (Collection) options;
        String footerText = resources.getString(ResourceIds.noPromotionOption);
        // The footer option is selected only when none of the other options is
        boolean noneSelected = true;
        for (Object option : (Iterable) options) {
            if (((ToggleablePromotion) option).isSelected()) {
                noneSelected = false;
                break;
            }
        }
        // Example: with no option selected, the footer is selected; with one option selected, it
        // is not. A new list is returned and the input is left as it was.
        return CollectionsKt.plus(optionCollection, new ToggleablePromotion((String) null, -1, footerText, (String) null, (String) null, noneSelected));
    }
}
