/*
 * Contract for reading one provider's external customer id from a UserResultDto and naming the
 * provider that id belongs to.
 */
package com.renmero.mobile.android.feature.user.data.network.mapper;

import com.renmero.mobile.android.lib.user.data.network.dto.UserResultDto;
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider;

public interface ProviderIdMapper {
    String extractId(UserResultDto userResultDto);

    AuthProvider getProvider();
}
