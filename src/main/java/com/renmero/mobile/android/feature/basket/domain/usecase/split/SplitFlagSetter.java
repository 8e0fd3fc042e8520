/*
 * Acts as a SplitListener that writes every split change straight to BasketPreferences.setEnabled,
 * which is the same flag SplitBasketUseCase2 reads when deciding whether to hide its preview.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase.split;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences;
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitListener;

public final class SplitFlagSetter implements SplitListener {
    public static final int FLAGS = 0;
    public final BasketPreferences repository;

    @Inject
    public SplitFlagSetter(BasketPreferences repository) {
        this.repository = repository;
    }

    @Override
    public void onChanged(boolean split) {
        this.repository.setEnabled(split);
    }
}
