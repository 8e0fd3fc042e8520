/*
 * ProviderIdMapper for AuthProvider.SALESFORCE. It reads the Salesforce id from the DTO's external
 * customer ids; a null id makes UserModelMapper leave this provider out.
 */
package com.renmero.mobile.android.feature.user.data.network.mapper;

import com.renmero.mobile.android.lib.user.data.network.dto.UserResultDto;
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider;

public final class SalesforceProviderIdMapper implements ProviderIdMapper {
    public final AuthProvider provider = AuthProvider.SALESFORCE;

    @Override
    public String extractId(UserResultDto dto) {
        return dto.getExternalCustomerIds().getSalesforceId();
    }

    @Override
    public AuthProvider getProvider() {
        return this.provider;
    }
}
