/*
 * Picks the media entry whose size matches the current window size class and turns it into an
 * image URL with crop and dimension query parameters. findImageUrl scans the list and maps each
 * entry's MediaSize through toImageSize to compare it with the provider's size; buildImageUrl then
 * adds the parameters. The first match wins, and an empty list or no match yields null.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import com.renmero.mobile.android.core.common.domain.model.browse.EventMedia;
import com.renmero.mobile.android.core.common.domain.model.browse.MediaSize;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class BrowseItemsImageMapper {
    public static final int SIZE_MODE = WindowSizeClassProvider.$stable;

    @NotNull
    public final WindowSizeClassProvider sizeProvider;

    @Inject
    public BrowseItemsImageMapper(@NotNull WindowSizeClassProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    @Nullable
    public final String findImageUrl(@NotNull List<EventMedia> event) {
        Iterator<EventMedia> it = event.iterator();
        while (true) {
            EventMedia eventMedia;
            if (it.hasNext()) {
                eventMedia = it.next();
                // The window size class is queried again for each entry, not once before the loop.
                if (this.sizeProvider.getWindowSizeClass().getWindowSize() != toImageSize(eventMedia.getSize())) {
                    continue;
                }
            } else {
                // When the list is used up, eventMedia becomes null, so the shared return below
                // yields null through buildImageUrl.
                eventMedia = null;
            }
            return buildImageUrl(eventMedia);
        }
    }

    public final String buildImageUrl(EventMedia event) {
        if (event == null) {
            return null;
        }

        // For a url U with a safe area of 300 by 200, the result is U?fit=crop&w=300&h=200.
        StringBuilder url = new StringBuilder();
        url.append(event.getUrl());
        url.append("?fit=");
        url.append("crop");
        url.append("&w=");
        url.append(event.getSafeArea().getWidth());
        url.append("&h=");
        url.append(event.getSafeArea().getHeight());

        return url.toString();
    }

    public final ScaffoldInnerPadding toImageSize(MediaSize mediaSize) {

        // Each size maps one step up: TINY to COMPACT, SMALL to MEDIUM and MEDIUM to EXPANDED.
        // Every other MediaSize maps to IMMENSE. A null mediaSize makes the switch throw
        // NullPointerException.
        switch (mediaSize) {
            case TINY:
                return ScaffoldInnerPadding.COMPACT;
            case SMALL: {
                return ScaffoldInnerPadding.MEDIUM;
            }
            case MEDIUM: {
                return ScaffoldInnerPadding.EXPANDED;
            }
            default: {
                return ScaffoldInnerPadding.IMMENSE;
            }
        }
    }

}
