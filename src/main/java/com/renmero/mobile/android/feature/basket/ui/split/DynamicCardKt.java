/*
 * Builds card-shaped containers and adds them as entries of a lazy list. Card, TopCard and
 * BottomCard each pass the modifier, a shape derived from CoreDimens.cardCornerRadius and the
 * theme's card background to tc.b. The content lambda they pass wraps the caller's content in a
 * box padded by the theme's card padding. itemCard, itemTopCard, itemBottomCard and spacer each
 * add one entry to a LazyListScope through q0.e, and their item lambdas call the matching
 * *ItemContent method, which picks a modifier from the key and then calls the card. After
 * composing, each card registers a recompose* method that calls the same card again with its
 * original arguments.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.shape.g;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.l3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.CoreDimens;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class DynamicCardKt {

    // Content of Card: a box padded horizontally by the theme that hosts the given content.
    public static Unit cardContent(Function2 content, androidx.compose.runtime.r composer, int changed) {
        // The three content methods cardContent, topCardContent and bottomCardContent have
        // identical bodies apart from their trace key and label, so a change to the padding or box
        // has to be made in all three. The first argument here is false only when the low two bits
        // of changed are exactly 2: changed 2 goes to composer.N(), while changed 0 or 3 builds
        // the box.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1575175756, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.Card.<anonymous> (DynamicCard.kt:94)");
            }
            // The inset comes from getCardPadding on the theme's dimensions, which is read again
            // on every run of this body.
            r paddedModifier = e3.o(r.M0,
                    SaltTheme.INSTANCE.getDimensions(composer, 6).getCardPadding(), 0.0F, 2, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // The order is fixed: composer.J(), then either composer.M(factory) when composer.f()
            // is true or composer.u() otherwise, then the five b6 updates, then the content, and
            // finally composer.x().
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, hashCode, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            z boxScope = z.a;
            // The caller's content is always invoked with changed 0, so no precomputed bits reach
            // it.
            content.invoke(composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Content of TopCard: a box padded horizontally by the theme that hosts the given content.
    public static Unit topCardContent(Function2 content, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-406667295, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.TopCard.<anonymous> (DynamicCard.kt:53)");
            }
            r paddedModifier = e3.o(r.M0,
                    SaltTheme.INSTANCE.getDimensions(composer, 6).getCardPadding(), 0.0F, 2, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, hashCode, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            z boxScope = z.a;
            content.invoke(composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart callback that Card registers. It replays the captured modifier, rounded flag and
     * content together with the original changed and defaults, with bit 0 forced on through
     * w3.a(changed | 1), so changed 0 becomes 1. scopeChanged is ignored.
     */
    public static Unit recomposeCard(r modifier, boolean rounded, Function2 content, int changed, int defaults,
            androidx.compose.runtime.r composer, int scopeChanged) {
        Card(modifier, rounded, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart callback for BottomCard, replaying the same way as recomposeCard but without a
     * rounded argument.
     */
    public static Unit recomposeBottomCard(r modifier, Function2 content, int changed, int defaults,
            androidx.compose.runtime.r composer, int scopeChanged) {
        BottomCard(modifier, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Item body built by spacer. It receives the key and height captured by the lambda, plus the
     * item scope supplied by the list.
     */
    public static Unit spacerItemContent(Object key, Function2 height, LazyItemScope itemScope, androidx.compose.runtime.r composer,
            int changed) {
        // When bits 0x6 of changed are clear, the item scope's slot is filled in: 4 if
        // composer.W(itemScope) is true and 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        // Mask 0x13 covers bits 0, 1 and 4. The first argument is false only when those bits equal
        // 18, meaning 2 and 16 are set and bit 0 is clear; in that case the body is skipped
        // through composer.N().
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1316913309, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.spacer.<anonymous> (DynamicCard.kt:148)");
            }
            // A null key uses the plain r.M0 modifier, while any non-null key uses the modifier
            // that androidx.compose.foundation.lazy.e.c builds from itemScope. The height callback
            // is invoked here with the composer, its result is cast to androidx.compose.ui.unit.h,
            // and that value's l() goes to a4.q.
            d4.a(a4.q(a4.h(key == null ? r.M0
                    : androidx.compose.foundation.lazy.e.c(itemScope, r.M0, null, null, null, 7, null), 0.0F, 1, null),
                    ((androidx.compose.ui.unit.h) height.invoke(composer, 0)).l()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Item body built by itemCard. It chooses the modifier from the key the same way
     * spacerItemContent does, then calls Card with changed 0 and defaults 0, so Card always uses
     * the caller's rounded value and never its own default.
     */
    public static Unit cardItemContent(Object key, boolean rounded, Function2 content, LazyItemScope itemScope,
            androidx.compose.runtime.r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1096248688, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.itemCard.<anonymous> (DynamicCard.kt:70)");
            }
            Card(key == null ? r.M0
                    : androidx.compose.foundation.lazy.e.c(itemScope, r.M0, null, null, null, 7, null), rounded,
                    content, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart callback for TopCard, replaying its captured arguments with bit 0 of changed forced
     * on, like recomposeCard.
     */
    public static Unit recomposeTopCard(r modifier, Function2 content, int changed, int defaults,
            androidx.compose.runtime.r composer, int scopeChanged) {
        TopCard(modifier, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Content of BottomCard: a box padded horizontally by the theme that hosts the given content.
    public static Unit bottomCardContent(Function2 content, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1640677499, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.BottomCard.<anonymous> (DynamicCard.kt:132)");
            }
            r paddedModifier = e3.o(r.M0,
                    SaltTheme.INSTANCE.getDimensions(composer, 6).getCardPadding(), 0.0F, 2, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, hashCode, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            z boxScope = z.a;
            content.invoke(composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Item body built by itemTopCard. A null key means r.M0, otherwise the modifier is built from
     * itemScope, and TopCard is called with changed 0 and defaults 0.
     */
    public static Unit topCardItemContent(Object key, Function2 content, LazyItemScope itemScope, androidx.compose.runtime.r composer,
            int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1160628399, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.itemTopCard.<anonymous> (DynamicCard.kt:31)");
            }
            TopCard(key == null ? r.M0
                    : androidx.compose.foundation.lazy.e.c(itemScope, r.M0, null, null, null, 7, null),
                    content, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Item body built by itemBottomCard, choosing the modifier from the key in the same way before
     * calling BottomCard with changed 0 and defaults 0.
     */
    public static Unit bottomCardItemContent(Object key, Function2 content, LazyItemScope itemScope,
            androidx.compose.runtime.r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-466047809, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.itemBottomCard.<anonymous> (DynamicCard.kt:110)");
            }
            BottomCard(key == null ? r.M0
                    : androidx.compose.foundation.lazy.e.c(itemScope, r.M0, null, null, null, 7, null),
                    content, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Card with rounded bottom corners only.
    public static final void BottomCard(r modifier, Function2 content, androidx.compose.runtime.r parentComposer, int changed,
            int defaults) {
        // dirty holds one three-bit slot per parameter above bit 0: bits 0x6 for modifier and 0x30
        // for content.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1455465066);
        int modifierDefault = defaults & 1;
        r actualModifier;
        // Bit 1 of defaults marks modifier as omitted. Its slot is then forced to 6, and the value
        // is replaced by r.M0 only on the composing path.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        // The content slot gets 32 when composer.G(content) is true and 16 otherwise. For example,
        // changed 0 with both W and G false yields dirty 2 | 16 = 18, which with bit 0 clear makes
        // the test below false.
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(content) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(1455465066, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.BottomCard (DynamicCard.kt:121)");
            }
            float cornerRadius;
            // The radius from CoreDimens.cardCornerRadius is resolved once and placed in the third
            // and fourth corner arguments of g.e, with 0.0F in the first two. The content lambda
            // is keyed -1640677499, the same key that bottomCardContent traces with.
            tc.b(actualModifier, g.e(0.0F, 0.0F,
                    cornerRadius = androidx.compose.ui.res.e.b(CoreDimens.cardCornerRadius, composer, 0),
                    cornerRadius, 3, null),
                    SaltTheme.INSTANCE.getColors(composer, 6).getCardBackground(), 0L, 0.0F, 0.0F, null,
                    p.d(-1640677499, true,
                            (Function2) (contentComposer, contentChanged) -> bottomCardContent(content,
                                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                            composer, 54), composer,
                    dirty & 0xe | 0xc00000, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // This runs after both branches. When composer.l() returns a scope, that scope gets a
        // lambda that calls recomposeBottomCard with the resolved modifier and the original
        // changed rather than dirty.
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = actualModifier;
            scope.a((restartComposer, restartChanged) -> recomposeBottomCard(restartModifier, content, changed,
                    defaults, restartComposer, restartChanged));
        }
    }

    // Card with all corners rounded when rounded is set, otherwise rectangular.
    public static final void Card(r modifier, boolean rounded, Function2 content, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        // Slots are 0x6 for modifier, 0x30 for rounded and 0x180 for content, so the skip test
        // below masks 0x93 (bits 0, 1, 4 and 7) and compares the result with 146.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(555844593);
        int modifierDefault = defaults & 1;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        // Bit 2 of defaults marks rounded as omitted. Its slot is forced to 0x30, and rounded
        // becomes false on the composing path; for example, defaults 3 gives r.M0 and the l3.a()
        // shape.
        int roundedDefault = defaults & 2;
        if (roundedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // composer.a(rounded) decides whether the rounded slot gets 32 or 16.
            dirty |= composer.a(rounded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(content) ? 256 : 128;
        }
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? r.M0 : actualModifier;
            if (roundedDefault != 0) {
                rounded = false;
            }
            if (t.j()) {
                t.m(555844593, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.split.Card (DynamicCard.kt:83)");
            }
            Object shape;
            // When rounded is true, the radius from CoreDimens.cardCornerRadius goes to g.c;
            // otherwise the shape is l3.a(). Each branch calls composer.X with its own key and
            // then composer.R().
            if (rounded) {
                composer.X(2067490398);
                shape = g.c(androidx.compose.ui.res.e.b(CoreDimens.cardCornerRadius,
                        composer, 0));
                composer.R();
            } else {
                composer.X(2067607795);
                composer.R();
                shape = l3.a();
            }
            tc.b(actualModifier, shape, SaltTheme.INSTANCE.getColors(composer, 6).getCardBackground(), 0L,
                    0.0F, 0.0F, null,
                    p.d(1575175756, true,
                            (Function2) (contentComposer, contentChanged) -> cardContent(content,
                                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                            composer, 54), composer,
                    dirty & 0xe | 0xc00000, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures rounded after the default has been applied. With defaults
        // bit 2 set it replays false, and the default step sets false again.
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = actualModifier;
            boolean restartRounded = rounded;
            scope.a((restartComposer, restartChanged) -> recomposeCard(restartModifier, restartRounded, content,
                    changed, defaults, restartComposer, restartChanged));
        }
    }

    // Card with rounded top corners only.
    public static final void TopCard(r modifier, Function2 content, androidx.compose.runtime.r parentComposer, int changed,
            int defaults) {
        // TopCard uses the same slot layout as BottomCard: modifier in 0x6 and content in 0x30.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1299984612);
        int modifierDefault = defaults & 1;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(content) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1299984612, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.split.TopCard (DynamicCard.kt:42)");
            }
            float cornerRadius;
            // Here the radius fills the first two corner arguments of g.e and 0.0F fills the last
            // two, the reverse of BottomCard.
            tc.b(actualModifier, g.e(
                    cornerRadius = androidx.compose.ui.res.e.b(CoreDimens.cardCornerRadius, composer, 0),
                    cornerRadius, 0.0F, 0.0F, 12, null),
                    SaltTheme.INSTANCE.getColors(composer, 6).getCardBackground(), 0L, 0.0F,
                    0.0F, null,
                    p.d(-406667295, true,
                            (Function2) (contentComposer, contentChanged) -> topCardContent(content,
                                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                            composer, 54), composer,
                    dirty & 0xe | 0xc00000, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda replays the resolved modifier and the original changed and defaults
        // through recomposeTopCard.
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = actualModifier;
            scope.a((restartComposer, restartChanged) -> recomposeTopCard(restartModifier, content, changed,
                    defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Adds one entry to scope through q0.e under the given key. The lambda wrapped by p.b forwards
     * the item scope, composer and changed to bottomCardItemContent, together with the captured
     * key and content.
     */
    public static final void itemBottomCard(LazyListScope scope, Object key, Function2 content) {
        q0.e(scope, key, null,
                p.b(-466047809, true,
                        (Function3) (itemScope, itemComposer, itemChanged) -> bottomCardItemContent(key, content,
                                (LazyItemScope) itemScope, (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)),
                2, null);
    }

    /**
     * Uses the same pattern as itemBottomCard and also captures rounded, passing it on to
     * cardItemContent.
     */
    public static final void itemCard(LazyListScope scope, boolean rounded, Object key, Function2 content) {
        q0.e(scope, key, null,
                p.b(-1096248688, true,
                        (Function3) (itemScope, itemComposer, itemChanged) -> cardItemContent(key, rounded, content,
                                (LazyItemScope) itemScope, (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)),
                2, null);
    }

    // Applies the default values of rounded (false) and key (null) selected by the mask.
    public static void itemCard$default(LazyListScope scope, boolean rounded, Object key, Function2 content,
            int mask, Object marker) {
        // Mask 3 calls itemCard(scope, false, null, content) whatever rounded and key were passed,
        // while mask 1 keeps the passed key.
        itemCard(scope, (mask & 1) != 0 ? false : rounded, (mask & 2) != 0 ? null : key, content);
    }

    /**
     * Adds one entry whose body is topCardItemContent, capturing key and content.
     */
    public static final void itemTopCard(LazyListScope scope, Object key, Function2 content) {
        q0.e(scope, key, null,
                p.b(-1160628399, true,
                        (Function3) (itemScope, itemComposer, itemChanged) -> topCardItemContent(key, content,
                                (LazyItemScope) itemScope, (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)),
                2, null);
    }

    /**
     * Unlike the card helpers, key comes last here. height is a composable callback that is
     * evaluated each time the item body runs, not a fixed value.
     */
    public static final void spacer(LazyListScope scope, Function2 height, Object key) {
        q0.e(scope, key, null,
                p.b(1316913309, true,
                        (Function3) (itemScope, itemComposer, itemChanged) -> spacerItemContent(key, height,
                                (LazyItemScope) itemScope, (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged)),
                2, null);
    }
}
