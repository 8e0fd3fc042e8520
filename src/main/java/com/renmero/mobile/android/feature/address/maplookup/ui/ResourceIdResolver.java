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
}
