/*
 * Builds the cells of a slot grid: SlotCellByState looks at a SlotItemUI and hands it to
 * BookedSlotCell, OrderPlacedSlotCell, AvailableSlotCell or UnavailableSlotCell. Each of those
 * tags its modifier, picks a description, a background and an optional click lambda, and calls
 * SlotBox. SlotBox chains the background, small theme shape, slotCellHeight, an onClick-based
 * modifier and a contentDescription semantics block, then invokes its content lambda. Available
 * green-van slots go through GreenVan, which reads the width limit from its scope and chooses one
 * of three price-and-icon layouts by comparing pixel sums against it. Every composable derives a
 * dirty bit mask from changed and defaults, either emits or calls composer.N(), and then registers
 * a restart lambda that calls it again with changed | 1.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.d;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.e;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.b4;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.unit.b;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.feature.carriers.ui.EcoSlotInfoDimensions;
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItemUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members. In every composable here, parameter k owns the 3-bit field at bits
 * 3k+1..3k+3 of changed and dirty, and bit 1<<k of defaults marks parameter k as defaulted; for
 * example SlotCellByState tests defaults & 2 for modifier (index 1) and defaults & 0x20 for
 * onSlotClick (index 5).
 */
public abstract class SlotCellKt {
    /**
     * Fixed height that SlotBox applies to every cell through a4.i, built with h.g from 32.
     */
    public static final float slotCellHeight = h.g(32.0F);
    /**
     * Icon size shared by all three green-van layouts and counted once in GreenVan's
     * iconBlockWidthPx; read from EcoSlotInfoDimensions when the class is initialised, so later
     * changes to that source are not picked up here.
     */
    public static final float greenVanIconSize = EcoSlotInfoDimensions.INSTANCE.getLargeSpacing();
    /**
     * Exposed through getGreenVanEndPadding.
     */
    public static final float greenVanEndPadding = h.g(16.0F);

