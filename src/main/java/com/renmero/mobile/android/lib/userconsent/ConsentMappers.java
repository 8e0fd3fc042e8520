/*
 * Turns lists of consent SDK records into insertion-ordered maps. One map is keyed by the
 * UserConsentKey that ConsentSdkKeys gives for each SDK name and holds the SDK id as its value;
 * the other maps each SDK id to its SDK category.
 */
package com.renmero.mobile.android.lib.userconsent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class ConsentMappers {
    public static final Map<UserConsentKey, String> toConsentKeyMap(List<UserConsentSdkDto> list) {
        Map<UserConsentKey, String> linkedHashMap = new LinkedHashMap();
        Iterable<UserConsentSdkDto> userConsentSdkDtos = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(userConsentSdkDtos, 10));
        // If two records map to the same key, the later value wins and the key keeps its first
        // position, since LinkedHashMap keeps order on reinsertion. An empty list yields an empty
        // map.
        for (UserConsentSdkDto userConsentSdkDto : userConsentSdkDtos) {
            arrayList.add(linkedHashMap.put(ConsentSdkKeys.INSTANCE.keyFor(userConsentSdkDto.getSdkName()), userConsentSdkDto.getSdkId()));
        }
        return linkedHashMap;
    }

    public static final Map<String, String> toConsentMap(List<ConsentSdkItem> list) {
        Map<String, String> linkedHashMap = new LinkedHashMap();
        Iterable<ConsentSdkItem> consentSdkItems = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(consentSdkItems, 10));
        // Duplicate SDK ids behave the same way: the last category wins.
        for (ConsentSdkItem consentSdkItem : consentSdkItems) {
            arrayList.add(linkedHashMap.put(consentSdkItem.getSdkId(), consentSdkItem.getSdkCategory()));
        }
        return linkedHashMap;
    }
}
