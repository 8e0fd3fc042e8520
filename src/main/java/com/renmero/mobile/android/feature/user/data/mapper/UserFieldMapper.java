/*
 * Picks the customer id that matches a ProviderSource out of a UserResult, using UserTypeMapper to
 * tell the source variants apart.
 */
package com.renmero.mobile.android.feature.user.data.mapper;

import app.core.si;

import com.renmero.mobile.android.lib.user.domain.model.ProviderSource;
import com.renmero.mobile.android.lib.user.domain.model.UserResult;

public final class UserFieldMapper {
    @javax.inject.Inject
    public UserFieldMapper() {
    }

    public final String mapFieldValue(UserResult userResult, ProviderSource source) {
        // typeIndex gives 0 for Local and 1 for RetailerSide. A null source gives -1 and any other
        // value gives -2; both fall to default, where si.a() is called and null returned. For
        // RetailerSide the id is looked up by its provider and is null when the map has no entry.
        switch (UserTypeMapper.typeIndex(source, 0)) {
            case 0:
                return userResult.getCustomerId();
            case 1:
                ProviderSource.RetailerSide selected = (ProviderSource.RetailerSide) source;
                return userResult.getExternalCustomerIds().get(selected.getProvider());
            default:
                si.a();
                return null;
        }
    }
}
