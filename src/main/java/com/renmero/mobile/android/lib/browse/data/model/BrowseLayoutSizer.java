/*
 * Classifies the browse screen into a LayoutSizer size bucket from its column count. The count is
 * read once from getScreenColumns through a lazy value and then cached. getLayoutSize checks the
 * count against the small, medium and large ranges in that order and falls back to XL.
 */
package com.renmero.mobile.android.lib.browse.data.model;

import android.content.Context;

import com.renmero.mobile.android.core.common.ui.LayoutSizer;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntRange;

public final class BrowseLayoutSizer extends LayoutSizer {

    public static final int DEFAULT_COLUMNS = LayoutSizer.DEFAULT_COLUMNS;

    /**
     * Evaluated on first access only, so the column count stays fixed for the life of this
     * instance.
     */
    public final Lazy columnCount = LazyKt.lazy(() -> computeColumnCount(this));

    @Inject
    public BrowseLayoutSizer(@ApplicationContext Context context) {
        super(context);
    }

    public static int computeColumnCount(BrowseLayoutSizer sizer) {
        return sizer.getScreenColumns();
    }

    public final int getColumnCount() {
        return ((Number) columnCount.getValue()).intValue();
    }

    @Override
    public LayoutSizer.Size getLayoutSize() {
        int columns = getColumnCount();
        IntRange smallRange = getSmallRange();
        int smallFirst = smallRange.getFirst();
        // Both ends of each range are inclusive, and the first matching range wins: with small
        // 1..3 and medium 3..5, for example, 3 columns yields S.
        if (columns <= smallRange.getLast() && smallFirst <= columns) {
            return LayoutSizer.Size.S;
        }
        IntRange mediumRange = getMediumRange();
        int mediumFirst = mediumRange.getFirst();
        if (columns <= mediumRange.getLast() && mediumFirst <= columns) {
            return LayoutSizer.Size.M;
        }
        IntRange largeRange = getLargeRange();
        int largeFirst = largeRange.getFirst();
        if (columns <= largeRange.getLast() && largeFirst <= columns) {
            return LayoutSizer.Size.L;
        }
        // Any count outside all three ranges ends here, including a count below the small range.
        return LayoutSizer.Size.XL;
    }
}
