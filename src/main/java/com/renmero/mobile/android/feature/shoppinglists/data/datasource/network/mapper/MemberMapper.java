/*
 * Converts a CreateShoppingListResultDto into the domain CreateShoppingListResult by passing list
 * id, name and products through in constructor order.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.shoppinglists.data.dto.CreateShoppingListResultDto;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult;
import javax.inject.Inject;

public final class MemberMapper {
    @Inject
    public MemberMapper() {
    }

    public static final int DEFAULT_COUNT = 0;

    public final CreateShoppingListResult map(CreateShoppingListResultDto dto) {
        // Products are handed over as the DTO returns them, with no per-item mapping.
        return new CreateShoppingListResult(dto.getListId(), dto.getListName(), dto.getProducts());
    }
}
