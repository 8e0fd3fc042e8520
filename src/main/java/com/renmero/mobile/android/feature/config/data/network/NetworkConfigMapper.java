/*
 * Converts configuration property DTOs into a name-to-value map through one shared instance,
 * dropping properties whose value is empty.
 */
package com.renmero.mobile.android.feature.config.data.network;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkConfigMapper {

    public static final NetworkConfigMapper INSTANCE = new NetworkConfigMapper();

    public Map<String, String> toMap(List<ConfigResultDto.ConfigPropertyDto> config) {
        Map<String, String> parsedConfig = new HashMap<>();
        for (ConfigResultDto.ConfigPropertyDto configPropertyDto : config) {
            String key = configPropertyDto.getName();
            String value = configPropertyDto.getValue();
            // Empty values never reach the map, so lookups treat them as absent; when two
            // properties share a name, HashMap.put lets the later one win.
            if (value.length() > 0) {
                parsedConfig.put(key, value);
            }
        }
        return parsedConfig;
    }
}
