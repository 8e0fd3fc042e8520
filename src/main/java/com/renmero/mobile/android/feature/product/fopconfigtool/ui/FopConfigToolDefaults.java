package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

import com.renmero.mobile.android.lib.product.domain.model.ProductAmount;
import com.renmero.mobile.android.lib.product.domain.model.Product;
import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility;

public abstract class FopConfigToolDefaults {
	/**
	 * A single shared instance: all fields are null except the icon visibility and amount objects,
	 * both at their defaults, and any change to it is seen by every caller.
	 */
	public final static Product DEFAULT_STATE = new Product(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new TopIconsVisibility(), new ProductAmount(), null, null, null, null);

	public static final Product getDefaultState() {
		return DEFAULT_STATE;
	}
}
