package com.renmero.mobile.android.core.common.ui;

import android.content.Context;

import com.renmero.mobile.android.core.util.ViewUtils;

import kotlin.ranges.IntRange;

/**
 * Sizes product layouts by how many product columns fit the screen; a subclass turns the column
 * count into the {@link Size} the catalogue endpoints take as their screenSize query.
 */
public abstract class LayoutSizer {

    public static final int DEFAULT_COLUMNS = 2;

    /** The narrowest product column, in dp. */
    public static final int MIN_COLUMN_WIDTH_DP = 180;

    private final Context context;

    public LayoutSizer(Context context) {
        this.context = context;
    }

    /** Columns of at least {@link #MIN_COLUMN_WIDTH_DP} that fit the screen width, never fewer than the default. */
    public int getScreenColumns() {
        return Math.max(ViewUtils.getScreenWidthDp(context) / MIN_COLUMN_WIDTH_DP, DEFAULT_COLUMNS);
    }

    public IntRange getSmallRange() {
        return new IntRange(1, 2);
    }

    public IntRange getMediumRange() {
        return new IntRange(3, 4);
    }

    public IntRange getLargeRange() {
        return new IntRange(5, 6);
    }

    public abstract Size getLayoutSize();

    public enum Size {
        S, M, L, XL
    }
}
