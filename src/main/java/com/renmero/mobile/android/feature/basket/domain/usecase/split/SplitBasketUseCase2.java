/*
 * Decides whether to show a split preview for a list of basket items by consulting, and sometimes
 * clearing, the enabled flag in BasketPreferences.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase.split;

import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences;
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketSplitMapper;

import java.util.List;

public final class SplitBasketUseCase2 {
    public static final int FLAGS = BasketSplitMapper.$stable;
    public final BasketPreferences repository;
    public final BasketSplitMapper mapper;

    @javax.inject.Inject
    public SplitBasketUseCase2(BasketPreferences repository, BasketSplitMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

    public final SplitState split(List items) {
        // With zero or one item there is nothing to split, so the stored flag is cleared and
        // Hidden is returned; a one-item list, for example, gives Hidden.
        if (items.size() <= 1) {
            this.repository.setEnabled(false);
            return SplitState.Hidden.INSTANCE;
        }
        // Two or more items with the flag already set also give Hidden; only when it is unset does
        // the mapper build Show groups.
        if (this.repository.isEnabled()) {
            return SplitState.Hidden.INSTANCE;
        }
        return new SplitState.Show(this.mapper.mapPreviewGroups(items));
    }
}