    /**
     * Row variant of the green-van price: rowStartPadding and rowEndPadding go to e3.q on the row
     * modifier, the text gets textEndPadding and is passed through w3.c with 1.0F, and the icon
     * follows at greenVanIconSize. greenVanContent uses it when neither the stacked nor the
     * centered variant is chosen.
     */
    public static final void GreenVanIconAligned(CharSequence vanName, j4 textStyle, float textEndPadding,
            float rowEndPadding, float rowStartPadding, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(1861597542);
        // vanName's field is 0x6. When bit 8 of changed is clear the value is checked with
        // composer.W, otherwise with composer.G; a true result records 4 and a false one 2. A
        // field already non-zero in changed is kept as passed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(vanName) : composer.G(vanName)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.b(textEndPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.b(rowEndPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.b(rowStartPadding) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the low bit of each of the five fields, and 9362 = 2 + 16 + 128
        // + 1024 + 8192. The first argument is false only when every field holds 2, 16, 128, 1024
        // or 8192 in its low bit and bit 0 is clear; for example dirty 0x2492 gives false and the
        // else branch only calls composer.N().
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(1861597542, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.GreenVanIconAligned (SlotCell.kt:306)");
            }
            c.c_2 verticalAlignment = c.a_5.i();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // e3.q receives the two row paddings before a4.h, so a4.h wraps the padded modifier.
            androidx.compose.ui.r rowModifier = a4.h(e3.q(modifierCompanion, rowStartPadding, 0.0F, rowEndPadding, 0.0F, 10, null), 0.0F, 1, null);
            z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            // The five b6 calls pass measurePolicy, localMap, compositeKeyHash and
            // materializedModifier to the updater in the same order in each layout method of this
            // file, and the child calls that follow sit before composer.x().
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // String.valueOf on a null CharSequence yields the four characters null instead of
            // throwing.
            String text = String.valueOf(vanName);
            int textAlign = j.b.b();
            // The text modifier gets textEndPadding through e3.q, and this layout passes j.b.b()
            // as text alignment where the centered one passes j.b.a(). dirty << 18 & 0x1c00000
            // lifts the textStyle field from 0x70 to 0x1c00000, so a field of 32 becomes 0x800000;
            // 0x6000 is or-ed in every time.
            sd.h(text, e3.q(w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 0.0F, textEndPadding, 0.0F, 11, null), 0L, null, 0L, null, null,
                    null, 0L, null, j.h(textAlign), 0L, 0, false, 1, 0, null, textStyle, composer, 0, dirty << 18 & 0x1c00000 | 0x6000, 113660);
            // The icon is the EcoSlotInfoDimensions colour resource loaded through d.c, tagged
            // green_van_icon_test_tag by v6.a and sized greenVanIconSize with a4.q; all three
            // green-van layouts use this same tag string.
            s1.c(d.c(EcoSlotInfoDimensions.INSTANCE.getColorRes(), composer, 0), null, a4.q(v6.a(modifierCompanion, "green_van_icon_test_tag"), greenVanIconSize), null, null, 0.0F, null, composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 120);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the original changed, not dirty; greenVanIconAlignedRestart
        // later passes changed | 1 through w3.a. Nothing is registered when composer.l() returns
        // null.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> greenVanIconAlignedRestart(vanName, textStyle, textEndPadding, rowEndPadding, rowStartPadding, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Centered variant: the text is placed with alignments.e() and j.b.a(), and the icon gets end
     * padding iconEndPadding and alignments.f(). greenVanContent passes a callback as onTextLayout
     * that writes the text width into its textWidthState, so this is the only variant through
     * which that width is updated.
     */
    public static final void GreenVanIconPriceCentered(CharSequence vanName, j4 textStyle, float iconEndPadding, Function1 onTextLayout, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(-1825304980);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(vanName) : composer.G(vanName)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.b(iconEndPadding) ? 256 : 128;
        }
        // Bit 8 of defaults marks onTextLayout as defaulted: its field is forced to 0xc00 so no
        // composer.G check runs, and the callback is replaced by null inside the emitting branch.
        // All three arms copy onTextLayout into textLayoutCallback and differ only in how dirty is
        // set.
        int onTextLayoutDefault = defaults & 8;
        Function1 textLayoutCallback;
        if (onTextLayoutDefault != 0) {
            dirty |= 0xc00;
            textLayoutCallback = onTextLayout;
        } else if ((changed & 0xc00) == 0) {
            textLayoutCallback = onTextLayout;
            dirty |= composer.G(onTextLayout) ? 2048 : 1024;
        } else {
            textLayoutCallback = onTextLayout;
        }
        // 0x493 covers bit 0 and the low bits of four fields; 1170 = 2 + 16 + 128 + 1024.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (onTextLayoutDefault != 0) {
                // A defaulted callback becomes null here, so sd.h gets no callback and the restart
                // lambda captures null; defaults still carries bit 8, so the next run nulls it
                // again.
                textLayoutCallback = null;
            }
            if (t.j()) {
                t.m(-1825304980, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.GreenVanIconPriceCentered (SlotCell.kt:259)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r boxModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            c.a alignments = c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignments.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            y boxScope = z.a;
            String text = String.valueOf(vanName);
            int textAlign = j.b.a();
            // dirty << 9 & 0x380000 lifts the onTextLayout field from 0x1c00 to 0x380000 and dirty
            // << 18 & 0x1c00000 lifts the textStyle field from 0x70 to 0x1c00000; a defaulted
            // callback field of 0xc00 becomes 0x180000.
            sd.h(text, boxScope.g(modifierCompanion, alignments.e()), 0L, null, 0L, null, null, null, 0L, null, j.h(textAlign), 0L, 0, false, 1, 0, textLayoutCallback,
                    textStyle, composer, 0, dirty << 9 & 0x380000 | 0x6000 | dirty << 18 & 0x1c00000, 48124);
            // The end padding is applied before alignment and tagging; greenVanContent passes
            // cellPadding here, the same value it counted into iconBlockWidthPx.
            s1.c(d.c(EcoSlotInfoDimensions.INSTANCE.getColorRes(), composer, 0), null,
                    a4.q(v6.a(boxScope.g(e3.q(modifierCompanion, 0.0F, 0.0F, iconEndPadding, 0.0F, 11, null), alignments.f()), "green_van_icon_test_tag"), greenVanIconSize),
                    null, null, 0.0F, null, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 120);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // textLayoutCallback is reassigned above, so Java needs this final copy for the
            // lambda; it already holds null when the callback was defaulted.
            Function1 finalCallback = textLayoutCallback;
            scope.a((nextComposer, nextChanged) -> greenVanIconPriceCenteredRestart(vanName, textStyle, iconEndPadding, finalCallback, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Stacked variant: the text and then the icon are emitted in the node whose policy comes from
     * g0.a with k.a.k() and alignments.k(), both children aligned with alignments.g().
     * greenVanContent uses it when startSpacingPx, the stored text width and iconBlockWidthPx
     * together exceed maxWidth.
     */
    public static final void GreenVanIconVertical(CharSequence vanName, j4 textStyle, r parentComposer, int changed) {
        r composer = parentComposer.h(-931405310);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(vanName) : composer.G(vanName)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(textStyle) ? 32 : 16;
        }
        // 0x13 is bit 0 plus 0x2 and 0x10; 18 = 2 + 16, so only vanName and textStyle take part.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-931405310, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.GreenVanIconVertical (SlotCell.kt:219)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r columnModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            k.n verticalArrangement = k.a.k();
            c.a alignments = c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, alignments.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            j0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // No j alignment value is passed here, unlike the row and centered variants.
            sd.h(String.valueOf(vanName), columnScope.c(modifierCompanion, alignments.g()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, textStyle, composer, 0, dirty << 18 & 0x1c00000 | 0x6000, 114684);
            // The icon is sized with a4.m here, where the other two variants use a4.q.
            s1.c(d.c(EcoSlotInfoDimensions.INSTANCE.getColorRes(), composer, 0), null, a4.m(v6.a(columnScope.c(modifierCompanion, alignments.g()), "green_van_icon_test_tag"), greenVanIconSize), null,
                    null, 0.0F, null, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 120);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> greenVanIconVerticalRestart(vanName, textStyle, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Cell for a slot that already has an order: SlotBox gets the tagged modifier,
     * slot.getAccessibility() as description, 0L with defaults 4 so the theme's secondaryContainer
     * replaces the background, onClick, and the icon lambda from SlotCellComposables.
     */
    public static final void OrderPlacedSlotCell(SlotItemUI slot, androidx.compose.ui.r modifier, Function0 onClick, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(398274503);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slot) : composer.G(slot)) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults marks modifier as defaulted; its field is forced to 0x30 and r.M0 is
        // substituted inside the emitting branch.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        // 0x93 = bit 0 + 0x2 + 0x10 + 0x80, compared against 146 = 2 + 16 + 128.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(398274503, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.OrderPlacedSlotCell (SlotCell.kt:362)");
            }
            // The tag string is order_placed_slot_ plus the impression key, so a missing
            // impression gives order_placed_slot_null by Java string concatenation. dirty << 3 &
            // 0x1c00 moves this method's onClick field from 0x380 into SlotBox's onClick field,
            // for example 256 becomes 2048, and 0x6000 presets SlotBox's content field.
            SlotBox(v6.a(modifier, "order_placed_slot_" + (slot.getImpression() != null ? slot.getImpression().getKey() : null)), slot.getAccessibility(), 0L, onClick, SlotCellComposables.INSTANCE.getIconImageLambda(), composer, dirty << 3 & 0x1c00 | 0x6000, 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // modifier may be replaced above, so a final copy is taken for the lambda; it holds r.M0
        // when defaulted.
        androidx.compose.ui.r finalModifier = modifier;
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> orderPlacedSlotCellRestart(slot, finalModifier, onClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Shared frame of every cell kind. The modifier chain is built in order: j.c with background
     * and the theme's small shape, a4.i with slotCellHeight, the onClick modifier appended with
     * k1, and an a0.a block that hands contentDescription to f1.g0. content is invoked last, with
     * z.a as its scope argument.
     */
    public static final void SlotBox(androidx.compose.ui.r modifier, String contentDescription, long background, Function0 onClick, Function3 content, r parentComposer, int changed,
            int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(442217320);
        // Bit 1 of defaults marks modifier as defaulted; its field is forced to 6 and r.M0 is
        // substituted once the defaults are resolved below.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r resolvedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The background check through composer.d runs only when bit 4 of defaults is clear; a
            // defaulted background records 128 and that field is cleared again below.
            dirty |= (defaults & 4) == 0 && composer.d(background) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(content) ? 16384 : 8192;
        }
        // Lets descriptionChanged below take 0 or 1.
        int changedValue = 1;
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // Between composer.H() and composer.y() the defaults are resolved: when bit 0 of
            // changed is set and composer.P() is false, composer.N() is called and the passed
            // values are kept; otherwise defaulted modifier and background are substituted. In
            // both arms a defaulted background clears field 0x380 of dirty.
            composer.H();
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.r.M0;
                }
                if ((defaults & 4) != 0) {
                    // Callers that default the background pass 0L; this theme colour replaces it,
                    // and the restart lambda then captures the resolved colour.
                    background = com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getColors(composer, 6).getSecondaryContainer();
                    dirty &= ~0x380;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(442217320, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.SlotBox (SlotCell.kt:408)");
            }
            androidx.compose.ui.r backgroundModifier = a4.i(androidx.compose.foundation.j.c(resolvedModifier, background,
                    com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getShapes(composer, 6).getSmall()), slotCellHeight);
            androidx.compose.ui.r clickModifier;
            // Booked and unavailable cells pass a null onClick, so they get plain r.M0 and no g0.o
            // modifier; otherwise g0.o receives the n.b.a() role and onClick.
            if (onClick != null) {
                clickModifier = androidx.compose.foundation.g0.o(androidx.compose.ui.r.M0, false, null,
                        androidx.compose.ui.semantics.n.j(androidx.compose.ui.semantics.n.b.a()), null, onClick, 11,
                        null);
            } else {
                clickModifier = androidx.compose.ui.r.M0;
            }
            // k1 places clickModifier after the background and height modifiers in the chain.
            androidx.compose.ui.r combinedModifier = backgroundModifier.k1(clickModifier);
            // Field 0x70 is contentDescription; only the value 32, recorded when composer.W
            // returned true or preset by the caller, forces a new semantics lambda, while 16 keeps
            // the object from composer.E().
            int descriptionChanged = (dirty & 0x70) != 32 ? 0 : changedValue;
            Object cachedSemantics = composer.E();
            // A new lambda is also built when composer.E() returns the r.a_5.a() object; either
            // way it is handed to composer.v.
            if (descriptionChanged != 0 || cachedSemantics == r.a_5.a()) {
                cachedSemantics = (Function1) receiver -> slotBoxSemantics(contentDescription, (j1) receiver);
                composer.v(cachedSemantics);
            }
            androidx.compose.ui.r boxModifier = a0.a(combinedModifier, (Function1) cachedSemantics);
            c contentAlignment = c.a_5.e();
            // dirty >> 3 & 0x1c00 moves the content field from 0xe000 to 0x1c00 and adds 0x30;
            // content.invoke shifts it by 6 into 0x70, so a content field of 16384 becomes 2048
            // and then 32, or-ed with 6.
            int contentFlags = dirty >> 3 & 0x1c00 | 0x30;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(contentAlignment, false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            // z.a is the same scope object that GreenVanIconPriceCentered uses for its child
            // placement.
            content.invoke(z.a, composer, contentFlags >> 6 & 0x70 | 6);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = resolvedModifier;
            long finalBackground = background;
            scope.a((nextComposer, nextChanged) -> slotBoxRestart(finalModifier, contentDescription, finalBackground, onClick, content, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Semantics block of SlotBox: getClass() throws NullPointerException on a null receiver, then
     * contentDescription goes to f1.g0.
     */
    public static final Unit slotBoxSemantics(String contentDescription, j1 receiver) {
        receiver.getClass();
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }

    /**
     * Entry point for one grid cell. A null slot becomes an unavailable cell; otherwise booked is
     * checked before having an order id, which is checked before available, and anything left is
     * unavailable. Only the order-placed and available branches wire onSlotClick, passing (slot,
     * SlotClickType).
     */
    public static final void SlotCellByState(SlotItemUI slot, androidx.compose.ui.r modifier, boolean withGridSemantics, int rowIndex, int columnIndex, Function2 onSlotClick, r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(-1757938374);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slot) : composer.G(slot)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // Defaults bits 4, 8, 0x10 and 0x20 default withGridSemantics to true, rowIndex and
        // columnIndex to 0 and onSlotClick to null; each defaulted field is forced to 0x180,
        // 0xc00, 0x6000 or 0x30000 so no composer check runs for it.
        int semanticsDefault = defaults & 4;
        if (semanticsDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.a(withGridSemantics) ? 256 : 128;
        }
        int rowDefault = defaults & 8;
        if (rowDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.c(rowIndex) ? 2048 : 1024;
        }
        int columnDefault = defaults & 0x10;
        if (columnDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.c(columnIndex) ? 16384 : 8192;
        }
        int clickDefault = defaults & 0x20;
        if (clickDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.G(onSlotClick) ? 131072 : 65536;
        }
        int unchanged = 0;
        Function2 resolvedOnSlotClick;
        // 0x12493 adds 0x10000, the low bit of the sixth field, to the five-field mask; 74898 = 2
        // + 16 + 128 + 1024 + 8192 + 65536.
        if (composer.r((dirty & 0x12493) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (semanticsDefault != 0) {
                withGridSemantics = true;
            }
            if (rowDefault != 0) {
                rowIndex = 0;
            }
            if (columnDefault != 0) {
                columnIndex = 0;
            }
            Function0 cellOnClick = null;
            Function2 onClickOrNull;
            if (clickDefault != 0) {
                onClickOrNull = null;
            } else {
                onClickOrNull = onSlotClick;
            }
            if (t.j()) {
                t.m(-1757938374, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.SlotCellByState (SlotCell.kt:75)");
            }
            // The null path returns early, so it matches X with R and registers its own restart
            // lambda before leaving. UnavailableSlotCell gets resolvedModifier without any
            // semantics modifier and a null slot, so its tag reads unavailable_slot_null; dirty >>
            // 3 & 0xe moves the modifier field from 0x70 into the callee's first field, and 0x30
            // presets its slot field.
            if (slot == null) {
                composer.X(2089363590);
                UnavailableSlotCell(resolvedModifier, null, composer, dirty >> 3 & 0xe | 0x30, 0);
                composer.R();
                if (t.j()) {
                    t.l();
                }
                s4 scope = composer.l();
                if (scope != null) {
                    androidx.compose.ui.r finalModifier = resolvedModifier;
                    boolean finalWithGridSemantics = withGridSemantics;
                    int finalRowIndex = rowIndex;
                    int finalColumnIndex = columnIndex;
                    Function2 finalOnSlotClick = onClickOrNull;
                    scope.a((nextComposer, nextChanged) -> slotCellByStateEarlyRestart(slot, finalModifier, finalWithGridSemantics, finalRowIndex, finalColumnIndex, finalOnSlotClick, changed, defaults, nextComposer, nextChanged));
                    return;
                }
                return;
            }
            Function2 clickHandler = onClickOrNull;
            composer.X(2089427016);
            composer.R();
            androidx.compose.ui.r semanticsModifier;
            // With grid semantics the modifier carries gridItemSemantics for rowIndex and
            // columnIndex through a0.d; without it, clearedSlotSemantics, which sets nothing, is
            // attached through a0.a.
            if (withGridSemantics) {
                composer.X(2089518311);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                // The lambda is rebuilt when the rowIndex field equals 2048 or the columnIndex
                // field equals 16384, that is when composer.c returned true for either, or when
                // composer.E() returns r.a_5.a(). Defaulted indices carry 0xc00 and 0x6000, which
                // match neither.
                int positionChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
                Object cachedSemantics = composer.E();
                if (positionChanged != 0 || cachedSemantics == r.a_5.a()) {
                    // rowIndex and columnIndex may be reassigned above, so final copies are
                    // captured, including the default 0.
                    int row = rowIndex;
                    int column = columnIndex;
                    cachedSemantics = (Function1) receiver -> gridItemSemantics(row, column, (j1) receiver);
                    composer.v(cachedSemantics);
                }
                semanticsModifier = a0.d(modifierCompanion, false, (Function1) cachedSemantics, 1, null);
                composer.R();
            } else {
                composer.X(2089803759);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                Object cachedSemantics = composer.E();
                // The lambda captures nothing, so only the r.a_5.a() check decides whether a new
                // one is built.
                if (cachedSemantics == r.a_5.a()) {
                    cachedSemantics = (Function1) receiver -> clearedSlotSemantics((j1) receiver);
                    composer.v(cachedSemantics);
                }
                semanticsModifier = a0.a(modifierCompanion, (Function1) cachedSemantics);
                composer.R();
            }
            // resolvedModifier comes first and the semantics modifier is appended; this chain goes
            // to the booked, order-placed and available cells.
            androidx.compose.ui.r cellModifier = resolvedModifier.k1(semanticsModifier);
            // The first true condition decides; a slot that is both booked and has an order id
            // renders as booked and gets no click lambda.
            if (slot.isBooked()) {
                composer.X(2089905687);
                // dirty & 0xe passes on the caller's slot field, or-ed with SlotItemUI.$stable.
                BookedSlotCell(slot, cellModifier, composer, dirty & 0xe | SlotItemUI.$stable, 0);
                composer.R();
            } else if (slot.getHasOrderId()) {
                composer.X(2090054456);
                // Without a handler cellOnClick stays null, OrderPlacedSlotCell forwards null to
                // SlotBox, and SlotBox then adds no g0.o modifier.
                if (clickHandler == null) {
                    composer.X(2090179602);
                } else {
                    composer.X(2090179603);
                    int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                    // A new click lambda is built when the slot field is 4, when bit 8 is set and
                    // composer.G(slot) returns true, when the onSlotClick field is 131072, or when
                    // composer.E() returns r.a_5.a().
                    int invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.G(slot) ? 1 : unchanged) | clickChanged;
                    Object cachedClick = composer.E();
                    if (invalid != 0 || cachedClick == r.a_5.a()) {
                        // Reports the captured slot with SlotClickType.ORDER_PLACED to the
                        // handler.
                        cachedClick = (Function0) () -> onOrderPlacedClick(clickHandler, slot);
                        composer.v(cachedClick);
                    }
                    cellOnClick = (Function0) cachedClick;
                }
                composer.R();
                OrderPlacedSlotCell(slot, cellModifier, cellOnClick, composer, SlotItemUI.$stable | dirty & 0xe, 0);
                composer.R();
            } else if (slot.isAvailable()) {
                composer.X(2090290397);
                if (clickHandler == null) {
                    composer.X(2090413621);
                } else {
                    composer.X(2090413622);
                    int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
                    // Same rebuild rule as the order-placed branch; the lambda reports
                    // SlotClickType.AVAILABLE.
                    int invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.G(slot) ? 1 : unchanged) | clickChanged;
                    Object cachedClick = composer.E();
                    if (invalid != 0 || cachedClick == r.a_5.a()) {
                        cachedClick = (Function0) () -> onAvailableClick(clickHandler, slot);
                        composer.v(cachedClick);
                    }
                    cellOnClick = (Function0) cachedClick;
                }
                composer.R();
                AvailableSlotCell(slot, cellModifier, cellOnClick, composer, SlotItemUI.$stable | dirty & 0xe, 0);
                composer.R();
            } else {
                composer.X(2090505165);
                // Unlike the other branches this one receives resolvedModifier, so neither
                // semantics block is attached. dirty << 3 & 0x70 moves the slot field into the
                // callee's second field (4 becomes 32), dirty >> 3 & 0xe moves the modifier field
                // into its first, and $stable is shifted alongside.
                UnavailableSlotCell(resolvedModifier, slot, composer, dirty << 3 & 0x70 | (dirty >> 3 & 0xe | SlotItemUI.$stable << 3), 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
            // On the emitting path the restart captures the resolved handler, null when defaulted;
            // on the skipped path the original onSlotClick is kept.
            resolvedOnSlotClick = clickHandler;
        } else {
            composer.N();
            resolvedOnSlotClick = onSlotClick;
        }
        boolean finalWithGridSemantics = withGridSemantics;
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = resolvedModifier;
            int finalRowIndex = rowIndex;
            int finalColumnIndex = columnIndex;
            Function2 finalOnSlotClick = resolvedOnSlotClick;
            scope.a((nextComposer, nextChanged) -> slotCellByStateRestart(slot, finalModifier, finalWithGridSemantics, finalRowIndex, finalColumnIndex, finalOnSlotClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * After the getClass() null check, f1.d0 receives an e built from rowIndex, 1, columnIndex, 1;
     * row 2 and column 5 yield new e(2, 1, 5, 1).
     */
    public static final Unit gridItemSemantics(int rowIndex, int columnIndex, j1 receiver) {
        receiver.getClass();
        f1.d0(receiver, new e(rowIndex, 1, columnIndex, 1));
        return Unit.INSTANCE;
    }

    /**
     * Only null-checks receiver through getClass() and sets no property.
     */
    public static final Unit clearedSlotSemantics(j1 receiver) {
        receiver.getClass();
        return Unit.INSTANCE;
    }

    /**
     * onSlotClick is non-null here because SlotCellByState builds this lambda only when
     * clickHandler is non-null.
     */
    public static final Unit onOrderPlacedClick(Function2 onSlotClick, SlotItemUI slot) {
        onSlotClick.invoke(slot, SlotClickType.ORDER_PLACED);
        return Unit.INSTANCE;
    }

    /**
     * Same contract as onOrderPlacedClick, reporting SlotClickType.AVAILABLE.
     */
    public static final Unit onAvailableClick(Function2 onSlotClick, SlotItemUI slot) {
        onSlotClick.invoke(slot, SlotClickType.AVAILABLE);
        return Unit.INSTANCE;
    }

    /**
     * Cell for a null slot or one that is neither booked, ordered nor available: tags the modifier
     * with unavailable_slot_ plus the impression's slot id, attaches clearedUnavailableSemantics,
     * and calls SlotBox with the theme's surfaceVariant background, no onClick and the separator
     * lambda.
     */
    public static final void UnavailableSlotCell(androidx.compose.ui.r modifier, SlotItemUI slot, r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(-1188958212);
        int modifierDefault = defaults & 1;
        int dirty;
        // Bit 1 of defaults marks modifier as defaulted and forces its field to 6; r.M0 is
        // substituted in the emitting branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int slotDefault = defaults & 2;
        if (slotDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // For the slot field, bit 0x40 of changed selects composer.G over composer.W, the same
            // test bit 8 makes for a first-position parameter.
            dirty |= ((changed & 0x40) == 0 ? composer.W(slot) : composer.G(slot)) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            // Stays null unless both slot and its impression are non-null, so either missing gives
            // the tag unavailable_slot_null.
            String slotId = null;
            if (slotDefault != 0) {
                slot = null;
            }
            if (t.j()) {
                t.m(-1188958212, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.UnavailableSlotCell (SlotCell.kt:381)");
            }
            if (slot != null) {
                com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData impressionData = slot.getImpression();
                if (impressionData != null) {
                    slotId = impressionData.getSlotId();
                }
            }
            androidx.compose.ui.r taggedModifier = v6.a(modifier, "unavailable_slot_" + slotId);
            Object cachedSemantics = composer.E();
            // The lambda captures nothing, so it is rebuilt only when composer.E() returns
            // r.a_5.a().
            if (cachedSemantics == r.a_5.a()) {
                cachedSemantics = (Function1) receiver -> clearedUnavailableSemantics((j1) receiver);
                composer.v(cachedSemantics);
            }
            // 27696 = 0x6C30 presets SlotBox's contentDescription (0x30), onClick (0xc00) and
            // content (0x6000) fields, leaving modifier and background to be checked; defaults 0
            // keeps surfaceVariant as given.
            SlotBox(a0.a(taggedModifier, (Function1) cachedSemantics), "", com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getColors(composer, 6).getSurfaceVariant(), null, SlotCellComposables.INSTANCE.getSeparatorLambda(), composer,
                    27696, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            SlotItemUI finalSlot = slot;
            scope.a((nextComposer, nextChanged) -> unavailableSlotCellRestart(finalModifier, finalSlot, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Only null-checks receiver through getClass(); no property is set.
     */
    public static final Unit clearedUnavailableSemantics(j1 receiver) {
        receiver.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Forwards all arguments unchanged to GreenVanIconAligned.
     */
    public static final void GreenVanIconAlignedEntry(CharSequence vanName, j4 textStyle, float textEndPadding, float rowEndPadding, float rowStartPadding, r composer, int changed) {
        GreenVanIconAligned(vanName, textStyle, textEndPadding, rowEndPadding, rowStartPadding, composer, changed);
    }

    /**
     * Forwards all arguments unchanged to GreenVanIconPriceCentered, defaults included.
     */
    public static final void GreenVanIconPriceCenteredEntry(CharSequence vanName, j4 textStyle, float iconEndPadding, Function1 onTextLayout, r composer, int changed, int defaults) {
        GreenVanIconPriceCentered(vanName, textStyle, iconEndPadding, onTextLayout, composer, changed, defaults);
    }

    /**
     * Forwards all arguments unchanged to GreenVanIconVertical.
     */
    public static final void GreenVanIconVerticalEntry(CharSequence vanName, j4 textStyle, r composer, int changed) {
        GreenVanIconVertical(vanName, textStyle, composer, changed);
    }

    public static final float getGreenVanEndPadding() {
        return greenVanEndPadding;
    }

    /**
     * Re-enters GreenVan with the modifier and style resolved on the last run, w3.a(changed | 1)
     * and the original defaults; the trailing int is not used.
     */
    public static Unit greenVanRestart(CharSequence vanName, androidx.compose.ui.r modifier, j4 textStyle, int changed, int defaults, r composer, int ignored) {
        GreenVan(vanName, modifier, textStyle, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the centered variant with the callback captured on the last run, null if it was
     * defaulted.
     */
    public static Unit greenVanIconPriceCenteredRestart(CharSequence vanName, j4 textStyle, float iconEndPadding, Function1 onTextLayout, int changed, int defaults, r composer, int ignored) {
        GreenVanIconPriceCentered(vanName, textStyle, iconEndPadding, onTextLayout, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters UnavailableSlotCell with the modifier and slot captured after default resolution.
     */
    public static Unit unavailableSlotCellRestart(androidx.compose.ui.r modifier, SlotItemUI slot, int changed, int defaults, r composer, int ignored) {
        UnavailableSlotCell(modifier, slot, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters BookedSlotCell with changed | 1 passed through w3.a.
     */
    public static Unit bookedSlotCellRestart(SlotItemUI slot, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int ignored) {
        BookedSlotCell(slot, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters OrderPlacedSlotCell with the same onClick and the resolved modifier.
     */
    public static Unit orderPlacedSlotCellRestart(SlotItemUI slot, androidx.compose.ui.r modifier, Function0 onClick, int changed, int defaults, r composer, int ignored) {
        OrderPlacedSlotCell(slot, modifier, onClick, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same body as slotCellByStateRestart; it is the one registered on the null-slot path of
     * SlotCellByState.
     */
    public static Unit slotCellByStateEarlyRestart(SlotItemUI slot, androidx.compose.ui.r modifier, boolean withGridSemantics, int rowIndex, int columnIndex, Function2 onSlotClick, int changed, int defaults,
            r composer, int ignored) {
        SlotCellByState(slot, modifier, withGridSemantics, rowIndex, columnIndex, onSlotClick, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Receives the background already resolved, while defaults still carries bit 4, so on the next
     * run the theme colour is substituted again unless bit 0 of changed is set and composer.P() is
     * false.
     */
    public static Unit slotBoxRestart(androidx.compose.ui.r modifier, String contentDescription, long background, Function0 onClick, Function3 content, int changed, int defaults, r composer,
            int ignored) {
        SlotBox(modifier, contentDescription, background, onClick, content, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Picks the green van layout: stacked when text and icon do not fit side by side,
    // centered when the icon fits beside centered text, otherwise aligned in a row.
    public static Unit greenVanContent(CharSequence vanName, j4 textStyle, float cellPadding, float itemSpacing, float startSpacing, float startSpacingPx, float iconBlockWidthPx, e0 constraintsScope, r composer,
            int changed) {
        // Only constraintsScope takes part in the changed check; vanName, the style and the
        // spacing values are captured by the lambda and not compared here.
        constraintsScope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.W(constraintsScope) ? 4 : 2;
        }
        boolean canCenterValue = true;
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(1188629532, changed, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.GreenVan.<anonymous> (SlotCell.kt:171)");
            }
            // maxWidth is the int that b.l returns for constraintsScope.c(); the checks below
            // compare it with the float sums GreenVan computed.
            int maxWidth = b.l(constraintsScope.c());
            Object cachedState = composer.E();
            r.a composerCompanion = r.a_5;
            if (cachedState == composerCompanion.a()) {
                // textWidthState starts at 0 and is written only by onVanNameLayout, which only
                // the centered variant receives; while the stacked or row variant is shown, the
                // stored width stays as it was.
                cachedState = b5.a(0);
                composer.v(cachedState);
            }
            o2 textWidthState = (o2) cachedState;
            // The stacked decision is redone when composer.c reports a change in the stored width
            // or maxWidth, or on the r.a_5.a() check. Example: startSpacingPx 24, width 150,
            // iconBlockWidthPx 96 and maxWidth 260 give 270 > 260, so the stacked variant is used.
            boolean verticalInputsChanged = composer.c(getTextWidth(textWidthState)) | composer.c(maxWidth);
            Object cachedVertical = composer.E();
            if (verticalInputsChanged || cachedVertical == composerCompanion.a()) {
                // With the stored width still 0, this is true only when startSpacingPx +
                // iconBlockWidthPx alone exceed maxWidth.
                cachedVertical = startSpacingPx + getTextWidth(textWidthState) + iconBlockWidthPx > maxWidth;
                composer.v(cachedVertical);
            }
            boolean useVertical = (Boolean) cachedVertical;
            boolean centeredInputsChanged = composer.c(getTextWidth(textWidthState)) | composer.c(maxWidth);
            Object cachedCentered = composer.E();
            if (centeredInputsChanged || cachedCentered == composerCompanion.a()) {
                // (maxWidth - width) / 2 is integer division before the float comparison: maxWidth
                // 301 and width 100 give 100, so iconBlockWidthPx 100 passes and 100.5 fails.
                // canCenterValue is always true, so the result equals that comparison.
                cachedCentered = !((maxWidth - getTextWidth(textWidthState)) / 2 >= iconBlockWidthPx) ? false : canCenterValue;
                composer.v(cachedCentered);
            }
            boolean useCentered = (Boolean) cachedCentered;
            // Stacked wins over centered. Example: maxWidth 400, width 100, startSpacingPx 24,
            // iconBlockWidthPx 96 give 220 <= 400, so not stacked, and (400 - 100) / 2 = 150 >=
            // 96, so centered.
            if (useVertical) {
                composer.X(-188306950);
                GreenVanIconVertical(vanName, textStyle, composer, 0);
                composer.R();
            } else if (useCentered) {
                composer.X(-188302892);
                Object cachedLayoutCallback = composer.E();
                if (cachedLayoutCallback == composerCompanion.a()) {
                    // Built once and capturing textWidthState; each call stores a new width, which
                    // the two checks above compare on their next run and which can move the cell
                    // to another variant.
                    cachedLayoutCallback = (Function1) layoutResult -> onVanNameLayout(textWidthState, (b4) layoutResult);
                    composer.v(cachedLayoutCallback);
                }
                // cellPadding becomes the icon's end padding; 3072 = 0xc00 presets the
                // onTextLayout field so the callback is not checked.
                GreenVanIconPriceCentered(vanName, textStyle, cellPadding, (Function1) cachedLayoutCallback, composer, 3072, 0);
                composer.R();
            } else {
                composer.X(-188293302);
                // itemSpacing, cellPadding and startSpacing fill textEndPadding, rowEndPadding and
                // rowStartPadding in that order. Example: maxWidth 260, width 100, startSpacingPx
                // 24, iconBlockWidthPx 96 give 220 <= 260 and (260 - 100) / 2 = 80 < 96, so this
                // branch runs.
                GreenVanIconAligned(vanName, textStyle, itemSpacing, cellPadding, startSpacing, composer, 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content of an available cell: a green-van slot hands its price to GreenVan, and any other
     * slot passes its price to sd.h with a4.h and j.b.a(), falling back to the empty literal when
     * getPrice() returns null.
     */
    public static Unit availableSlotContent(SlotItemUI slot, y boxScope, r composer, int changed) {
        boxScope.getClass();
        // Checks only bit 0 and 0x10 of changed against 16; boxScope itself is not checked.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1666272556, changed, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.AvailableSlotCell.<anonymous> (SlotCell.kt:138)");
            }
            j4 textStyle = com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
            if (slot.isGreenVan()) {
                composer.X(-1306206275);
                // Defaults 2 makes GreenVan substitute r.M0 for the null modifier and keep the
                // bodySmall style passed here.
                GreenVan(slot.getPrice(), null, textStyle, composer, 0, 2);
                composer.R();
            } else {
                composer.X(-1306124931);
                String price = slot.getPrice();
                sd.h(price == null ? "" : price, a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), 0L, null, 0L, null, null, null,
                        0L, null, j.h(j.b.a()), 0L, 0, false, 1, 0, null, textStyle, composer, 48, 24576, 113660);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters AvailableSlotCell with the same slot and onClick and the resolved modifier.
     */
    public static Unit availableSlotCellRestart(SlotItemUI slot, androidx.compose.ui.r modifier, Function0 onClick, int changed, int defaults, r composer, int ignored) {
        AvailableSlotCell(slot, modifier, onClick, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the row variant with all three paddings as captured.
     */
    public static Unit greenVanIconAlignedRestart(CharSequence vanName, j4 textStyle, float textEndPadding, float rowEndPadding, float rowStartPadding, int changed, r composer, int ignored) {
        GreenVanIconAligned(vanName, textStyle, textEndPadding, rowEndPadding, rowStartPadding, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters SlotCellByState with the resolved modifier, flags, indices and handler from the
     * last run.
     */
    public static Unit slotCellByStateRestart(SlotItemUI slot, androidx.compose.ui.r modifier, boolean withGridSemantics, int rowIndex, int columnIndex, Function2 onSlotClick, int changed, int defaults,
            r composer, int ignored) {
        SlotCellByState(slot, modifier, withGridSemantics, rowIndex, columnIndex, onSlotClick, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the stacked variant with changed | 1 passed through w3.a.
     */
    public static Unit greenVanIconVerticalRestart(CharSequence vanName, j4 textStyle, int changed, r composer, int ignored) {
        GreenVanIconVertical(vanName, textStyle, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Cell for a bookable slot: tags the modifier, uses slot.getAccessibility() as description,
     * defaults the background through defaults 4, and wraps availableSlotContent with p.d under
     * key 1666272556, the same key availableSlotContent passes to t.m.
     */
    public static final void AvailableSlotCell(SlotItemUI slot, androidx.compose.ui.r modifier, Function0 onClick, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(1341996389);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slot) : composer.G(slot)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1341996389, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.AvailableSlotCell (SlotCell.kt:131)");
            }
            com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData impressionData = slot.getImpression();
            // The tag uses the impression's slot id, where OrderPlacedSlotCell uses its key; a
            // missing impression gives available_slot_null. dirty << 3 & 0x1c00 moves the onClick
            // field into SlotBox's.
            SlotBox(v6.a(modifier, "available_slot_" + (impressionData != null ? impressionData.getSlotId() : null)), slot.getAccessibility(), 0L, onClick,
                    p.d(1666272556, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> availableSlotContent(slot, (y) boxScope, (r) innerComposer, (Integer) innerChanged), composer, 54), composer,
                    dirty << 3 & 0x1c00 | 0x6000, 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        androidx.compose.ui.r finalModifier = modifier;
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> availableSlotCellRestart(slot, finalModifier, onClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Cell for a booked slot: the fixed tag booked_slot is the same for every booked cell, the
     * background is the theme's successContainer, and no onClick is passed, so SlotBox adds no
     * g0.o modifier.
     */
    public static final void BookedSlotCell(SlotItemUI slot, androidx.compose.ui.r modifier, r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(447780916);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(slot) : composer.G(slot)) ? 4 : 2) | changed;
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
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(447780916, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.BookedSlotCell (SlotCell.kt:340)");
            }
            // 27648 = 0x6C00 presets SlotBox's onClick (0xc00) and content (0x6000) fields,
            // leaving modifier, description and background to be checked.
            SlotBox(v6.a(modifier, "booked_slot"), slot.getAccessibility(), com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getColors(composer, 6).getSuccessContainer(), null, SlotCellComposables.INSTANCE.getCartIconLambda(), composer,
                    27648, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((nextComposer, nextChanged) -> bookedSlotCellRestart(slot, finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Resolves modifier and style defaults, derives iconBlockWidthPx and startSpacingPx from the
     * theme's padding and spacing through density.Z1, and hands them with the full-width modifier
     * to d0.d, whose content lambda greenVanContent chooses the variant. vanName is captured by
     * that lambda rather than checked inside it.
     */
    public static final void GreenVan(CharSequence vanName, androidx.compose.ui.r modifier, j4 textStyle, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(1485002034);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(vanName) : composer.G(vanName)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        j4 resolvedStyle;
        // A defaulted textStyle (defaults bit 4) records 128 without calling composer.W, and the
        // field is cleared later when bodySmall replaces it.
        if ((changed & 0x180) == 0) {
            int styleFlag;
            if ((defaults & 4) == 0) {
                resolvedStyle = textStyle;
                if (composer.W(textStyle)) {
                    styleFlag = 256;
                } else {
                    styleFlag = 128;
                }
            } else {
                resolvedStyle = textStyle;
                styleFlag = 128;
            }
            dirty |= styleFlag;
        } else {
            resolvedStyle = textStyle;
        }
        androidx.compose.ui.r resolvedModifier;
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            composer.H();
            // Defaults are substituted only when bit 0 of changed is clear or composer.P() returns
            // true; otherwise composer.N() is called and the passed modifier and style are kept.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                resolvedModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.r.M0;
                } else {
                    resolvedModifier = modifier;
                }
                if ((defaults & 4) != 0) {
                    resolvedStyle = com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getTypography(composer, 6).getBodySmall();
                    dirty &= ~0x380;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(1485002034, dirty, -1,
                        "com.renmero.mobile.android.feature.slot.ui.components.newdesign.GreenVan (SlotCell.kt:158)");
            }
            com.renmero.mobile.android.salt.theme.SaltTheme theme = com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE;
            float cellPadding = theme.getDimensions(composer, 6).getPadding();
            float itemSpacing = theme.getDimensions(composer, 6).getSpacing();
            // density is read through composer.p with y4.P() and used only in the two computations
            // below.
            androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) composer.p(y4.P());
            Object cachedIconBlockWidth = composer.E();
            r.a composerCompanion = r.a_5;
            // Built only when composer.E() returns r.a_5.a(), so later changes to cellPadding,
            // itemSpacing or density leave the stored sum unchanged. Example: if Z1 gives 16, 8
            // and 24 for the three values, iconBlockWidthPx is 48.
            if (cachedIconBlockWidth == composerCompanion.a()) {
                cachedIconBlockWidth = density.Z1(cellPadding) + density.Z1(itemSpacing) + density.Z1(greenVanIconSize);
                composer.v(cachedIconBlockWidth);
            }
            float iconBlockWidthPx = ((Number) cachedIconBlockWidth).floatValue();
            // Reads the same getSpacing() as itemSpacing; greenVanContent passes the two to
            // different padding parameters of the row variant.
            float startSpacing = theme.getDimensions(composer, 6).getSpacing();
            Object cachedStartSpacing = composer.E();
            if (cachedStartSpacing == composerCompanion.a()) {
                cachedStartSpacing = density.Z1(startSpacing);
                composer.v(cachedStartSpacing);
            }
            float startSpacingPx = ((Number) cachedStartSpacing).floatValue();
            androidx.compose.ui.r fillModifier = a4.h(resolvedModifier, 0.0F, 1, null);
            j4 contentStyle = resolvedStyle;
            // greenVanContent is wrapped by p.d with key 1188629532, the same key it passes to
            // t.m; contentStyle is the resolved style, so a defaulted style reaches the variants
            // as bodySmall.
            d0.d(fillModifier, null, false,
                    p.d(1188629532, true,
                    (Function3) (constraintsScope, innerComposer, innerChanged) -> greenVanContent(vanName, contentStyle, cellPadding, itemSpacing, startSpacing, startSpacingPx, iconBlockWidthPx, (e0) constraintsScope,
                    (r) innerComposer, (Integer) innerChanged), composer, 54), composer, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            // On the skipped path the modifier passed in is kept, so the restart captures what the
            // previous run resolved.
            resolvedModifier = modifier;
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = resolvedModifier;
            j4 finalStyle = resolvedStyle;
            scope.a((nextComposer, nextChanged) -> greenVanRestart(vanName, finalModifier, finalStyle, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Reads the stored int through state.d(); greenVanContent calls it for both the checks and the
     * comparison inputs.
     */
    public static final int getTextWidth(o2 state) {
        return state.d();
    }

    /**
     * Stores width through state.g(); onVanNameLayout is its only caller.
     */
    public static final void setTextWidth(o2 state, int width) {
        state.g(width);
    }

    public static final Unit onVanNameLayout(o2 state, b4 layoutResult) {
        // getClass() null-checks the layout result before its size is read. Example: a packed
        // value of (180L << 32) | 40 shifts down to 180, which becomes the stored text width.
        layoutResult.getClass();
        // The upper 32 bits of the packed layout size hold the width.
        setTextWidth(state, (int) (layoutResult.B() >> 32));
        return Unit.INSTANCE;
    }
}
