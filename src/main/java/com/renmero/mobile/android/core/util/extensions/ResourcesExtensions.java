/*
 * Formats string resources, producing two forms whenever any argument is a PrefixedCharSequence.
 * One form uses the arguments as given and the other uses their unwrapped forms, and both are
 * paired in a new PrefixedCharSequence. Otherwise a plain formatted string comes back. One variant
 * runs inside composition and the other reads from Resources directly. The file also works out the
 * screen width left after margins and how many views of a minimum width fit in a row, logging the
 * intermediate values through Timber.
 */
package com.renmero.mobile.android.core.util.extensions;

import android.content.res.Resources;

import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class ResourcesExtensions {
    public static final CharSequence alternateStringResource(final int resId, final CharSequence[] args, androidx.compose.runtime.r composer, int changed) {
        CharSequence text;
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-315452662, changed, -1, "com.renmero.mobile.android.core.util.extensions.alternateStringResource (ResourcesExtensions.kt:60)");
        }
        // The scan stops at the first prefixed argument. An empty args array leaves the flag false
        // and takes the plain path.
        boolean hasPrefixedArg = false;
        for (CharSequence arg : args) {
            if (arg instanceof PrefixedCharSequence) {
                hasPrefixedArg = true;
                break;
            }
        }
        if (hasPrefixedArg) {
            composer.X(-261627650);
            // The first format uses the arguments unchanged.
            String formatted = androidx.compose.ui.res.h.d(resId, Arrays.copyOf(args, args.length), composer, changed & 14);
            Collection<CharSequence> unwrappedList = new ArrayList<>(args.length);
            for (CharSequence arg : args) {
                // Each argument is passed through CharSequenceUnwrapper.unwrap in its original
                // position, so a positional placeholder still maps to the same argument in the
                // second format.
                unwrappedList.add(CharSequenceUnwrapper.unwrap(arg));
            }
            CharSequence[] unwrappedArgs = unwrappedList.toArray(new CharSequence[0]);
            // The resource is formatted a second time. The as-given text becomes the first part of
            // the PrefixedCharSequence and the unwrapped text the second.
            text = new PrefixedCharSequence(formatted, androidx.compose.ui.res.h.d(resId, Arrays.copyOf(unwrappedArgs, unwrappedArgs.length), composer, changed & 14));
            composer.R();
        } else {
            composer.X(-261410743);
            text = androidx.compose.ui.res.h.d(resId, Arrays.copyOf((Object[]) args, args.length), composer, changed & 14);
            composer.R();
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return text;
    }

    public static final int availableScreenWidthPx(Resources resources, Integer screenMarginsRes) {
        int screenWidthPx = resources.getDisplayMetrics().widthPixels;
        // A null screenMarginsRes counts as no margin. For example, a 1080 px screen with a 24 px
        // margin resource leaves 1080 - 48 = 1032 px.
        int screenMarginsPx = screenMarginsRes != null ? resources.getDimensionPixelSize(screenMarginsRes.intValue()) : 0;
        timber.log.Timber.Forest.i("availableScreenWidthPx, screenWidthPx=" + screenWidthPx + ", screenMarginsPx=" + screenMarginsPx);
        // Margins are taken off both sides of the screen
        return screenWidthPx - screenMarginsPx * 2;
    }

    /**
     * Applies the same two-form logic as alternateStringResource but through Resources.getString,
     * so it needs no composer.
     */
    public static final CharSequence getStringWithAccessibility(Resources resources, int resId, CharSequence... args) {
        boolean hasPrefixedArg = false;
        for (CharSequence arg : args) {
            if (arg instanceof PrefixedCharSequence) {
                hasPrefixedArg = true;
                break;
            }
        }
        if (hasPrefixedArg) {
            String string = resources.getString(resId, Arrays.copyOf(args, args.length));
            Collection<CharSequence> unwrappedList = new ArrayList<>(args.length);
            for (CharSequence arg : args) {
                unwrappedList.add(CharSequenceUnwrapper.unwrap(arg));
            }
            CharSequence[] unwrappedArgs = unwrappedList.toArray(new CharSequence[0]);
            String string2 = resources.getString(resId, Arrays.copyOf(unwrappedArgs, unwrappedArgs.length));
            return new PrefixedCharSequence(string, string2);
        }
        // With no prefixed argument, the result is a plain String.
        String string3 = resources.getString(resId, Arrays.copyOf(args, args.length));
        return string3;
    }

    public static final int numViewsPerRow(Resources resources, int minViewWidthRes, Integer screenMarginsRes, Integer viewMarginsRes, Integer maxPerRow) {
        int availableScreenWidthPx = availableScreenWidthPx(resources, screenMarginsRes);
        int minViewWidthPx = resources.getDimensionPixelSize(minViewWidthRes);
        int viewMarginsPx = viewMarginsRes != null ? resources.getDimensionPixelSize(viewMarginsRes.intValue()) : 0;
        // Each view takes its minimum width plus one margin, but n views have only n - 1 gaps, so
        // one margin is added to the available width. For example, 1032 available, an 8 px margin
        // and a 160 px minimum give 1040 / 168 = 6.
        int numberThatCanFit = (availableScreenWidthPx + viewMarginsPx) / (minViewWidthPx + viewMarginsPx);
        timber.log.Timber.Forest.i("numViewsPerRow: availableScreenWidthPx=" + availableScreenWidthPx + ", viewMarginsPx=" + viewMarginsPx + ", minViewWidthPx=" + minViewWidthPx + ", numberThatCanFitOnScreen=" + numberThatCanFit);
        // The count is clamped to at least 1, and to at most maxPerRow when that is not null; a
        // null maxPerRow leaves the top open. A maxPerRow below 1 makes coerceIn throw, because
        // the lower bound would exceed the upper.
        return ((Number) kotlin.ranges.RangesKt.<Integer>coerceIn(Integer.valueOf(numberThatCanFit), Integer.valueOf(1), maxPerRow)).intValue();
    }

    public static /* synthetic */ int numViewsPerRow$default(Resources resources, int minViewWidthRes, Integer screenMarginsRes, Integer viewMarginsRes, Integer maxPerRow, int defaults, Object obj) {
        // Bits 2, 4 and 8 null out screenMarginsRes, viewMarginsRes and maxPerRow respectively.
        // minViewWidthRes has no default.
        if ((defaults & 2) != 0) {
            screenMarginsRes = null;
        }
        if ((defaults & 4) != 0) {
            viewMarginsRes = null;
        }
        if ((defaults & 8) != 0) {
            maxPerRow = null;
        }
        return numViewsPerRow(resources, minViewWidthRes, screenMarginsRes, viewMarginsRes, maxPerRow);
    }
}
