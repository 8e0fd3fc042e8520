/*
 * Holds four composable content lambdas for the map lookup screen: an icon, a box holding a
 * message, a loading placeholder made of skeletons, and a title text. Each is built once in the
 * static block from a static method and exposed through a getter. Every method runs its body only
 * when its bit test on layoutInfo passes, and skips the body otherwise. The box and loading bodies
 * compute a measure policy, a local map, a hash and a modifier and pass them to b6, then call
 * their content between inner.J() and inner.x(). The icon and title bodies each make a single
 * call.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import androidx.compose.animation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambdas of the map lookup screen, created once and reused.
public final class MapLookupScreenSingletons {
    /**
     * The sole instance, created first in the static block; the getters are instance methods
     * reached through it.
     */
    public static final MapLookupScreenSingletons INSTANCE;

    public static Function3 boxLambda;

    public static Function2 iconLambda;

    public static Function2 loadingLambda;

    public static Function2 titleLambda;

    static {
        INSTANCE = new MapLookupScreenSingletons();
        // Each lambda is wrapped with an integer key, and that same key is repeated in the t.m
        // call and the trace string inside the matching method.
        iconLambda = p.b(-886333398, false, (Function2<r, Integer, Unit>) MapLookupScreenSingletons::iconContent);
        // boxLambda takes one more parameter than the other three, a j value that is passed first
        // to boxContent.
        boxLambda = p.b(-1970792891, false, (Function3<j, r, Integer, Unit>) MapLookupScreenSingletons::boxContent);
        loadingLambda = p.b(-177732825, false, (Function2<r, Integer, Unit>) MapLookupScreenSingletons::loadingContent);
        titleLambda = p.b(-1155243719, false, (Function2<r, Integer, Unit>) MapLookupScreenSingletons::titleContent);
    }

    public static Unit iconContent(r inner, int layoutInfo) {
        // (layoutInfo & 3) != 2 is false only when the low two bits are 10: layoutInfo 2 or 6
        // takes the else branch, while 0, 1 or 3 run the body.
        if (inner.r((layoutInfo & 3) != 2, layoutInfo & 1)) {
            if (t.j()) {
                t.m(-886333398, layoutInfo, -1, "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapLookupScreenKt.lambda$-886333398.<anonymous> (MapLookupScreen.kt:381)");
            }
            // The painter comes from DrawableIds.iconDrawable and the description string from
            // ResourceIds.iconContentDescription, and both are resolved through inner before n6.d
            // is called.
            n6.d(
                d.c(DrawableIds.iconDrawable, inner, 0),
                h.c(ResourceIds.iconContentDescription, inner, 0),
                null,
                0L,
                inner,
                androidx.compose.ui.graphics.painter.d.g,
                12
            );
            if (t.j()) {
                t.l();
            }
        } else {
            inner.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the current value of the public static iconLambda field, which the static block
     * sets.
     */
    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public static Unit boxContent(j column, r inner, int layoutInfo) {
        // The mask keeps bits 0 and 4: layoutInfo 16 or 18 gives 16 and skips the body, while 17
        // or 0 runs it.
        if (inner.r((layoutInfo & 0x11) != 16, layoutInfo & 1)) {
            if (t.j()) {
                t.m(
                    -1970792891,
                    layoutInfo,
                    -1,
                    "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapLookupScreenKt.lambda$-1970792891.<anonymous> (MapLookupScreen.kt:507)"
                );
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillModifier = a4.f(modifierCompanion, 0.0F, 1, null);
            v1.a colorCompanion = v1.b;
            androidx.compose.ui.r modifier = androidx.compose.foundation.j.d(
                fillModifier,
                v1.k(colorCompanion.a(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null),
                null,
                2,
                null
            );
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a.e(), false);
            // Long.hashCode folds the 64-bit value into an int by XOR of its two halves; for
            // 0x100000002 that is 1 ^ 2 = 3.
            int hashCode = Long.hashCode(m.b(inner, 0));
            androidx.compose.runtime.f0 localMap = inner.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(inner, modifier);
            androidx.compose.ui.node.t.a ref = androidx.compose.ui.node.t.P0;
            Function0 function0 = ref.k();
            if (inner.k() == null) {
                m.d();
            }
            inner.J();
            if (inner.f()) {
                inner.M(function0);
            } else {
                inner.u();
            }
            r outer = b6.c(inner);
            // The values computed above go to b6 in a fixed order: the measure policy, the local
            // map and the hash, then ref.j() through b6.f, and the materialized modifier last,
            // each paired with its own ref accessor.
            b6.g(outer, measurePolicy, ref.m());
            b6.g(outer, localMap, ref.o());
            b6.g(outer, hashCode, ref.l());
            b6.f(outer, ref.j());
            b6.g(outer, materialized, ref.n());
            z mod = z.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r mod2 = e3.o(modifierCompanion, theme.getSpacing(inner, 6).getMedium(), 0.0F, 2, null);
            // The shown text is the ResourceIds.overlayMessage string. Its colour comes from
            // colorCompanion.f(), its alignment from j.b.a() wrapped by j.h, and its typography
            // and medium spacing from SaltTheme, not from fixed sizes.
            String id = h.c(ResourceIds.overlayMessage, inner, 0);
            long textColor = colorCompanion.f();
            int textAlign = androidx.compose.ui.text.style.j.b.a();
            j4 style = theme.getTypography(inner, 6).getBody();
            sd.h(
                id,
                mod2,
                textColor,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.j.h(textAlign),
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                inner,
                384,
                0,
                130040
            );
            // Paired with the inner.J() call above; everything the box shows is called between the
            // two.
            inner.x();
            if (t.j()) {
                t.l();
            }
        } else {
            inner.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getBoxLambda() {
        return boxLambda;
    }

    public static Unit loadingContent(r inner, int layoutInfo) {
        if (inner.r((layoutInfo & 3) != 2, layoutInfo & 1)) {
            if (t.j()) {
                t.m(
                    -177732825,
                    layoutInfo,
                    -1,
                    "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapLookupScreenKt.lambda$-177732825.<anonymous> (MapLookupScreen.kt:732)"
                );
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // Follows the same setup sequence as boxContent, but with a measure policy from g0.a
            // and the bare modifier companion instead of a coloured one.
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), androidx.compose.ui.c.a.k(), inner, 0);
            int hashCode = Long.hashCode(m.b(inner, 0));
            androidx.compose.runtime.f0 localMap = inner.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(inner, modifierCompanion);
            androidx.compose.ui.node.t.a ref = androidx.compose.ui.node.t.P0;
            Function0 function0 = ref.k();
            if (inner.k() == null) {
                m.d();
            }
            inner.J();
            if (inner.f()) {
                inner.M(function0);
            } else {
                inner.u();
            }
            r outer = b6.c(inner);
            b6.g(outer, measurePolicy, ref.m());
            b6.g(outer, localMap, ref.o());
            b6.g(outer, hashCode, ref.l());
            b6.f(outer, ref.j());
            b6.g(outer, materialized, ref.n());
            k0 columnScope = k0.a;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The typography skeleton takes the theme's headline style and small spacing. It is
            // followed by a ButtonSize.M button skeleton with medium spacing. Both start from a4.h
            // applied to the modifier companion.
            SaltTypographySkeleton.SaltTypographySkeletonContent(
                e3.q(fillWidth, 0.0F, theme.getSpacing(inner, 6).getSmall(), 0.0F, 0.0F, 13, null),
                theme.getTypography(inner, 6).getHeadline(),
                inner,
                0,
                0
            );
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(
                e3.q(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, theme.getSpacing(inner, 6).getMedium(), 0.0F, 0.0F, 13, null),
                ButtonSize.M,
                false,
                inner,
                48,
                4
            );
            inner.x();
            if (t.j()) {
                t.l();
            }
        } else {
            inner.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLoadingLambda() {
        return loadingLambda;
    }

    public static Unit titleContent(r inner, int layoutInfo) {
        // Unlike boxContent and loadingContent, the title makes one sd.h call, with no b6 setup
        // and no J and x pair.
        if (inner.r((layoutInfo & 3) != 2, layoutInfo & 1)) {
            if (t.j()) {
                t.m(
                    -1155243719,
                    layoutInfo,
                    -1,
                    "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapLookupScreenKt.lambda$-1155243719.<anonymous> (MapLookupScreen.kt:760)"
                );
            }
            // The title string comes from ResourceIds.titleText with the theme's body typography.
            // Its colour is left at 0L and the other styling arguments at null or zero.
            String id = h.c(ResourceIds.titleText, inner, 0);
            j4 style = SaltTheme.INSTANCE.getTypography(inner, 6).getBody();
            sd.h(
                id,
                ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.M0, false, 1, null),
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                inner,
                0,
                0,
                131068
            );
            if (t.j()) {
                t.l();
            }
        } else {
            // In the skipped branch only inner.N() runs, and the method still returns
            // Unit.INSTANCE.
            inner.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
