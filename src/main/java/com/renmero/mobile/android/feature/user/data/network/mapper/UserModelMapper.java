/*
 * Converts a network UserResultDto into a UserResult. It copies the plain fields and gathers
 * external customer ids from every injected ProviderIdMapper into a map keyed by provider.
 */
package com.renmero.mobile.android.feature.user.data.network.mapper;

import com.renmero.mobile.android.lib.user.data.network.dto.UserResultDto;
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider;
import com.renmero.mobile.android.lib.user.domain.model.UserResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UserModelMapper {
    public final Set<ProviderIdMapper> mappers;

    @javax.inject.Inject
    public UserModelMapper(Set<ProviderIdMapper> set) {
        this.mappers = set;
    }

    public final Map<AuthProvider, String> buildProviderMap(UserResultDto dto) {
        Map<AuthProvider, String> map = new LinkedHashMap<>();
        for (ProviderIdMapper mapper : this.mappers) {
            String id = mapper.extractId(dto);
            // Providers with no id are left out, so the map can be empty. If two mappers report
            // the same provider, the later one in set iteration order wins, and LinkedHashMap
            // keeps that key at its first insertion position.
            if (id != null) {
                map.put(mapper.getProvider(), id);
            }
        }
        return map;
    }

    public final UserResult toUserModel(UserResultDto dto) {
        return new UserResult(dto.getFirstName(), dto.getFullName(), dto.getUsername(), dto.getInstantShopAvailable(),
                dto.getRetailerCustomerId(), buildProviderMap(dto));
    }
}
