/*
 * Converts a BasicShoppingListDto into a BasicShoppingListInfo by copying its id, name and
 * item-included flag.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.shoppinglists.data.dto.BasicShoppingListDto;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.BasicShoppingListInfo;
import javax.inject.Inject;

public final class ListSummaryMapper {
    @Inject
    public ListSummaryMapper() {
    }

    public static final int DEFAULT_COUNT = 0;

    /**
     * Holds no state, so one injected instance can serve any number of calls.
     */
    public final BasicShoppingListInfo map(BasicShoppingListDto dto) {
        // fourth argument left to its default value
        return new BasicShoppingListInfo(dto.getId(), dto.getName(), dto.isItemIncluded(), false);
    }
}
