package com.renmero.mobile.android.feature.recipes.ui.allcollections;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

public abstract class EventMatcher {
	/**
	 * @return the matched index,
	 *  - -1 if target is null,
	 *  - -2 if no matches found
	 */
	public static int match(final Object target, final int index) {
		// index 2 passes this check but always yields -2 for a non-null target
		IndexChecks.checkIndex(index, 3);
		return target != null
			? switch (index) {
				// a miss on index 0 falls through to the index 1 check
				case 0 -> target instanceof AllCollectionsDestination.NavigateToCollectionDetails ? 0
					: target instanceof AllCollectionsDestination.LaunchDeeplink ? 1 : -2;
				// index 1 matches only LaunchDeeplink, never NavigateToCollectionDetails
				case 1 -> target instanceof AllCollectionsDestination.LaunchDeeplink ? 1 : -2;
				default -> -2;
			}
			: -1;
	}
}
