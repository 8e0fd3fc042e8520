/*
 * Composable functions that draw one or two slot cards and their loading skeletons. A card shows
 * an optional icon, a title, a subtitle, an optional minimum-threshold line, an optional error
 * alert and, when a badge text is set, a badge on top. SlotComponents is the entry: with no
 * current slot it draws only the new slot, otherwise SlotChangeComponent takes a window size class
 * (given, or derived from the current Activity) and picks CompactSlots, with a down pointer
 * between previous and new slot, or ExpandedSlots, with a right pointer. SlotComponentsSkeleton
 * makes the same choice with loading cards. Each function taking a parentComposer opens with
 * parentComposer.h and its own key, folds the changed bits into dirty, takes composer.N when its
 * dirty test fails, and ends by registering a lambda that calls a recompose helper, which
 * re-enters the same function.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui.component;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.s2;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.material3.windowsizeclass.a;
import androidx.compose.material3.windowsizeclass.c;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.slotconfirmation.composedui.SlotComponentUiModel;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members. Every composable here takes the composer plus a changed int, where
 * each parameter owns three bits in order, and most also take a defaults int whose bits mark
 * parameters the caller left out.
 */
public abstract class SlotComponentKt {

    // Size of slot icons and of the pointer drawn between two slots.
    public static final float DefaultSlotSpacing = h.g(20.0F);

