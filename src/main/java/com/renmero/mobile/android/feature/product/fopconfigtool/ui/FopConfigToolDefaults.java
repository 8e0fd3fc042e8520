package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

import com.renmero.mobile.android.lib.product.domain.model.ProductLabels;
import com.renmero.mobile.android.lib.product.domain.model.Product;
import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility;

public abstract class FopConfigToolDefaults {
	/**
	 * A single shared instance: all fields are null except the icon visibility and labels objects,
	 * and any change to it is seen by every caller.
	 */
	public final static Product DEFAULT_STATE = new Product(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new TopIconsVisibility(false, false, false, false, 15, null), new ProductLabels(null, false, 3, null), null, null, null, null);

	public static final Product getDefaultState() {
		return DEFAULT_STATE;
	}
}
