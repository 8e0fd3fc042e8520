/*
 * Declares a suspending category fetch keyed by retailer, store, sorting option and filters.
 */
package com.renmero.mobile.android.lib.browse.domain.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FetchCategoriesUseCase {

    Object execute(String retailerId, String storeId, String sortingOptionId, List filters,
            Continuation continuation);
}
