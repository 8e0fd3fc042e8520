/*
 * Immutable route arguments for the challenge step. They carry the hosting fragment, a result
 * launcher, the wallet, an item list and order and payment identifiers. Every instance reports
 * ConfirmationNavigation as its destination. Only fragment, wallet and items are rejected when
 * null; the remaining references are stored unchecked.
 */
package com.renmero.mobile.android.lib.checkout.navigation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.core.common.navigation.Navigator;

import java.util.List;
import java.util.Objects;

public final class ChallengeScreenArgs implements Navigator.Route {
	public final Navigator.Destination destination;
	public final String errorMessage;
	public final boolean enabled;
	public final ActivityResultLauncher resultLauncher;
	public final String orderId;
	public final String paymentId;
	public final Fragment fragment;
	public final List items;
	public final WalletDetails wallet;

	/**
	 * The parameter order differs from the field order, so callers pass wallet before items, and
	 * enabled before orderId, paymentId and errorMessage.
	 */
	public ChallengeScreenArgs(Fragment fragment, ActivityResultLauncher resultLauncher, WalletDetails wallet, List items, boolean enabled, String orderId, String paymentId, String errorMessage) {
		Objects.requireNonNull(fragment, "fragment");
		Objects.requireNonNull(wallet, "wallet");
		Objects.requireNonNull(items, "items");
		this.fragment = fragment;
		this.resultLauncher = resultLauncher;
		this.wallet = wallet;
		this.items = items;
		this.enabled = enabled;
		this.orderId = orderId;
		this.paymentId = paymentId;
		this.errorMessage = errorMessage;
		// The destination is set here and cannot be passed in, so no instance can route anywhere
		// but the confirmation singleton.
		this.destination = ConfirmationNavigation.INSTANCE;
	}

	@Override
	public Navigator.Destination getDestination() {
		return destination;
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

	public final String getOrderId() {
		return orderId;
	}

	public final String getPaymentId() {
		return paymentId;
	}

	/**
	 * Returns the same list reference the constructor received, so later changes made by the
	 * caller show through here.
	 */
	public final List getItems() {
		return items;
	}

	public final Fragment getFragment() {
		return fragment;
	}

	public final ActivityResultLauncher getResultLauncher() {
		return resultLauncher;
	}

	public final WalletDetails getWallet() {
		return wallet;
	}

	public final boolean isEnabled() {
		return enabled;
	}
}
