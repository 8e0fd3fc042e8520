/*
 * Function-style contract returning a store id; GetSelectedStoreUseCase treats null as no
 * selection.
 */
package com.renmero.mobile.android.lib.storeselector.domain.usecase;

public interface StoreIdProvider {
    String invoke();
}
