package com.renmero.mobile.android.feature.address.maplookup.ui;

import com.renmero.mobile.android.core.ResourceIds;

public final class ResourceIdResolver {

    /**
     * Both true gives Both, first only gives FirstOnly, second only gives TitleSecondOnly, and
     * neither gives TitleNeither.
     */
    public final int resolveTitleRes(boolean first, boolean second) {
        return (first && second) ? ResourceIds.mapLookupTextBoth : (first || !second) ? (first && !second) ? ResourceIds.mapLookupTextFirstOnly : ResourceIds.mapLookupTitleNeither : ResourceIds.mapLookupTitleSecondOnly;
    }

    /**
     * Same branching as resolveTitleRes. The Both and FirstOnly ids are shared with the title.
     */
    public final int resolveSubtitleRes(boolean first, boolean second) {
        return (first && second) ? ResourceIds.mapLookupTextBoth : (first || !second) ? (first && !second) ? ResourceIds.mapLookupTextFirstOnly : ResourceIds.mapLookupSubtitleNeither : ResourceIds.mapLookupSubtitleSecondOnly;
    }

    /**
     * The confirm box's message while no address is selected: the map's search hint (the hint
     * provider already picks it by the reverse-geocoding flag).
     */
    public final int noAddressSelectedMessage(boolean isReverseGeocodingDisabled, int searchHint) {
        return searchHint;
    }

    /** The confirm box's message when no address is known at the pin: the map's search hint. */
    public final int unknownLocationMessage(boolean isReverseGeocodingDisabled, int searchHint) {
        return searchHint;
    }
}
