/*
 * Chooses between list and grid display for basket products, based on connectivity and a stored
 * preference.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.ConnectivityHelper;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;

public final class BasketViewModeUseCase implements BasketViewStateProvider {
    public static final int DEVICE_INFO_FLAGS = ConnectivityHelper.MAX_CHECKS;
    public final ConnectivityHelper deviceInfo;
    public final AppPreferences preferences;

    @Inject
    public BasketViewModeUseCase(AppPreferences appPreferences, ConnectivityHelper connectivityHelper) {
        this.preferences = appPreferences;
        this.deviceInfo = connectivityHelper;
    }

    public final BasketProductUiModel resolveViewMode() {
        // A connected device always gets LIST. GRID comes only when the device is offline and
        // isFirstOrder is true; any other offline case gives LIST.
        if (this.deviceInfo.isConnected()) {
            return BasketProductUiModel.LIST;
        }
        return this.preferences.isFirstOrder() ? BasketProductUiModel.GRID : BasketProductUiModel.LIST;
    }

    @Override
    public BasketProductUiModel invoke() {
        // invoke has no logic of its own, so both entry points give the same result.
        return resolveViewMode();
    }
}
