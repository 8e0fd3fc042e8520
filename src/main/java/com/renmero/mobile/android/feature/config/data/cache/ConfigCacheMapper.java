/*
 * Converts configuration entries in both directions between a name-to-value string map and a list
 * of ConfigCacheProperty rows, through the shared INSTANCE. toEntries keeps the map's iteration
 * order, and toMap rebuilds a map from each property's name and value.
 */
package com.renmero.mobile.android.feature.config.data.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class ConfigCacheMapper {
   public static final ConfigCacheMapper INSTANCE = new ConfigCacheMapper();

   public final List<ConfigCacheProperty> toEntries(Map<String, String> map) {
      map.getClass();
      // Presized to the map's entry count, since exactly one property is made per entry.
      Collection entries = new ArrayList(map.size());
      Iterator iterator = map.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         entries.add(new ConfigCacheProperty((String)entry.getKey(), (String)entry.getValue()));
      }

      return (List)entries;
   }

   public final Map<String, String> toMap(List<ConfigCacheProperty> properties) {
      properties.getClass();
      Iterable iterable = (Iterable)properties;
      Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      Iterator iterator = iterable.iterator();

      while(iterator.hasNext()) {
         ConfigCacheProperty property = (ConfigCacheProperty)iterator.next();
         pairs.add(kotlin.TuplesKt.to(property.getName(), property.getValue()));
      }

      // If two properties share a name, the later one's value wins; an empty list gives an empty
      // map.
      return MapsKt.toMap((Iterable)((List)pairs));
   }
}
