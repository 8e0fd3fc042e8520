/*
 * Wraps a Fragment and an AddAllToBasketResult as a Navigator.Route that always points at the
 * shared DefaultNavigationTarget. The constructor throws NullPointerException if either argument
 * is null. Both final fields and their getters are therefore never null once an instance exists.
 */
package com.renmero.mobile.android.lib.missingitems.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult;

public final class AddAllToBasketDestination implements Navigator.Route {

	public final AddAllToBasketResult addAllToBasketResult;

	public final Fragment fragmentManager;

	public AddAllToBasketDestination(Fragment fragmentManager, AddAllToBasketResult addAllToBasketResult) {
		if (fragmentManager == null) {
			throw new NullPointerException("fragmentManager is marked non-null but is null");
		}
		if (addAllToBasketResult == null) {
			throw new NullPointerException("addAllToBasketResult is marked non-null but is null");
		}
		this.fragmentManager = fragmentManager;
		this.addAllToBasketResult = addAllToBasketResult;
	}

	/**
	 * Every instance returns the same singleton, whatever its fields hold.
	 */
	@Override public Navigator.Destination getDestination() {
		return DefaultNavigationTarget.INSTANCE;
	}

	public AddAllToBasketResult getAddAllToBasketResult() {
		return addAllToBasketResult;
	}

	public Fragment getFragmentManager() {
		return fragmentManager;
	}
}
