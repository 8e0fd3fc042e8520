/*
 * Builds PageEvent objects for a screen UUID with an empty list. A boolean chooses between the
 * expanded and the reduced event type.
 */
package com.renmero.mobile.android.lib.order.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import kotlin.collections.CollectionsKt;

import java.util.UUID;

import javax.inject.Inject;

public final class ItemWindowAnalytics {

	@Inject
	public ItemWindowAnalytics() {
	}

	/**
	 * True gives the ITEM_WINDOW_EXPANDED event and false gives ITEM_WINDOW_REDUCED. A null UUID
	 * throws NullPointerException before either event is built.
	 */
	public PageEvent createItemWindowEvent(UUID uuid, boolean z) {
		if (uuid == null) {
			throw new NullPointerException("screenUid is marked non-null but is null");
		}
		return z ? createItemWindowExpandedEvent(uuid) : createItemWindowReducedEvent(uuid);
	}

	public PageEvent createItemWindowExpandedEvent(UUID uuid) {
		return new PageEvent(uuid, new PageEvent.Type("ITEM_WINDOW_EXPANDED", "The user expanded the product images to see all"), CollectionsKt.emptyList());
	}

	public PageEvent createItemWindowReducedEvent(UUID uuid) {
		return new PageEvent(uuid, new PageEvent.Type("ITEM_WINDOW_REDUCED", "The user collapsed the product images to see all"), CollectionsKt.emptyList());
	}
}
