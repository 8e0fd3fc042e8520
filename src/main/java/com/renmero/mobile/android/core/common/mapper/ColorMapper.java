/*
 * Turns an optional color string into a color int, falling back to a color resource read through
 * the injected context when the string is null or cannot be parsed. Callers that leave out the
 * fallback go through mapColor$default, which puts in a fixed resource and then delegates to
 * mapColor.
 */
package com.renmero.mobile.android.core.common.mapper;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.util.ColorParser;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ColorMapper {
    public final Context context;

    @Inject
    public ColorMapper(@ApplicationContext Context context) {
        this.context = context;
    }

    public static int mapColor$lambda$0(ColorMapper colorMapper, int defaultColorRes) {
        return ContextCompat.getColor(colorMapper.context, defaultColorRes);
    }

    /**
     * Bit 2 of defaultMask marks the fallback resource as omitted: a mask of 2 replaces
     * defaultColorRes with the fixed resource, while 0 keeps the caller's value. The last argument
     * is not read.
     */
    public static int mapColor$default(ColorMapper colorMapper, String str, int defaultColorRes, int defaultMask, Object obj) {
        if ((defaultMask & 2) != 0) {
            defaultColorRes = StringIds.resString2131100699;
        }
        return colorMapper.mapColor(str, defaultColorRes);
    }

    public static final int lazyIntValue(Lazy lazy) {
        // Reading the value forces the Lazy on first use, and the boxed Number is then unwrapped
        // to an int.
        return ((Number) lazy.getValue()).intValue();
    }

    public final int mapColor(String str, int defaultColorRes) {
        // The fallback color is only resolved when it is actually needed
        Lazy defaultColor = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> mapColor$lambda$0(this, defaultColorRes));
        if (str != null) {
            int color;
            try {
                color = ColorParser.INSTANCE.parseColorInt(str);
            } catch (IllegalArgumentException e) {
                color = lazyIntValue(defaultColor);
            }
            return color;
        }
        return lazyIntValue(defaultColor);
    }
}