    /**
     * Returns the theme's medium spacing as read through composer. SlotComponent scales it by font
     * scale, and the two margin getters below subtract or add it. The bracketing t calls only wrap
     * the read and leave offset as read.
     */
    public static final float getBaseYOffset(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(1096445040, changed, -1,
                    "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.<get-baseYOffset> (SlotComponent.kt:57)");
        }
        float offset = SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium();
        if (t.j()) {
            t.l();
        }
        return offset;
    }

    /**
     * Screen margin minus the base offset: with a screen margin of 16 and medium spacing 8 the
     * result is 8. CompactSlots and ExpandedSlots pass it as the first value of their e3.p padding
     * call.
     */
    public static final float getScreenMarginLeftOffset(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(766679554, changed, -1,
                    "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.<get-screenMarginLeftOffset> (SlotComponent.kt:63)");
        }
        float offset = h.g(ModifierExtensions.getScreenMargin(composer, 0) - getBaseYOffset(composer, 0));
        if (t.j()) {
            t.l();
        }
        return offset;
    }

    /**
     * Screen margin plus the base offset: with the same 16 and 8 the result is 24, so the two
     * sides always differ by twice the medium spacing. It is passed as the third value of the e3.p
     * padding call.
     */
    public static final float getScreenMarginRightOffset(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(1333431856, changed, -1,
                    "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.<get-screenMarginRightOffset> (SlotComponent.kt:69)");
        }
        float offset = h.g(ModifierExtensions.getScreenMargin(composer, 0) + getBaseYOffset(composer, 0));
        if (t.j()) {
            t.l();
        }
        return offset;
    }

    /**
     * Draws a single slot card. In changed and dirty, bits 1 to 3 (mask 0xe) belong to slotUiModel
     * and bits 4 to 6 (mask 0x70) to the modifier; defaults bit 2 means the modifier was left out,
     * in which case r.M0 is used.
     */
    public static final void SlotComponent(SlotComponentUiModel slotUiModel, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(1965001251);
        int dirty;
        // When the caller left the model's bits empty, the composer is asked: bit 8 of changed
        // picks composer.G over composer.W, and a true answer stores 4, a false one 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slotUiModel) : composer.G(slotUiModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted modifier fills its slot with 0x30 without asking the composer, so its part
        // of the skip test below reads 16.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        s4 scope;
        Function2<androidx.compose.runtime.r, Integer, Unit> restart;
        // The first argument is false only when dirty & 0x13 equals 18, meaning model bits 2,
        // modifier bit 16 and bit 1 clear, as with dirty 0x12. A model bit of 4 (dirty 0x14) makes
        // the masked value 0x10 and the body runs. On false, composer.N is taken and only the
        // restart lambda is registered.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1965001251, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotComponent (SlotComponent.kt:189)");
            }
            // Font scale comes from the Configuration local, so the vertical offset below grows
            // with the user's text size.
            float fontScale = ((Configuration) composer.p(z1.g())).fontScale;
            float baseYOffset = getBaseYOffset(composer, 0);
            boolean fontScaleChanged = composer.b(fontScale);
            // The scaled offset is kept in the composer slot and rebuilt only when
            // composer.b(fontScale) is true or the slot holds r.a_5.a(). With medium spacing 8 and
            // fontScale 1.5 the stored value is 12; at fontScale 1.0 it is 8.
            Object rememberedOffset = composer.E();
            if (fontScaleChanged || rememberedOffset == androidx.compose.runtime.r.a_5.a()) {
                rememberedOffset = h.d(h.g(baseYOffset * fontScale));
                composer.v(rememberedOffset);
            }
            float scaledYOffset = ((h) rememberedOffset).l();
            // Only with a badge is the content wrapped in a box and padded: medium spacing as one
            // s2.d value and scaledYOffset as the other. Without a badge the content gets the
            // caller's modifier unchanged.
            if (slotUiModel.getBadgeText() != null) {
                composer.X(-1051640672);
                androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                // The box node is built in a fixed order: policy, key hash, locals and
                // materialized modifier are computed, composer.J opens the node, composer.f()
                // selects M(boxFactory) over u(), and b6 writes each value in. The later
                // composer.x() closes the node after both children are emitted.
                z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int boxKeyHash = Long.hashCode(m.b(composer, 0));
                f0 boxLocals = composer.t();
                r boxModifier = androidx.compose.ui.m.h(composer, modifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 boxFactory = nodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(boxFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r boxUpdater = b6.c(composer);
                b6.g(boxUpdater, boxPolicy, nodeCompanion.m());
                b6.g(boxUpdater, boxLocals, nodeCompanion.o());
                b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
                b6.f(boxUpdater, nodeCompanion.j());
                b6.g(boxUpdater, boxModifier, nodeCompanion.n());
                y boxScope = z.a;
                r.a companion = r.M0;
                // dirty & 0xe forwards only the model's bits; the modifier slot stays zero because
                // a new modifier is built here, so SlotContent tests it itself.
                SlotContent(slotUiModel, s2.d(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium(), scaledYOffset),
                        composer, dirty & 0xe | SlotComponentUiModel.$stable, 0);
                // The badge's modifier comes from boxScope.g with alignment.o(), the same
                // alignment the box policy received, and it is emitted after the content, making
                // it the box's second child.
                r badgeModifier = boxScope.g(companion, alignment.o());
                SaltBadge.SaltBadge(slotUiModel.getBadgeText(), BadgeStyle.Primary, badgeModifier, null, false, composer, 48, 24);
                composer.x();
                composer.R();
                if (t.j()) {
                    t.l();
                }
                // This branch registers its own restart and returns, so the shared registration at
                // the end of the method runs only for the no-badge and skipped paths. Both restart
                // lambdas re-enter SlotComponent the same way.
                scope = composer.l();
                if (scope != null) {
                    r restartModifier = modifier;
                    restart = (nextComposer, force) -> recomposeSlotComponentWithBadge(slotUiModel, restartModifier, changed, defaults,
                            nextComposer, force);
                    scope.a(restart);
                    return;
                }
                return;
            }
            // No badge: SlotContent receives the caller's modifier with both the model bits and
            // the modifier bits from dirty.
            composer.X(-1051173099);
            SlotContent(slotUiModel, modifier, composer, dirty & 0x70 | (SlotComponentUiModel.$stable | dirty & 0xe), 0);
            composer.R();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The lambda captures the resolved modifier (r.M0 when defaulted) together with the
        // caller's original changed and defaults ints.
        scope = composer.l();
        if (scope == null) {
            return;
        }
        r restartModifier = modifier;
        restart = (nextComposer, force) -> recomposeSlotComponent(slotUiModel, restartModifier, changed, defaults, nextComposer, force);
        scope.a(restart);
    }

    /**
     * Wraps slotContentLayout in a SaltBox; the bit layout of changed and defaults is the same as
     * in SlotComponent, with defaults bit 2 for the modifier.
     */
    public static final void SlotContent(SlotComponentUiModel slotUiModel, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(1840260733);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slotUiModel) : composer.G(slotUiModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1840260733, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.Content (SlotComponent.kt:221)");
            }
            // The content lambda is wrapped by p.d with key 561812844 and its body is
            // slotContentLayout. The trailing 14 flags the second, third and fourth SaltBox
            // arguments as left out, so SaltBox uses its own values for them rather than the
            // false, false and null written here.
            SaltBoxKt.SaltBox(a4.h(modifier, 0.0F, 1, null), false, false, null,
                    p.d(561812844, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> slotContentLayout(slotUiModel, (y) boxScope,
                    (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged), composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = modifier;
            scope.a((nextComposer, force) -> recomposeContent(slotUiModel, restartModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Body of the SaltBox: an outer column holding a row of icon and title, then an inner details
     * column with subtitle, optional threshold and optional alert. The body is skipped through
     * composer.N only when changed & 0x11 equals 16. Nodes are opened with composer.J and closed
     * with composer.x in strict nesting, so moving an emit call across a close changes which
     * parent it lands in.
     */
    public static Unit slotContentLayout(SlotComponentUiModel slotUiModel, y boxScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(561812844, changed, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.Content.<anonymous> (SlotComponent.kt:226)");
            }
            r.a companion = r.M0;
            k arrangement = k.a;
            k.n topArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // Outer column: arrangement.k() and alignment.k(), the same pair the details column
            // gets further down.
            z0 columnPolicy = g0.a(topArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.i();
            // Row holding icon and title, built with arrangement.j() and vertical alignment i();
            // the row node is closed right after the title.
            z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, companion);
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            // Icon source priority: a URL wins over a resource id, so a model carrying both shows
            // only the remote image. With neither, no icon is drawn but the title still follows.
            if (slotUiModel.getIconUrl() != null) {
                composer.X(411408033);
                // The remote image sits in its own box whose modifier comes from rowScope.d with
                // alignment.l(); a4.s gives the image DefaultSlotSpacing for both values.
                r iconBoxModifier = rowScope.d(companion, alignment.l());
                z0 iconBoxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int iconBoxKeyHash = Long.hashCode(m.b(composer, 0));
                f0 iconBoxLocals = composer.t();
                r iconBoxMaterialized = androidx.compose.ui.m.h(composer, iconBoxModifier);
                Function0 iconBoxFactory = nodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(iconBoxFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r iconBoxUpdater = b6.c(composer);
                b6.g(iconBoxUpdater, iconBoxPolicy, nodeCompanion.m());
                b6.g(iconBoxUpdater, iconBoxLocals, nodeCompanion.o());
                b6.g(iconBoxUpdater, iconBoxKeyHash, nodeCompanion.l());
                b6.f(iconBoxUpdater, nodeCompanion.j());
                b6.g(iconBoxUpdater, iconBoxMaterialized, nodeCompanion.n());
                z iconBoxScope = z.a;
                String iconUrl = slotUiModel.getIconUrl();
                float iconSize = DefaultSlotSpacing;
                ImageKt.RemoteShimmerImage(iconUrl, a4.s(companion, iconSize, iconSize), null, null, null, null, null, 0.0F, null, 0, false,
                        null, composer, 48, 0, 4092);
                // Closes the icon box node; the following composer.R ends this branch's group.
                composer.x();
                composer.R();
            } else if (slotUiModel.getIconRes() != null) {
                composer.X(411929143);
                r iconModifier = a4.q(companion, DefaultSlotSpacing);
                n6.d(androidx.compose.ui.res.d.c(slotUiModel.getIconRes(), composer, 0), null, iconModifier, v1.b.e(), composer,
                        androidx.compose.ui.graphics.painter.d.g_3 | 0xdb0, 0);
                composer.R();
            } else {
                composer.X(412197820);
                composer.R();
            }
            String title = slotUiModel.getTitle();
            SaltTheme theme = SaltTheme.INSTANCE;
            // The trailing 14 flags the last three padding values as left out, so only the first
            // takes the medium spacing.
            r titleModifier = e3.q(companion, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 0.0F, 14, null);
            // The semantics lambda is cached in the composer slot and rebuilt only when
            // composer.G(slotUiModel) is true or the slot holds r.a_5.a(), so the title modifier
            // keeps the same lambda across recompositions with an unchanged model.
            boolean modelChanged = composer.G(slotUiModel);
            Object semantics = composer.E();
            if (modelChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> applySlotSemantics(slotUiModel, receiver);
                composer.v(semantics);
            }
            // Title text in the theme's title style; the cached lambda reaches a0.d together with
            // false and the flag 1.
            sd.h(title, a0.d(titleModifier, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, theme.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131068);
            // Closes the row; the title is its last child, and the details column below becomes
            // the outer column's second child.
            composer.x();
            // The details indent is DefaultSlotSpacing plus medium spacing, 28 with medium spacing
            // 8, matching the icon size plus the title's leading value. It is applied even when no
            // icon is drawn.
            r detailsModifier = e3.q(companion, h.g(DefaultSlotSpacing + theme.getSpacing(composer, 6).getMedium()), 0.0F, 0.0F, 0.0F,
                    14, null);
            z0 detailsPolicy = g0.a(arrangement.k(), alignment.k(), composer, 0);
            int detailsKeyHash = Long.hashCode(m.b(composer, 0));
            f0 detailsLocals = composer.t();
            r detailsMaterialized = androidx.compose.ui.m.h(composer, detailsModifier);
            Function0 detailsFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(detailsFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r detailsUpdater = b6.c(composer);
            b6.g(detailsUpdater, detailsPolicy, nodeCompanion.m());
            b6.g(detailsUpdater, detailsLocals, nodeCompanion.o());
            b6.g(detailsUpdater, detailsKeyHash, nodeCompanion.l());
            b6.f(detailsUpdater, nodeCompanion.j());
            b6.g(detailsUpdater, detailsMaterialized, nodeCompanion.n());
            // Subtitle is always drawn, in body style; the flag 13 leaves only the second padding
            // value, the medium spacing, set.
            sd.h(slotUiModel.getSubTitle(), e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBodyStyle(),
                    composer, 0, 0, 131068);
            // A null threshold gives an empty group with key -466566557; a present one uses key
            // -466566556, is turned into a String with toString() and drawn in caption style with
            // the "MinimumThreshold" string given to v6.a.
            CharSequence minThreshold = slotUiModel.getMinThreshold();
            if (minThreshold == null) {
                composer.X(-466566557);
                composer.R();
            } else {
                composer.X(-466566556);
                sd.h(minThreshold.toString(),
                        v6.a(e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), "MinimumThreshold"),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, 6).getCaptionStyle(), composer, 0, 0, 131068);
                Unit thresholdShown = Unit.INSTANCE;
                composer.R();
            }
            // A non-null alert text becomes an AlertBannerContent of type Error, with the
            // "SlotAlert" string given to v6.a; a null text gives an empty group.
            String alertText = slotUiModel.getAlertText();
            if (alertText == null) {
                composer.X(-466203578);
                composer.R();
            } else {
                composer.X(-466203577);
                r alertModifier = v6.a(e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null),
                        "SlotAlert");
                // The 2 flags the second constructor argument as left out, so only the false is
                // supplied explicitly.
                AlertBannerState.Visible bannerState = new AlertBannerState.Visible(false, null, 2, null);
                SaltAlertBanner.AlertBannerContent(alertText, alertModifier, AlertBannerType.Error, bannerState, composer,
                        AlertBannerState.Visible.$stable << 9 | 0x180, 0);
                Unit alertShown = Unit.INSTANCE;
                composer.R();
            }
            // Two closes in a row: the first ends the details column and the second the outer
            // column, matching the two composer.J calls still open at this point.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Returns Unit because this body is the Function3 passed through p.d.
        return Unit.INSTANCE;
    }

    /**
     * Hands the model's title accessibility text to f1.g0 on the semantics receiver; called only
     * through the lambda cached in slotContentLayout.
     */
    public static final Unit applySlotSemantics(SlotComponentUiModel slotUiModel, j1 semantics) {
        f1.g0(semantics, slotUiModel.getTitleAccessibility());
        return Unit.INSTANCE;
    }

    /**
     * One loading card for a single slot. The modifier is the only parameter and owns bits 1 to 3;
     * there is no defaults int, so the caller must pass a modifier.
     */
    public static final void SlotSkeleton(r modifier, androidx.compose.runtime.r parentComposer, int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(548126995);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when dirty & 3 equals 2: modifier reported as 2 and bit 1
        // clear.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(548126995, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotSkeleton (SlotComponent.kt:350)");
            }
            // The caller's modifier bits go through with dirty & 0xe, and 0x30 fills the content
            // slot; the trailing 0 means no SaltCard argument is left out.
            SaltCardKt.SaltCard(modifier, CardContent.Loading.INSTANCE, composer, dirty & 0xe | 0x30, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> recomposeSlotSkeleton(modifier, changed, nextComposer, force));
        }
    }

    /**
     * Shows previous and new slot together. Bit groups in changed: slotUiModel 0xe,
     * slotChangeUiModel 0x70 (0x40 picks composer.G), modifier 0x380 and windowSizeClass 0x1c00
     * range starting at 0x400. Defaults bit 4 is the modifier and bit 8 the size class.
     */
    public static final void SlotChangeComponent(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, c windowSizeClass, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(633574694);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slotUiModel) : composer.G(slotUiModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotChangeUiModel) : composer.G(slotChangeUiModel)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        int sizeClassDefault = defaults & 8;
        if (sizeClassDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.W(windowSizeClass) ? 2048 : 1024;
        }
        r currentModifier;
        c passedSizeClass;
        // Skip test over four parameters: the body is skipped only when dirty & 0x493 equals 1170
        // (0x492), which needs each parameter's low answer bit (2, 16, 128, 1024) set and bit 1
        // clear.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            c sizeClass;
            // A defaulted size class is treated as null, whatever value was passed, which sends
            // the code to the Activity lookup below.
            if (sizeClassDefault != 0) {
                sizeClass = null;
            } else {
                sizeClass = windowSizeClass;
            }
            if (t.j()) {
                t.m(633574694, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotChangeComponent (SlotComponent.kt:104)");
            }
            if (sizeClass == null) {
                composer.X(-1020068150);
                // The size class is derived from the Activity read from the LocalActivity local.
                Activity activity = (Activity) composer.p(androidx.activity.compose.LocalActivityKt.getLocalActivity());
                // Without an Activity nothing is drawn: the open group is closed, the restart is
                // registered with the still-null size class and the method returns, so every later
                // restart tries the lookup again.
                if (activity == null) {
                    composer.R();
                    if (t.j()) {
                        t.l();
                    }
                    s4 scope = composer.l();
                    if (scope != null) {
                        r restartModifier = modifier;
                        c restartSizeClass = sizeClass;
                        scope.a((nextComposer, force) -> recomposeSlotChangeWithoutActivity(slotUiModel, slotChangeUiModel, restartModifier,
                                restartSizeClass, changed, defaults, nextComposer, force));
                        return;
                    }
                    return;
                }
                // passedSizeClass keeps the caller's null rather than the derived class, so
                // restarts always re-derive from the Activity instead of reusing an old value.
                currentModifier = modifier;
                passedSizeClass = sizeClass;
                sizeClass = a.a(activity, composer, 0);
            } else {
                currentModifier = modifier;
                passedSizeClass = sizeClass;
                // A supplied size class opens its group here; the composer.R after the if closes
                // whichever group either branch opened.
                composer.X(-1020068584);
            }
            composer.R();
            // sizeClass.b() is compared to d.b.d() with d.k. Only a match selects CompactSlots;
            // any other value falls to ExpandedSlots.
            if (androidx.compose.material3.windowsizeclass.d.k(sizeClass.b(),
                    androidx.compose.material3.windowsizeclass.d.b.d())) {
                composer.X(-1557205889);
                int modelStable = SlotComponentUiModel.$stable;
                // The first three parameters sit in the same positions in CompactSlots, so dirty &
                // 0xe, 0x70 and 0x380 pass through unshifted; $stable is ORed in for the first
                // model and, shifted left by 3, for the second. The trailing 0 means the modifier
                // counts as supplied.
                CompactSlots(slotUiModel, slotChangeUiModel, currentModifier, composer,
                        modelStable << 3 | (dirty & 0xe | modelStable) | dirty & 0x70 | dirty & 0x380, 0);
                composer.R();
            } else {
                composer.X(-1557139394);
                int modelStable = SlotComponentUiModel.$stable;
                // Same bits as the compact call; ExpandedSlots has no defaults int, so the
                // resolved modifier is always passed as given.
                ExpandedSlots(slotUiModel, slotChangeUiModel, currentModifier, composer,
                        dirty & 0x380 | (modelStable << 3 | (dirty & 0xe | modelStable) | dirty & 0x70));
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            // On the skip path the caller's windowSizeClass is kept for the restart lambda.
            composer.N();
            currentModifier = modifier;
            passedSizeClass = windowSizeClass;
        }
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            c restartSizeClass = passedSizeClass;
            scope.a((nextComposer, force) -> recomposeSlotChangeComponent(slotUiModel, slotChangeUiModel, restartModifier, restartSizeClass,
                    changed, defaults, nextComposer, force));
        }
    }

    /**
     * Stacks the previous slot, a down pointer and the new slot inside one padded column. Bit
     * layout matches SlotChangeComponent for the first three parameters, with defaults bit 4 for
     * the modifier.
     */
    public static final void CompactSlots(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(165289356);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slotUiModel) : composer.G(slotUiModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotChangeUiModel) : composer.G(slotChangeUiModel)) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // Skipped only when dirty & 0x93 equals 146 (0x92): both models reported 2 and 16,
        // modifier 128, bit 1 clear.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(165289356, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.CompactSlots (SlotComponent.kt:119)");
            }
            float screenMarginLeftOffset = getScreenMarginLeftOffset(composer, 0);
            float screenMarginRightOffset = getScreenMarginRightOffset(composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Padding via e3.p takes the left offset, large spacing, the right offset and medium
            // spacing in that order; with margin 16, medium 8 and large 16 that is 8, 16, 24, 8.
            r paddedModifier = e3.p(currentModifier, screenMarginLeftOffset, saltTheme.getSpacing(composer, 6).getLarge(),
                    screenMarginRightOffset, saltTheme.getSpacing(composer, 6).getMedium());
            androidx.compose.ui.c.b horizontalAlignment = androidx.compose.ui.c.a_5.g();
            // Column policy from k.a.k() and horizontal alignment g(), with flags 48.
            z0 columnPolicy = g0.a(k.a.k(), horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            r.a companion = r.M0;
            r previousSlotModifier = v6.a(companion, "PreviousSlot");
            int modelStable = SlotComponentUiModel.$stable;
            // 0x30 fills SlotComponent's modifier slot, so it never tests this modifier, which is
            // built each time from r.M0 and the fixed "PreviousSlot" string.
            SlotComponent(slotUiModel, previousSlotModifier, composer, modelStable | 0x30 | dirty & 0xe, 0);
            // The pointer is sized by a4.q with DefaultSlotSpacing, given large spacing as its
            // only e3.q value (flag 13 leaves the second set) and the "SlotPointer" string; the
            // drawable is slot_pointer_down.
            r pointerModifier = a4.q(v6.a(e3.q(companion, 0.0F, saltTheme.getSpacing(composer, 6).getLarge(), 0.0F, 0.0F, 13, null),
                    "SlotPointer"), DefaultSlotSpacing);
            n6.d(androidx.compose.ui.res.d.c(DrawableIds.slot_pointer_down, composer, 0), null, pointerModifier, v1.b.e(), composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0xc30, 0);
            // dirty >> 3 & 0xe moves the new model's bits from 0x30 down to the first slot: a
            // stored 32 becomes 4, a stored 16 becomes 2.
            SlotComponent(slotChangeUiModel, v6.a(companion, "NewSlot"), composer, dirty >> 3 & 0xe | (modelStable | 0x30), 0);
            // Closes the column after its third child, the new slot.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            scope.a((nextComposer, force) -> recomposeCompactSlots(slotUiModel, slotChangeUiModel, restartModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Loading version of CompactSlots: a column of card, icon skeleton and card. The modifier is
     * the first parameter, so defaults bit 1 marks it left out and 6 fills its changed bits.
     */
    public static final void CompactSlotsSkeleton(r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-1078668865);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1078668865, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.CompactSlotsSkeleton (SlotComponent.kt:312)");
            }
            androidx.compose.ui.c.b horizontalAlignment = androidx.compose.ui.c.a_5.g();
            z0 columnPolicy = g0.a(k.a.k(), horizontalAlignment, composer, 48);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            CardContent.Loading loading = CardContent.Loading.INSTANCE;
            // The trailing 1 flags the card's modifier as left out, so the caller's modifier
            // reaches only the column, never the cards.
            SaltCardKt.SaltCard(null, loading, composer, 48, 1);
            // e3.o with flag 1 leaves out its first value, so only the large spacing is applied,
            // to the icon skeleton between the two cards.
            SaltIconSkeleton.SaltIconSkeletonContent(e3.o(r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge(), 1, null),
                    null, composer, 0, 2);
            SaltCardKt.SaltCard(null, loading, composer, 48, 1);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = modifier;
            scope.a((nextComposer, force) -> recomposeCompactSlotsSkeleton(restartModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Places the previous slot, a right pointer and the new slot in one padded row. Unlike
     * CompactSlots the modifier has no default and there is no defaults int.
     */
    public static final void ExpandedSlots(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, androidx.compose.runtime.r parentComposer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1498830146);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slotUiModel) : composer.G(slotUiModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotChangeUiModel) : composer.G(slotChangeUiModel)) ? 32 : 16;
        }
        // fullDirty adds the modifier's answer (256 or 128) only when the caller left its bits
        // empty.
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.W(modifier) ? 256 : 128) : dirty;
        if (composer.r((fullDirty & 0x93) != 146, fullDirty & 1)) {
            if (t.j()) {
                t.m(-1498830146, fullDirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ExpandedSlots (SlotComponent.kt:151)");
            }
            // Row built with k.a.j() and vertical alignment i(); padding uses the same four values
            // as CompactSlots.
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            float screenMarginLeftOffset = getScreenMarginLeftOffset(composer, 0);
            float screenMarginRightOffset = getScreenMarginRightOffset(composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            r paddedModifier = e3.p(modifier, screenMarginLeftOffset, saltTheme.getSpacing(composer, 6).getLarge(), screenMarginRightOffset,
                    saltTheme.getSpacing(composer, 6).getMedium());
            z0 rowPolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            r.a companion = r.M0;
            // Both slots receive the identical w3.c call with 1.0F and false, so they are treated
            // the same within the row; the pointer between them gets none.
            r previousSlotModifier = androidx.compose.foundation.layout.w3.c(rowScope, v6.a(companion, "PreviousSlot"), 1.0F, false, 2,
                    null);
            int modelStable = SlotComponentUiModel.$stable;
            // No 0x30 here, so SlotComponent tests this modifier itself, unlike the compact path.
            SlotComponent(slotUiModel, previousSlotModifier, composer, modelStable | fullDirty & 0xe, 0);
            // Here large spacing is the pointer's first e3.q value (flag 14), where the compact
            // pointer uses the second; the drawable is slot_pointer_right.
            r pointerModifier = a4.q(v6.a(e3.q(companion, saltTheme.getSpacing(composer, 6).getLarge(), 0.0F, 0.0F, 0.0F, 14, null),
                    "SlotPointer"), DefaultSlotSpacing);
            n6.d(androidx.compose.ui.res.d.c(DrawableIds.slot_pointer_right, composer, 0), null, pointerModifier, v1.b.e(), composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0xc30, 0);
            // fullDirty >> 3 & 0xe maps the new model's bits from 0x30 into the first slot, as in
            // CompactSlots.
            SlotComponent(slotChangeUiModel, androidx.compose.foundation.layout.w3.c(rowScope, v6.a(companion, "NewSlot"), 1.0F, false, 2,
                    null), composer, modelStable | fullDirty >> 3 & 0xe, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The restart keeps the modifier exactly as passed, since there is no default to
            // resolve.
            scope.a((nextComposer, force) -> recomposeExpandedSlots(slotUiModel, slotChangeUiModel, modifier, changed, nextComposer, force));
        }
    }

    /**
     * Loading version of ExpandedSlots: a row with two loading cards around an icon skeleton;
     * defaults bit 1 marks the modifier left out.
     */
    public static final void ExpandedSlotsSkeleton(r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-986887311);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-986887311, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.ExpandedSlotsSkeleton (SlotComponent.kt:328)");
            }
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            z0 rowPolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            r.a companion = r.M0;
            // Each card gets the same w3.c call with 1.0F, and the trailing 0 on SaltCard means
            // the modifier counts as supplied, unlike the compact skeleton's 1.
            r firstCardModifier = androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null);
            CardContent.Loading loading = CardContent.Loading.INSTANCE;
            SaltCardKt.SaltCard(firstCardModifier, loading, composer, 48, 0);
            // e3.o with flag 2 leaves out the second value, so large spacing is the only padding
            // value set for the icon skeleton.
            SaltIconSkeleton.SaltIconSkeletonContent(e3.o(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge(), 0.0F, 2, null),
                    null, composer, 0, 2);
            SaltCardKt.SaltCard(androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), loading, composer, 48,
                    0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            scope.a((nextComposer, force) -> recomposeExpandedSlotsSkeleton(restartModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Loading view matching SlotComponents. Bits: modifier 0xe (defaults bit 1), windowSizeClass
     * 0x70 (defaults bit 2) and singleSlot 0x380, whose answer comes from composer.a(singleSlot).
     */
    public static final void SlotComponentsSkeleton(r modifier, c windowSizeClass, boolean singleSlot, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-563853228);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int sizeClassDefault = defaults & 2;
        if (sizeClassDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(windowSizeClass) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.a(singleSlot) ? 256 : 128;
        }
        c passedSizeClass;
        s4 scope;
        Function2<androidx.compose.runtime.r, Integer, Unit> restart;
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            // A defaulted size class becomes null, which later sends the code to the Activity
            // lookup.
            passedSizeClass = sizeClassDefault != 0 ? null : windowSizeClass;
            if (t.j()) {
                t.m(-563853228, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotComponentsSkeleton (SlotComponent.kt:296)");
            }
            // A single slot always gets one SlotSkeleton, whatever the size class; this branch
            // registers its own restart and returns early.
            if (singleSlot) {
                composer.X(-134276199);
                SlotSkeleton(modifier, composer, dirty & 0xe);
                composer.R();
                if (t.j()) {
                    t.l();
                }
                scope = composer.l();
                if (scope != null) {
                    r restartModifier = modifier;
                    c restartSizeClass = passedSizeClass;
                    restart = (nextComposer, force) -> recomposeSingleSlotSkeleton(restartModifier, restartSizeClass, singleSlot, changed,
                            defaults, nextComposer, force);
                    scope.a(restart);
                    return;
                }
                return;
            }
            // The multi-slot path opens and closes an empty group at once, so it and the
            // singleSlot branch keep distinct keys before the size class is resolved.
            composer.X(-134225266);
            composer.R();
            c resolvedSizeClass;
            // Same resolution as SlotChangeComponent: with no supplied class the Activity is read,
            // and without an Activity nothing is drawn and a restart carrying the null class is
            // registered.
            if (passedSizeClass == null) {
                composer.X(-697065288);
                Activity activity = (Activity) composer.p(androidx.activity.compose.LocalActivityKt.getLocalActivity());
                if (activity == null) {
                    composer.R();
                    if (t.j()) {
                        t.l();
                    }
                    scope = composer.l();
                    if (scope != null) {
                        r restartModifier = modifier;
                        c restartSizeClass = passedSizeClass;
                        restart = (nextComposer, force) -> recomposeSkeletonWithoutActivity(restartModifier, restartSizeClass, singleSlot,
                                changed, defaults, nextComposer, force);
                        scope.a(restart);
                        return;
                    }
                    return;
                }
                // The class derived from the Activity is kept only in resolvedSizeClass; the
                // restart still captures the caller's null.
                resolvedSizeClass = a.a(activity, composer, 0);
                composer.R();
            } else {
                composer.X(-697065722);
                composer.R();
                resolvedSizeClass = passedSizeClass;
            }
            // A match with d.b.d() picks the compact skeleton; any other value picks the expanded
            // one. Both receive only the modifier bits.
            if (androidx.compose.material3.windowsizeclass.d.k(resolvedSizeClass.b(),
                    androidx.compose.material3.windowsizeclass.d.b.d())) {
                composer.X(-134053216);
                CompactSlotsSkeleton(modifier, composer, dirty & 0xe, 0);
                composer.R();
            } else {
                composer.X(-134001601);
                ExpandedSlotsSkeleton(modifier, composer, dirty & 0xe, 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            // On the skip path the caller's windowSizeClass is kept for the restart.
            passedSizeClass = windowSizeClass;
        }
        scope = composer.l();
        if (scope == null) {
            return;
        }
        r restartModifier = modifier;
        c restartSizeClass = passedSizeClass;
        // The shared restart runs only when neither early return was taken: after the multi-slot
        // branch drew a skeleton, or after a skip.
        restart = (nextComposer, force) -> recomposeSlotComponentsSkeleton(restartModifier, restartSizeClass, singleSlot, changed, defaults,
                nextComposer, force);
        scope.a(restart);
    }

    /**
     * Restart entry for SlotComponent: re-enters with the captured model and modifier, changed
     * with bit 1 ORed in and passed through w3.a, and the original defaults.
     */
    public static Unit recomposeSlotComponent(SlotComponentUiModel slotUiModel, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotComponent(slotUiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SlotComponentsSkeleton after the multi-slot or skip path, with the
     * captured size class, which is null when it was left out.
     */
    public static Unit recomposeSlotComponentsSkeleton(r modifier, c windowSizeClass, boolean singleSlot, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotComponentsSkeleton(modifier, windowSizeClass, singleSlot, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for CompactSlots; the captured modifier was already resolved to r.M0 when
     * defaulted, and defaults is passed again unchanged.
     */
    public static Unit recomposeCompactSlots(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        CompactSlots(slotUiModel, slotChangeUiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same call as recomposeSlotComponent; registered from the badge branch of SlotComponent.
     */
    public static Unit recomposeSlotComponentWithBadge(SlotComponentUiModel slotUiModel, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotComponent(slotUiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ExpandedSlotsSkeleton with the resolved modifier and the original
     * defaults.
     */
    public static Unit recomposeExpandedSlotsSkeleton(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ExpandedSlotsSkeleton(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registered when no Activity was found; the captured size class is null, so
     * SlotChangeComponent repeats the Activity lookup.
     */
    public static Unit recomposeSlotChangeWithoutActivity(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, c windowSizeClass, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotChangeComponent(slotUiModel, slotChangeUiModel, modifier, windowSizeClass, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registered from the singleSlot branch; re-entering with the same singleSlot value takes that
     * branch again.
     */
    public static Unit recomposeSingleSlotSkeleton(r modifier, c windowSizeClass, boolean singleSlot, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotComponentsSkeleton(modifier, windowSizeClass, singleSlot, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SlotContent with the resolved modifier.
     */
    public static Unit recomposeContent(SlotComponentUiModel slotUiModel, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotContent(slotUiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for CompactSlotsSkeleton with the resolved modifier.
     */
    public static Unit recomposeCompactSlotsSkeleton(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        CompactSlotsSkeleton(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SlotChangeComponent; the captured size class is the caller's value, never
     * the one derived from the Activity.
     */
    public static Unit recomposeSlotChangeComponent(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, c windowSizeClass, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotChangeComponent(slotUiModel, slotChangeUiModel, modifier, windowSizeClass, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registered when SlotComponentsSkeleton found no Activity; the null class makes the next run
     * look again.
     */
    public static Unit recomposeSkeletonWithoutActivity(r modifier, c windowSizeClass, boolean singleSlot, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotComponentsSkeleton(modifier, windowSizeClass, singleSlot, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SlotComponents, keeping its parameter order with the modifier first.
     */
    public static Unit recomposeSlotComponents(r modifier, SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SlotComponents(modifier, slotUiModel, slotChangeUiModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for SlotSkeleton; there is no defaults int to forward.
     */
    public static Unit recomposeSlotSkeleton(r modifier, int changed, androidx.compose.runtime.r composer, int force) {
        SlotSkeleton(modifier, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for ExpandedSlots; the modifier is passed as originally given.
     */
    public static Unit recomposeExpandedSlots(SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, r modifier, int changed, androidx.compose.runtime.r composer, int force) {
        ExpandedSlots(slotUiModel, slotChangeUiModel, modifier, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point for showing a slot change. Bits: modifier 0xe (defaults bit 1), slotUiModel 0x70
     * (0x40 picks composer.G) and slotChangeUiModel 0x380 (0x200 picks composer.G).
     */
    public static final void SlotComponents(r modifier, SlotComponentUiModel slotUiModel, SlotComponentUiModel slotChangeUiModel, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(874530602);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(slotUiModel) : composer.G(slotUiModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(slotChangeUiModel) : composer.G(slotChangeUiModel)) ? 256 : 128;
        }
        r currentModifier;
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(874530602, dirty, -1,
                        "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotComponents (SlotComponent.kt:84)");
            }
            // With no previous slot only the new slot is drawn, padded by screenPadding with large
            // spacing. dirty >> 6 & 0xe moves the new model's bits from 0x180 to the first slot:
            // 256 becomes 4.
            if (slotUiModel == null) {
                composer.X(-130284805);
                SlotComponent(slotChangeUiModel, ModifierExtensions.screenPadding(v6.a(modifier, "NewSlot"),
                        SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge(), 0.0F, composer, 0, 2), composer,
                        dirty >> 6 & 0xe | SlotComponentUiModel.$stable, 0);
                composer.R();
                currentModifier = modifier;
            } else {
                composer.X(-130095116);
                int modelStable = SlotComponentUiModel.$stable;
                // Bits are remapped to SlotChangeComponent's order: dirty >> 3 moves slotUiModel
                // from 0x30 to 0x6 (32 becomes 4) and slotChangeUiModel from 0x180 to 0x30 (256
                // becomes 32), while dirty << 6 moves the modifier from 0x6 to 0x180 (4 becomes
                // 256). Defaults 8 marks the size class left out, so it is resolved from the
                // Activity.
                int shiftedDirty = dirty >> 3;
                currentModifier = modifier;
                SlotChangeComponent(slotUiModel, slotChangeUiModel, currentModifier, null, composer,
                        modelStable << 3 | (shiftedDirty & 0xe | modelStable) | shiftedDirty & 0x70 | dirty << 6 & 0x380, 8);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            // On the skip path the modifier is kept exactly as the caller passed it.
            composer.N();
            currentModifier = modifier;
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The restart captures the resolved modifier and both models, whichever branch ran.
            r restartModifier = currentModifier;
            scope.a((nextComposer, force) -> recomposeSlotComponents(restartModifier, slotUiModel, slotChangeUiModel, changed, defaults,
                    nextComposer, force));
        }
    }
}
