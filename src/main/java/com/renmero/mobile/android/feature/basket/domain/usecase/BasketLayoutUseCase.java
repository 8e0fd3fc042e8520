/*
 * Toggles the basket product layout between list and grid and records in app preferences whether
 * the new layout is grid. The outcome is returned as a Result.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.ConnectivityHelper;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils;
import com.renmero.mobile.android.lib.basket.domain.model.BasketRestriction;
import com.renmero.mobile.android.lib.basket.domain.usecase.MapToResultUseCase;
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel;

public final class BasketLayoutUseCase implements MapToResultUseCase {
    public static final int preferenceFlags = ConnectivityHelper.MAX_CHECKS;

    public final AppPreferences preferences;
    public final ConnectivityHelper deviceAccessibility;

    @Inject
    public BasketLayoutUseCase(AppPreferences preferences, ConnectivityHelper deviceAccessibility) {
        this.preferences = preferences;
        this.deviceAccessibility = deviceAccessibility;
    }

    /**
     * When isConnected reports true, it returns a failure carrying ACCESSIBILITY_RESTRICTED and
     * neither toggles the layout nor writes the preference.
     */
    @Override
    public Result mapToResult(BasketProductUiModel layout) {
        if (this.deviceAccessibility.isConnected()) {
            return ResultUtils.failure(BasketRestriction.ACCESSIBILITY_RESTRICTED);
        }
        // LIST becomes GRID; any other value, null included, becomes LIST.
        BasketProductUiModel newLayout = layout == BasketProductUiModel.LIST ? BasketProductUiModel.GRID : BasketProductUiModel.LIST;
        // The preference is written before success is returned, storing true only for GRID.
        this.preferences.setFirstOrder(newLayout == BasketProductUiModel.GRID);
        return ResultUtils.success(newLayout);
    }
}
