/*
 * Decides whether quick add is offered. It returns true only when the user is logged in, the
 * QUICK_ADD feature flag is on, the current basket is not in order-edit mode and local quick-add
 * data is available. The checks run in that order and stop at the first failure, so the basket
 * provider and the data source are never queried for a logged-out user or a disabled flag.
 */
package com.renmero.mobile.android.feature.quickadd.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class IsQuickAddEnabledUseCase implements IsQuickAddEnabled {
    public final BasketSnapshotProvider basketUseCase;
    public final QuickAddSyncRepository dataSource;
    public final IsFeatureEnabledUseCase featureFlagUseCase;
    public final AuthPreferences preferenceStore;

    @javax.inject.Inject
    public IsQuickAddEnabledUseCase(QuickAddSyncRepository dataSource, AuthPreferences preferenceStore, IsFeatureEnabledUseCase featureFlagUseCase, BasketSnapshotProvider basketUseCase) {
        this.dataSource = dataSource;
        this.preferenceStore = preferenceStore;
        this.featureFlagUseCase = featureFlagUseCase;
        this.basketUseCase = basketUseCase;
    }

    @Override
    public boolean invoke() {
        if (this.preferenceStore.isLoggedIn() && this.featureFlagUseCase.isEnabled(FeatureFlag.QUICK_ADD)) {
            Basket basketInvoke = this.basketUseCase.invoke();
            // A null basket counts as not editing an order, so without a basket the result rests
            // on isLocalDataAvailable. For example: logged in, flag on, basket null and data
            // available gives true; an order-edit basket gives false.
            if ((basketInvoke == null || !basketInvoke.isOrderEdit()) && this.dataSource.isLocalDataAvailable()) {
                return true;
            }
        }
        return false;
    }
}
