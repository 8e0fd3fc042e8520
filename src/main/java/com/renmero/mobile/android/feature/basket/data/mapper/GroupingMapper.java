/*
 * Splits basket items into sections by summary group and builds one section for each group that
 * has matches. Each item goes to the first summary group holding a value that the caller's
 * groupMatcher accepts for it. Sections are then produced in summary-group order through
 * totalsCalculator and sectionFactory.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import com.renmero.mobile.android.lib.basket.data.mapper.BasketMergeMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.SummaryCartItemGroupDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GroupingMapper implements BasketMergeMapper {

    @Override
    public List mergeBaskets(
        List notificationDtos,
        List summaryGroups,
        Function2 groupMatcher,
        Function1 totalsCalculator,
        Function2 sectionFactory) {
        Iterable<Object> baskets = notificationDtos;
        // Without summary groups everything goes into a single section
        if (summaryGroups == null || summaryGroups.isEmpty()) {
            // The single section gets a null name and totals over the whole unsplit list, even
            // when that list is empty.
            return CollectionsKt.listOf(sectionFactory.invoke(null, totalsCalculator.invoke(notificationDtos)));
        }

        Map<String, List<Object>> grouped = new LinkedHashMap<>();
        for (Object basket : baskets) {
            SummaryCartItemGroupDto group = findMatchingGroup(summaryGroups, basket, groupMatcher);
            // Items that match no group land under a null key. The loop below reads only the keys
            // of summary groups, so these items appear in no section unless some summary group's
            // name is itself null.
            String key = group != null ? group.getGroupName() : null;
            List<Object> bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                grouped.put(key, bucket);
            }
            bucket.add(basket);
        }

        Iterable<SummaryCartItemGroupDto> cartGroups = summaryGroups;
        List sections = new ArrayList();
        // Two summary groups that share a name would both build sections from the same bucket.
        for (SummaryCartItemGroupDto cartGroup : cartGroups) {
            List<Object> groupMatches = grouped.get(cartGroup.getGroupName());
            Object section = (groupMatches == null || groupMatches.isEmpty())
                ? null
                : sectionFactory.invoke(cartGroup.getGroupName(), totalsCalculator.invoke(groupMatches));
            if (section != null) {
                sections.add(section);
            }
        }
        return sections;
    }

    private SummaryCartItemGroupDto findMatchingGroup(
        List<SummaryCartItemGroupDto> groups,
        Object notification,
        Function2 groupMatcher) {
        // Groups are tried in list order and the first match wins, so an item that matches two
        // groups counts only for the earlier one.
        for (SummaryCartItemGroupDto group : groups) {
            Iterable<String> values = group.getItems();
            boolean match = false;
            Iterator<String> iterator = values.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String value = iterator.next();
                if (((Boolean) groupMatcher.invoke(notification, value)).booleanValue()) {
                    match = true;
                    break;
                }
            }
            if (match) {
                return group;
            }
        }
        return null;
    }
}
