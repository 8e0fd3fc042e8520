/*
 * Opens the FOP config tool: navigate shows a new FopConfigToolBottomSheetFragment through the
 * route's fragment manager when the route is a FopConfigNavigator.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.product.fopconfigtool.ui.FopConfigToolBottomSheetFragment;
import com.renmero.mobile.android.lib.product.fopconfigtool.navigation.FopConfigNavigator;
import javax.inject.Inject;

public final class FopConfigToolNavigator implements Navigator {
    @Inject
    public FopConfigToolNavigator() {
    }


	@Override
	public void navigate(Navigator.Route route) {
		if (route instanceof FopConfigNavigator) {
			new FopConfigToolBottomSheetFragment().show(((FopConfigNavigator) route).getFragmentManager(), "FopConfigToolBottomSheetFragment");
		} else {
			// Any other route opens nothing and is passed to tk.a together with the message below.
			tk.a("FopConfigToolNavigator requires FopConfigToolParams");
		}
	}
}
