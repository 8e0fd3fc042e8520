/*
 * Declares the conversion from shop-in-shop domain models to UI values: a component layout becomes
 * an int layout id, and a component becomes a ComponentImage.
 */
package com.renmero.mobile.android.lib.shopinshop.ui;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout;

public interface ShopInShopUiMapper {
    int toLayoutId(ComponentLayout componentLayout);

    ComponentImage toUiModel(Component component);
}
