/*
 * Basket data source that combines local saving, snapshot providing and a loading flag.
 */
package com.renmero.mobile.android.lib.basket.data;

import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;

public interface BasketDataSource extends BasketLocalDataSource, BasketSnapshotProvider {
    void setLoading(boolean z);
}
