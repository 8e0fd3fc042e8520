/*
 * Draws the top row of a product card with Jetpack Compose. ProductCardTopIcons lays out an
 * optional featured badge, then an optional new-product SaltBadge, then the action icons.
 * actionIcons adds one topIcon for each true flag among favourite, in list and in regulars, and
 * every icon shares the one onClick. Each composable packs its arguments' states into an int, with
 * two or three bits per parameter, and builds its content only when composer.r returns true;
 * otherwise it calls N. Each one ends by handing any scope from composer.l a lambda that calls the
 * same method again with the same arguments through an update method.
 */
package com.renmero.mobile.android.lib.product.card.ui.topicons;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.ui.model.TopIconsUIModel;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductCardTopIconsKt {
    /**
     * Emits one row whose modifier is built from the highlight background colour and the small
     * Salt shape. The row holds an icon for each of isFavourite, isInList and isInRegulars that is
     * true, in that order. changed uses 6 for the model, with bit 8 choosing G over W, and 48 for
     * onClick. These are the same positions that ProductCardTopIcons passes on without shifting.
     */
    public static final void actionIcons(final TopIconsUIModel topIconsUIModel, final Function0 onClick, r parentComposer, final int changed) {
        r composer = parentComposer.h(-93266687);
        // When the model's slot in changed (mask 6) is empty, it is filled with 4 if the check
        // returns true and with 2 if it does not. If the slot is already set, changed is used as
        // it is.
        int dirty = (changed & 6) == 0 ? (((changed & 8) == 0 ? composer.W(topIconsUIModel) : composer.G(topIconsUIModel)) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            // onClick's slot is filled the same way with 32 or 16, and it is always checked with
            // G.
            dirty |= composer.G(onClick) ? 32 : 16;
        }
        // Mask 19 keeps bit 1 and the values 2 and 16, so the first argument is false only for 18.
        // For example, model 2 and onClick 16 with bit 1 clear gives 18, and the else branch calls
        // N. Model 4 gives 4|16 = 20, and 20 & 19 = 16, so the row is built.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-93266687, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardActionIcons (ProductCardTopIcons.kt:75)");
            }
            // No action icon applies: nothing is laid out.
            if (!topIconsUIModel.isFavourite() && !topIconsUIModel.isInList() && !topIconsUIModel.isInRegulars()) {
                // t.m was called above under the same t.j check, and this path returns before the
                // t.l after the icons, so t.l is called here instead.
                if (t.j()) {
                    t.l();
                }
                // The early return also hands the scope a lambda with the same arguments, so this
                // path too leads to actionIcons being called again.
                final s4 emptyScope = composer.l();
                if (emptyScope != null) {
                    emptyScope.a(new Function2() {
                        @Override
                        public final Object invoke(final Object p0, final Object p1) {
                            return updateActionIconsRetry(topIconsUIModel, onClick, changed, (r) p0, ((Number) p1).intValue());
                        }
                    });
                }
                return;
            }
            k arrangement = k.a;
            // Icons in the row are spaced by SaltTheme's small spacing through arrangement.r.
            k.f spacing = arrangement.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall());
            androidx.compose.ui.r modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r background = androidx.compose.foundation.j.c(modifierCompanion, SaltTheme.INSTANCE.getColors(composer, 6).getHighlightBackground(), SaltTheme.INSTANCE.getShapes(composer, 6).getSmall());
            z0 measurePolicy = t3.b(spacing, c.a.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, background);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            // m.d is called when composer.k() returns null. This happens before J, whose matching
            // x comes after the last icon, and every icon call must sit between the two.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // f() picks between M with the factory from node.k() and u(). Either way, the b6 calls
            // that follow pass the measure policy, local map, key hash and materialized modifier
            // with their matching node member.
            if (composer.f()) {
                composer.M(factory);
            }
            else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            x3 rowScope = x3.a_5;
            if (topIconsUIModel.isFavourite()) {
                // Each flag opens X with its own key in both branches and closes it with R, so X
                // and R stay paired whichever branch runs.
                composer.X(502008327);
                androidx.compose.ui.r favouriteModifier = v6.a(modifierCompanion, "product_card_favourite");
                d favouritePainter = androidx.compose.ui.res.d.c(DrawableIds.ic_favorite, composer, 0);
                // onClick sits at bits 4-6 (0x70) here but at bits 7-9 (896) in topIcon, so dirty
                // << 3 & 896 carries its state into the right place. 6 fills the modifier slot,
                // and d.g << 3 goes into the painter slot.
                int favouriteChanged = d.g << 3 | 6 | dirty << 3 & 896;
                topIcon(favouriteModifier, favouritePainter, onClick, composer, favouriteChanged);
                composer.R();
            }
            else {
                composer.X(502252421);
                composer.R();
            }
            if (topIconsUIModel.isInList()) {
                composer.X(502291450);
                androidx.compose.ui.r inListModifier = v6.a(modifierCompanion, "product_card_in_list");
                d inListPainter = androidx.compose.ui.res.d.c(DrawableIds.ic_info_chip_list, composer, 0);
                int inListChanged = d.g << 3 | 6 | dirty << 3 & 896;
                topIcon(inListModifier, inListPainter, onClick, composer, inListChanged);
                composer.R();
            }
            else {
                composer.X(502517285);
                composer.R();
            }
            if (topIconsUIModel.isInRegulars()) {
                composer.X(502557554);
                androidx.compose.ui.r inRegularsModifier = v6.a(modifierCompanion, "product_card_in_regulars");
                d inRegularsPainter = androidx.compose.ui.res.d.c(DrawableIds.ic_info_chip_frequent_purchases, composer, 0);
                // The value is built in two parts but equals the favourite and in-list values:
                // onClick's state shifted into 896, plus 6 and d.g << 3.
                int clickChanged = (dirty << 3) & 896;
                int painterChanged = 6 | d.g << 3;
                topIcon(inRegularsModifier, inRegularsPainter, onClick, composer, clickChanged | painterChanged);
                composer.R();
            }
            else {
                composer.X(502791077);
                composer.R();
            }
            // Pairs with the J above and closes the icon row after all three flags are handled.
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        // This runs after both the built path and the N path, so a re-call lambda is set either
        // way.
        final s4 scope = composer.l();
        if (scope == null) {
            return;
        }
        scope.a(new Function2() {
            @Override 
            public final Object invoke(final Object p0, final Object p1) {
                return updateActionIcons$lambda$6(topIconsUIModel, onClick, changed, (r) p0, ((Number) p1).intValue());
            }
        });
    }

    /**
     * Draws the featured badge as a box holding text from textRes in labelSmall. The colours are
     * the highlight background with its on-colour when highlighted is true, and the badge
     * background with its on-colour otherwise. changed uses 6 for modifier, 48 for textRes
     * (checked with c) and 384 for highlighted (checked with a).
     */
    public static final void featuredBadge(final androidx.compose.ui.r modifier, final int textRes, final boolean highlighted, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(-1885969207);
        if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(textRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(highlighted) ? 256 : 128;
        }
        // Mask 147 keeps bit 1 and the values 2, 16 and 128, and only 146 sends the call to N. For
        // example, textRes checked true gives 2|32|128 = 162, and 162 & 147 = 130, so the badge is
        // built.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1885969207, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardFeaturedBadge (ProductCardTopIcons.kt:114)");
            }
            c contentAlignment = c.a.e();
            androidx.compose.ui.r sized = a4.k(modifier, androidx.compose.ui.res.e.b(DimenIds.spacing_2xs, composer, 0), 0.0f, 2, null);
            final androidx.compose.foundation.shape.CornerBasedShape small = SaltTheme.INSTANCE.getShapes(composer, 6).getSmall();
            long backgroundColor;
            // The same flag picks the background here and the text colour below, and each choice
            // sits in its own keyed X/R pair.
            if (highlighted) {
                composer.X(1853939285);
                backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getHighlightBackground();
                composer.R();
            }
            else {
                composer.X(1854012662);
                backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getBadgeBackground();
                composer.R();
            }
            final androidx.compose.ui.r badgeModifier = v6.a(e3.o(androidx.compose.foundation.j.c(sized, backgroundColor, small), SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall(), 0.0f, 2, null), "product_card_featured");
            final z0 measurePolicy = androidx.compose.foundation.layout.t.h(contentAlignment, false);
            final int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            final f0 localMap = composer.t();
            final androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, badgeModifier);
            final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            final Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            }
            else {
                composer.u();
            }
            final r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            final z boxScope = z.a;
            final j4 labelSmall = SaltTheme.INSTANCE.getTypography(composer, 6).getLabelSmall();
            long textColor;
            if (highlighted) {
                composer.X(871696477);
                textColor = SaltTheme.INSTANCE.getColors(composer, 6).getOnHighlightBackground();
                composer.R();
            }
            else {
                composer.X(871767932);
                textColor = SaltTheme.INSTANCE.getColors(composer, 6).getOnBadgeBackground();
                composer.R();
            }
            final int overflow = androidx.compose.ui.text.style.v.a.b();
            // (dirty >> 3) & 0xE moves textRes's slot down to the first slot, so h.c receives
            // textRes's state. For example, 32 >> 3 = 4.
            final String text = androidx.compose.ui.res.h.c(textRes, composer, (dirty >> 3) & 0xE);
            sd.h(text, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, labelSmall, composer, 0, 24960, 110586);
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        final s4 scope = composer.l();
        if (scope == null) {
            return;
        }
        scope.a(new Function2() {
            @Override 
            public final Object invoke(final Object p0, final Object p1) {
                return updateFeaturedBadge(modifier, textRes, highlighted, changed, (r) p0, ((Number) p1).intValue());
            }
        });
    }

    /**
     * Draws one painter through n6.d, tinted with SaltTheme's iconTint, on a modifier built from
     * the given one, the 2xs spacing dimension, onClick passed to g0.o, and a semantics lambda.
     * changed uses 6 for modifier, 48 for painter and 384 for onClick.
     */
    public static final void topIcon(final androidx.compose.ui.r modifier, final d painter, final Function0 onClick, final r parentComposer, final int changed) {
        int dirty;
        int dirtyWithClick;
        final int painterDirty;
        final r composer = parentComposer.h(642333014);
        if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // The painter's slot is checked only when changed leaves it empty. Bit 64 switches that
        // check from W to G, the same way bit 8 does for the model in actionIcons.
        if ((changed & 48) == 0) {
            if ((changed & 64) == 0) {
                painterDirty = dirty | (composer.W(painter) ? 32 : 16);
            }
            else {
                painterDirty = dirty | (composer.G(painter) ? 32 : 16);
            }
        }
        else {
            painterDirty = dirty;
        }
        if ((changed & 384) == 0) {
            dirtyWithClick = painterDirty | (composer.G(onClick) ? 256 : 128);
        }
        else {
            dirtyWithClick = painterDirty;
        }
        // For example, an onClick check that returns true, with the other two slots at 2 and 16,
        // gives 2|16|256 = 274. Then 274 & 147 = 18, which is not 146, so the icon is drawn.
        if (composer.r((dirtyWithClick & 147) != 146, dirtyWithClick & 1)) {
            if (t.j()) {
                t.m(642333014, dirtyWithClick, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardTopIcon (ProductCardTopIcons.kt:150)");
            }
            androidx.compose.ui.r clickable = androidx.compose.foundation.g0.o(a4.i(modifier, androidx.compose.ui.res.e.b(DimenIds.spacing_2xs, composer, 0)), false, null, null, null, onClick, 15, null);
            // When E's result equals r.a_5.a(), a new lambda is built and handed to v. Otherwise
            // E's result is reused as it is.
            Object semanticsBlock = composer.E();
            if (semanticsBlock == r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(final Object p0) {
                        return topIcon$lambda$3$lambda$2((j1) p0);
                    }
                };
                composer.v(semanticsBlock);
            }
            // dirtyWithClick >> 3 & 0xE moves the painter's slot (16, 32 or 64) to 2, 4 or 8, the
            // first slot of n6.d, because painter is its first argument. 0x30 fills the slot of
            // the null second argument.
            n6.d(painter, null, androidx.compose.ui.semantics.a0.d(clickable, false, (Function1) semanticsBlock, 1, null), SaltTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, d.g | 0x30 | dirtyWithClick >> 3 & 0xE, 0);
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        final s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override 
                public final Object invoke(final Object p0, final Object p1) {
                    return updateTopIcon(modifier, painter, onClick, changed, (r) p0, ((Number) p1).intValue());
                }
            });
        }
    }

    /**
     * Body of the semantics lambda that topIcon stores with v: it passes the receiver to f1.v and
     * returns Unit.
     */
    public static final Unit topIcon$lambda$3$lambda$2(final j1 receiver) {
        androidx.compose.ui.semantics.f1.v(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Re-call lambda for the normal path of actionIcons. changed | 1 sets the low bit, the one
     * kept by masks 19 and 147, before w3.a is applied. The last argument is not passed on.
     */
    public static Unit updateActionIcons$lambda$6(TopIconsUIModel topIconsUIModel, Function0 onClick, int changed, r composer, int force) {
        actionIcons(topIconsUIModel, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Used by the early-return path of actionIcons. Its body matches updateActionIcons$lambda$6.
     */
    public static Unit updateActionIconsRetry(TopIconsUIModel topIconsUIModel, Function0 onClick, int changed, r composer, int force) {
        actionIcons(topIconsUIModel, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit updateFeaturedBadge(androidx.compose.ui.r modifier, int textRes, boolean highlighted, int changed, r composer, int force) {
        featuredBadge(modifier, textRes, highlighted, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Calls topIcon again with the same modifier, painter and onClick, and with changed | 1 passed
     * through w3.a.
     */
    public static Unit updateTopIcon(androidx.compose.ui.r modifier, d painter, Function0 onClick, int changed, r composer, int force) {
        topIcon(modifier, painter, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Passes defaults on as well, so bit 4 still selects r.M0 whatever value resolvedModifier
     * holds.
     */
    public static Unit updateTopIcons(TopIconsUIModel topIconsUIModel, Function0 onClick, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        ProductCardTopIcons(topIconsUIModel, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Row holding the badges and the action icons. Bit value 4 of defaults means no modifier was
     * given: the plain androidx.compose.ui.r is used, and the slot is set to 0x180 so that the modifier is
     * never checked.
     */
    public static final void ProductCardTopIcons(final TopIconsUIModel topIconsUIModel, final Function0 onClick, androidx.compose.ui.r modifier, r parentComposer, final int changed, final int defaults) {
        int dirty;
        final androidx.compose.ui.r resolvedModifier;
        r composer = parentComposer.h(-836193);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(topIconsUIModel) : composer.G(topIconsUIModel)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onClick) ? 32 : 16;
        }
        // 0x180 sets both modifier bits. Since 0x180 & 147 = 128, the same as a modifier check
        // returning false, a defaulted modifier on its own never makes the first argument of r
        // true.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        }
        else {
            if ((changed & 384) == 0) {
                dirty |= (composer.W(modifier) ? 256 : 128);
            }
        }
        // For example, a model check returning true, onClick at 16 and a defaulted modifier give
        // 4|16|0x180 = 404. Then 404 & 147 = 144, which is not 146, so the row is built.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 4) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            else {
                resolvedModifier = modifier;
            }
            if (t.j()) {
                t.m(-836193, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardTopIcons (ProductCardTopIcons.kt:44)");
            }
            k.f small = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall());
            androidx.compose.ui.r tagged = v6.a(resolvedModifier, "product_card_top_icons");
            final z0 measurePolicy = t3.b(small, c.a.l(), composer, 0);
            final int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            final f0 localMap = composer.t();
            final androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, tagged);
            final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            final Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            }
            else {
                composer.u();
            }
            final r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            final androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            if (topIconsUIModel.getShowFeaturedBadge()) {
                composer.X(-1850303217);
                featuredBadge(rowScope.a(androidx.compose.ui.r.M0, 1.0f, false), topIconsUIModel.getFeaturedBadgeText(), topIconsUIModel.isFeaturedBadgeHighlighted(), composer, 0);
                composer.R();
            }
            else {
                composer.X(-1850064889);
                composer.R();
            }
            if (topIconsUIModel.isNewProduct()) {
                composer.X(-1850014297);
                SaltBadge.SaltBadge(androidx.compose.ui.res.h.c(ResourceIds.top_right_new_product, composer, 0), BadgeStyle.Primary, v6.a(androidx.compose.ui.r.M0, "product_card_new_product"), null, true, composer, 25008, 8);
                composer.R();
            }
            else {
                composer.X(-1849758361);
                composer.R();
            }
            // dirty & 14 and dirty & 0x70 keep the model and onClick slots at the positions where
            // actionIcons reads them, so no shift is needed, and TopIconsUIModel.$stable is OR'd
            // in. For example, model 4 and onClick 32 pass 36 | $stable.
            actionIcons(topIconsUIModel, onClick, composer, dirty & 0x70 | (TopIconsUIModel.$stable | (dirty & 14)));
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
            // On the N path, resolvedModifier is the argument itself, which is null when the
            // section passes null with defaults 4. The lambda passes defaults too, so the next
            // call falls back to r.M0 again.
            resolvedModifier = modifier;
        }
        final s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override 
                public final Object invoke(final Object p0, final Object p1) {
                    return updateTopIcons(topIconsUIModel, onClick, resolvedModifier, changed, defaults, (r) p0, ((Number) p1).intValue());
                }
            });
        }
    }
}
