/*
 * Flattens the parsed configuration list into a name-to-value map, dropping entries whose value is
 * empty. Pairs are collected first and then copied into a LinkedHashMap, so the map keeps the list
 * order. A repeated name keeps its first position but takes the later value.
 */
package com.renmero.mobile.android.feature.config.data.local;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class LocalConfigMapper {
   public static final LocalConfigMapper INSTANCE = new LocalConfigMapper();

   public final Map toConfigMap(ConfigurationsDto configurations) {
      configurations.getClass();
      Iterable items = (Iterable)configurations.getConfigurations();
      ArrayList pairs = new ArrayList();
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Pair pair = INSTANCE.toPair((ConfigurationsDto.ConfigurationDto)item);
         if (pair != null) {
            pairs.add(pair);
         }
      }

      // Capacity is Kotlin's map sizing for the pair count, floored at 16; for example, 3 pairs
      // give 16.
      Map map = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pairs, 10)), 16));

      for (Pair pair : (ArrayList<Pair>)pairs) {
         map.put((String)pair.getFirst(), (String)pair.getSecond());
      }

      return map;
   }

   // Entries with an empty value are left out.
   public final Pair toPair(ConfigurationsDto.ConfigurationDto configuration) {
      configuration.getClass();
      Pair pair;
      // Only the value is tested; an entry with an empty name still becomes a pair.
      if (configuration.getValue().length() == 0) {
         pair = null;
      } else {
         pair = new Pair(configuration.getName(), configuration.getValue());
      }

      return pair;
   }
}
