/*
 * Immutable route arguments that pass a completed checkout result, the launching Activity and a
 * token to the next screen. The destination is always the BackNavigation singleton.
 */
package com.renmero.mobile.android.lib.checkout.navigation;

import android.app.Activity;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;

import java.util.Objects;

public final class CheckoutScreenArgs implements Navigator.Route {
	public final Navigator.Destination destination;
	public final Activity activity;
	public final CheckoutResult.Complete checkoutInfo;
	public final String token;

	/**
	 * activity and checkoutInfo must be non-null. token is stored unchecked, so a null token
	 * reaches getToken unchanged.
	 */
	public CheckoutScreenArgs(Activity activity, CheckoutResult.Complete checkoutInfo, String token) {
		Objects.requireNonNull(activity, "activity");
		Objects.requireNonNull(checkoutInfo, "checkoutInfo");
		this.activity = activity;
		this.checkoutInfo = checkoutInfo;
		this.token = token;
		this.destination = BackNavigation.INSTANCE;
	}

	@Override
	public Navigator.Destination getDestination() {
		return destination;
	}

	public final Activity getActivity() {
		return activity;
	}

	public final String getToken() {
		return token;
	}

	public final CheckoutResult.Complete getCheckoutInfo() {
		return checkoutInfo;
	}

}
