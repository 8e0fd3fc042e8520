/*
 * Lays out a section of shop-in-shop components as rows of media navigation cards.
 * componentisedGrid is the entry point: it puts the section label or an optional spacer on top,
 * then passes the components to leadImageAreaLayout when the section layout is LEAD_IMAGE and to
 * componentisedAreaLayout otherwise. The area layout splits the list into rows sized by a
 * Context-resolved column count chosen per layout. The lead-image layout first renders one or
 * three components through leadImageHeader, then rows of the rest. Each composable packs
 * per-argument change flags into an int and shifts its own flags into the callee's slots when it
 * calls another composable here.
 */
package com.renmero.mobile.android.lib.shopinshop.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection;
import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.core.ui.LeadImageComponentKt;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.DimensionIntProvider;
import com.renmero.mobile.android.core.util.IntResourceFirstProvider;
import com.renmero.mobile.android.core.util.IntResourceFourthProvider;
import com.renmero.mobile.android.core.util.IntResourceSecondProvider;
import com.renmero.mobile.android.core.util.IntResourceSeventhProvider;
import com.renmero.mobile.android.core.util.IntResourceSixthProvider;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static composables, their restart helpers and the small callbacks that forward a
 * component to the caller's click or impression handler; no instance state is kept, and the only
 * shared field is tileStyle.
 */
public abstract class ComponentisedGridKt {

    /**
     * Every MediaNavigationCard built in this class is passed this one spacing object, so a change
     * here affects the plain area tiles, the lead-image rows and the header side tiles together.
     */
    public static final MediaNavigationCardSpacing tileStyle = new MediaNavigationCardSpacing(0, 0,
            e3.g(0.0F, 0.0F, 3, null), 3, null);

    /**
     * Used for the side tiles of a multi-column lead-image header; it ignores nothing and simply
     * forwards the tapped tile's own component, unlike the lead image callbacks which forward the
     * lead.
     */
    public static final Unit leadImageHeaderTileClicked(Function1 onComponentClick, Component component) {
        onComponentClick.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Renders a header taken from the front of the list, then the remaining components in rows of
     * columns cards each. The impression key includes sectionId, so two sections holding the same
     * component still yield distinct keys. Header and rows share the card padding from
     * calculateNavigationCardPadding as their spacing.
     */
    public static final void leadImageAreaLayout(String sectionId, List components, int columns,
            Function1 onComponentClick, Function1 onComponentImpression, Function1 imageProvider,
            androidx.compose.runtime.r parentComposer, int changed) {
        // Each argument owns a three-bit slot above bit 0 (masks 6, 0x30, 0x180, 0xc00, 0x6000,
        // 0x30000); a slot already set by the caller is kept, otherwise it is filled with the
        // higher value (4, 32, 256…) when the composer check on the argument returns true and the
        // lower one otherwise.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1627701039);
        if ((changed & 6) == 0) {
            dirty = (composer.W(sectionId) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // The 0x40 bit in changed decides which of the two composer checks is applied to the
            // list before its slot is written.
            dirty |= ((changed & 0x40) == 0 ? composer.W(components) : composer.G(components)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(columns) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onComponentClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(onComponentImpression) ? 16384 : 8192;
        }
        // imageProvider's slot is filled inline here, giving dirtyAll, which is the mask every
        // later flag test and the header call read.
        int dirtyAll = (0x30000 & changed) == 0 ? dirty | (composer.G(imageProvider) ? 131072 : 65536) : dirty;
        // 0x12493 keeps bit 0 plus the low bit of each of the six slots; 74898 is 0x12492, the
        // value when bit 0 is clear and every slot holds its lower pattern, and that value is what
        // sends control to the N() branch below.
        if (composer.r((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            if (t.j()) {
                t.m(1627701039, dirtyAll, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentisedAreaLeadImageLayout (ComponentisedGrid.kt:94)");
            }
            // Three columns get a three-item header, anything else a single lead image
            int headerCount = columns == 3 ? 3 : 1;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r columnModifier = a4.z(a4.h(e3.o(modifierCompanion,
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getScreenPadding(), 0.0F, 2, null), 0.0F, 1, null),
                    null, false, 3, null);
            k arrangement = k.a;
            // The vertical spacing between header and row container comes from the same
            // phone-or-wide padding used between cards.
            k.f verticalArrangement = arrangement.r(calculateNavigationCardPadding(composer, 0));
            c.a alignment = c.a_5;
            z0 measurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            Iterable componentIterable = (Iterable) components;
            // The header gets the first headerCount items and headerCount itself as its column
            // argument, so leadImageHeader only ever receives 1 or 3 from here. Example with eight
            // components: columns 3 gives a header of 3 and rows of [3, 2]; columns 2 gives a
            // header of 1 and rows of [2, 2, 2, 1]. The shift by 3 moves this method's click,
            // impression and imageProvider slots (bits 10–18) down into the header's slots (bits
            // 7–15) kept by 0xff80.
            leadImageHeader(CollectionsKt.take(componentIterable, headerCount), headerCount, onComponentClick,
                    onComponentImpression, imageProvider, composer, dirtyAll >> 3 & 0xff80);
            // A second stacked container holds all the rows, so the padding between rows is
            // applied inside it while the header sits above it in the outer container.
            z0 rowsMeasurePolicy = g0.a(arrangement.r(calculateNavigationCardPadding(composer, 0)), alignment.k(),
                    composer, 0);
            int rowsKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowsLocalMap = composer.t();
            androidx.compose.ui.r rowsModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowsNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowsNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowsUpdater = b6.c(composer);
            b6.g(rowsUpdater, rowsMeasurePolicy, nodeCompanion.m());
            b6.g(rowsUpdater, rowsLocalMap, nodeCompanion.o());
            b6.g(rowsUpdater, rowsKeyHash, nodeCompanion.l());
            b6.f(rowsUpdater, nodeCompanion.j());
            b6.g(rowsUpdater, rowsModifier, nodeCompanion.n());
            composer.X(-2102892671);
            // Rows are formed from whatever is left after the header; chunked keeps the last short
            // row, and a columns value of zero or less makes chunked throw. An empty or
            // header-only list yields no rows.
            for (List row : (List<List>) CollectionsKt.chunked((Iterable) CollectionsKt.drop(componentIterable, headerCount),
                    columns)) {
                // Each row is its own container built with the same padding between cards as
                // between rows.
                androidx.compose.ui.r rowModifier = e2.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), g2.Max);
                z0 rowMeasurePolicy = t3.b(k.a.r(calculateNavigationCardPadding(composer, 0)), c.a_5.l(), composer, 0);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocalMap = composer.t();
                androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowNodeFactory = rowNodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowNodeFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowMeasurePolicy, rowNodeCompanion.m());
                b6.g(rowUpdater, rowLocalMap, rowNodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
                b6.f(rowUpdater, rowNodeCompanion.j());
                b6.g(rowUpdater, materializedRowModifier, rowNodeCompanion.n());
                x3 rowScope = x3.a_5;
                composer.X(-790910217);
                for (Component component : (List<Component>) row) {
                    // imageProvider is called once per tile on every run of this block; a null
                    // result is tolerated and becomes an empty URL and no alt text further down.
                    ComponentImage image = (ComponentImage) imageProvider.invoke(component);
                    androidx.compose.ui.r tileModifier = v6.a(a4.d(androidx.compose.ui.r.M0, 0.0F, 1, null),
                            "media_navigation_" + component.getId());
                    // Example: section "s1" and analytics key "k" give "sis_impression_tile_s1_k".
                    String impressionKey = "sis_impression_tile_" + sectionId + "_" + component.getAnalyticsKey();
                    // The impression lambda is rebuilt when this method's impression slot reads
                    // 16384 or the composer check on the component returns true, and also when
                    // composer.E() hands back the r.a_5.a() marker; otherwise the value from
                    // composer.E() is reused.
                    boolean impressionChanged = (0xe000 & dirtyAll) == 16384 | composer.G(component);
                    Object impressionCallback = composer.E();
                    if (impressionChanged || impressionCallback == androidx.compose.runtime.r.a_5.a()) {
                        impressionCallback = (Function1) impression -> leadImageTileImpression(onComponentImpression,
                                component, impression);
                        composer.v(impressionCallback);
                    }
                    // The impression callback wraps the tile modifier through impressionFast with
                    // the key above, 0L and 0.01F, and the result is then weighted 1.0F within the
                    // row.
                    androidx.compose.ui.r cardModifier = w3.c(rowScope, androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(tileModifier,
                            impressionKey, 0L, 0.01F, (Function1) impressionCallback)), 1.0F, false, 2, null);
                    MediaNavigationCardSpacing spacing = tileStyle;
                    String imageUrl;
                    // The URL falls back to an empty string both when the provider returned no
                    // image and when the image has no URL, so MediaCardImage never receives null
                    // here.
                    if (image == null || (imageUrl = image.getUrl()) == null) {
                        imageUrl = "";
                    }
                    String contentDescription = image != null ? image.getAltText() : null;
                    MediaCardImage cardImage = new MediaCardImage(imageUrl, contentDescription, null);
                    String title = component.getLabel();
                    String subtitle = component.getHeadline();
                    MediaCardContent content = new MediaCardContent(cardImage, title, subtitle, true);
                    // Same rebuild rule as the impression lambda, but tested on the click slot,
                    // which reads 2048 when onComponentClick is flagged.
                    boolean clickChanged = (dirtyAll & 0x1c00) == 2048 | composer.G(component);
                    Object clickCallback = composer.E();
                    if (clickChanged || clickCallback == androidx.compose.runtime.r.a_5.a()) {
                        clickCallback = (Function0) () -> leadImageTileClicked(onComponentClick, component);
                        composer.v(clickCallback);
                    }
                    MediaNavigationCard.mediaNavigationCard(cardModifier, content, spacing, null,
                            (Function0) clickCallback, composer,
                            MediaCardContent.VERSION << 3 | 0 << 6, 8);
                }
                composer.R();
                composer.x();
            }
            // The three calls close, in order, the row loop group, the row container and the outer
            // container opened at the top, so their count must match the containers started above.
            composer.R();
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When composer.l() returns a scope, it is given a lambda that calls this method again
        // with the same arguments and the original changed value.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartLeadImageAreaLayout(sectionId, components, columns,
                    onComponentClick, onComponentImpression, imageProvider, changed, nextComposer, force));
        }
    }

    /**
     * The impression argument is ignored; only the tile's component reaches the caller.
     */
    public static final Unit leadImageTileImpression(Function1 onComponentImpression, Component component,
            Object impression) {
        onComponentImpression.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the tapped row tile's component, not the header lead.
     */
    public static final Unit leadImageTileClicked(Function1 onComponentClick, Component component) {
        onComponentClick.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Entry composable for one section. Bits of defaults mark omitted arguments: 1 for modifier, 2
     * for horizontalPadding, 4 for hideTopSpacer. The section decides both the heading (label or
     * spacer) and which of the two layouts draws the cards.
     */
    public static final void componentisedGrid(androidx.compose.ui.r modifier, float horizontalPadding,
            boolean hideTopSpacer, ComponentsSection section, Function1 imageProvider, Function1 onComponentClick,
            Function1 onComponentImpression, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1241059443);
        // A defaulted modifier has its slot forced to 6 so the composer check is skipped for it;
        // the real default value is only substituted further down.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r gridModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            gridModifier = modifier;
        } else if ((changed & 6) == 0) {
            gridModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            gridModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            int paddingBits;
            // A defaulted padding always records the lower pattern 16 here, and the slot is later
            // cleared with ~0x70 once the theme's screen padding is put in its place.
            if ((defaults & 2) == 0 && composer.b(horizontalPadding)) {
                paddingBits = 32;
            } else {
                paddingBits = 16;
            }
            dirty |= paddingBits;
        }
        // A defaulted hideTopSpacer gets slot 0x180 directly and is set to false before use.
        int spacerDefault = defaults & 4;
        if (spacerDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.a(hideTopSpacer) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.W(section) : composer.G(section)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(imageProvider) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.G(onComponentClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.G(onComponentImpression) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of the seven slots; 599186 is 0x92492, the
        // all-lower-pattern value that leads to the N() branch.
        if (composer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            composer.H();
            // With bit 0 of changed set and P() false, default values are not recomputed; the
            // padding slot is still cleared when it was defaulted, so later masks never see the
            // stale 16.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                // Defaults are only resolved in this branch, so the padding default reads the
                // theme's screen padding at this point.
                if (modifierDefault != 0) {
                    gridModifier = androidx.compose.ui.r.M0;
                }
                if ((defaults & 2) != 0) {
                    horizontalPadding = SaltTheme.INSTANCE.getSpacing(composer, 6).getScreenPadding();
                    dirty &= ~0x70;
                }
                if (spacerDefault != 0) {
                    hideTopSpacer = false;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(-1241059443, dirty, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentisedGrid (ComponentisedGrid.kt:54)");
            }
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, gridModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            CharSequence label = section.getLabel();
            // A non-empty label is drawn as text; an empty or null label leads to either a spacer
            // or nothing, depending on hideTopSpacer, so the label and the spacer never appear
            // together.
            if (label != null && label.length() != 0) {
                composer.X(-513394422);
                componentLabel(section.getLabel(), composer, 0);
                composer.R();
            } else {
                composer.X(-513537518);
                if (!hideTopSpacer) {
                    composer.X(-513508037);
                    // The spacer is sized with the same phone-or-wide card padding, so a
                    // label-less section starts one card gap below whatever precedes it.
                    d4.a(a4.i(androidx.compose.ui.r.M0, calculateNavigationCardPadding(composer, 0)), composer, 0);
                    composer.R();
                } else {
                    composer.X(-513411937);
                    composer.R();
                }
                composer.R();
            }
            // Only LEAD_IMAGE goes to the lead-image layout; every other value, including
            // SIX_ITEMS, goes through componentisedAreaLayout.
            if (section.getLayout() == ComponentLayout.LEAD_IMAGE) {
                composer.X(-513271941);
                // The column count for lead-image sections comes from IntResourceFourthProvider
                // against the composer's Context. The flag expression moves click and impression
                // slots (bits 16–21) down by 6 into bits 10–15, and imageProvider's slot (bits
                // 13–15) up by 3 into bits 16–18, matching leadImageAreaLayout's parameter order;
                // sectionId and components get no flags.
                leadImageAreaLayout(section.getId(), section.getComponents(),
                        IntResourceFourthProvider.INSTANCE.resolveValue((Context) composer.p(z1.h())),
                        onComponentClick, onComponentImpression, imageProvider, composer,
                        dirty >> 6 & 0xfc00 | dirty << 3 & 0x70000);
                composer.R();
            } else {
                composer.X(-512849008);
                String sectionId = section.getId();
                List components = section.getComponents();
                ComponentLayout layout = section.getLayout();
                // Slot moves for componentisedAreaLayout: padding bits 4–6 shift left 6 to 0x1c00,
                // imageProvider bits 13–15 shift left 6 to 0x380000, click bits 16–18 shift right
                // 3 to 0xe000, and impression bits 19–21 shift right 3 to 0x70000.
                int shiftedLeft = dirty << 6;
                int shiftedRight = dirty >> 3;
                componentisedAreaLayout(sectionId, components, layout, horizontalPadding, onComponentClick,
                        onComponentImpression, imageProvider, composer,
                        shiftedLeft & 0x1c00 | 0xe000 & shiftedRight | shiftedRight & 0x70000 | shiftedLeft & 0x380000);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the values after default substitution, but it passes the
        // original changed and defaults, so on re-entry the defaults bits still steer which
        // arguments are recomputed.
        boolean finalHideTopSpacer = hideTopSpacer;
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = gridModifier;
            float finalPadding = horizontalPadding;
            scope.a((nextComposer, force) -> restartComponentisedGrid(finalModifier, finalPadding, finalHideTopSpacer,
                    section, imageProvider, onComponentClick, onComponentImpression, changed, defaults, nextComposer,
                    force));
        }
    }

    /**
     * Returns the gap used between cards, rows and header parts: the theme's compact spacing when
     * isPhone reports a phone, its wide spacing otherwise. Because it reads the theme and device
     * class through the composer, it must be called during composition.
     */
    public static final float calculateNavigationCardPadding(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(964716571, changed, -1,
                    "com.renmero.mobile.android.lib.shopinshop.ui.calculateNavigationCardPadding (ComponentisedGrid.kt:290)");
        }
        float padding;
        if (DeviceSizeQualifierKt.isPhone(composer, 0)) {
            composer.X(-620308479);
            padding = SaltTheme.INSTANCE.getSpacing(composer, 6).getCompactSpacing();
            composer.R();
        } else {
            composer.X(-620307295);
            padding = SaltTheme.INSTANCE.getSpacing(composer, 6).getWideSpacing();
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return padding;
    }

    /**
     * Restart helper: sets bit 0 of the original changed, passes it through w3.a and re-enters
     * leadImageAreaLayout; force is not read.
     */
    public static Unit restartLeadImageAreaLayout(String sectionId, List components, int columns,
            Function1 onComponentClick, Function1 onComponentImpression, Function1 imageProvider, int changed,
            androidx.compose.runtime.r composer, int force) {
        leadImageAreaLayout(sectionId, components, columns, onComponentClick, onComponentImpression, imageProvider,
                composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for componentLabel, built the same way; force is not read.
     */
    public static Unit restartComponentLabel(String label, int changed, androidx.compose.runtime.r composer,
            int force) {
        componentLabel(label, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for componentisedGrid; defaults is passed unchanged so omitted arguments are
     * resolved again; force is not read.
     */
    public static Unit restartComponentisedGrid(androidx.compose.ui.r modifier, float horizontalPadding,
            boolean hideTopSpacer, ComponentsSection section, Function1 imageProvider, Function1 onComponentClick,
            Function1 onComponentImpression, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        componentisedGrid(modifier, horizontalPadding, hideTopSpacer, section, imageProvider, onComponentClick,
                onComponentImpression, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Content of the multi-column header: the lead image with a 1.0F weight beside a fixed-width
     * column holding the other header components. Given the lists leadImageAreaLayout passes, that
     * column receives at most two tiles, since components here is the header slice of up to three.
     * Clicks and impressions on the lead forward lead, while side tiles forward their own
     * component.
     */
    public static Unit leadImageHeaderContent(int columns, Component lead, Function1 onComponentClick,
            Function1 onComponentImpression, Function1 imageProvider, List components,
            androidx.compose.foundation.layout.e0 constraintsScope, androidx.compose.runtime.r composer, int changed) {
        // Only constraintsScope gets a change slot; the other values are captured from
        // leadImageHeader, which is why every callback here re-checks the handler itself with
        // composer.W instead of reading flag bits.
        if ((changed & 6) == 0) {
            changed |= composer.W(constraintsScope) ? 4 : 2;
        }
        // 0x13 keeps bit 0 and the scope slot's two bits; 18 (0x12) is the value that leads to the
        // N() branch.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(232941203, changed, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentisedAreaLeadImageHeader.<anonymous> (ComponentisedGrid.kt:176)");
            }
            float maxWidth = constraintsScope.e();
            // The column width subtracts one gap per boundary between columns. Example: maxWidth
            // 360, gap 8, columns 3 gives (360 − 2×8) / 3 ≈ 114.67.
            float gap = calculateNavigationCardPadding(composer, 0);
            // Width of one column once the gaps between the columns are taken off
            float columnWidth = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(maxWidth
                    - androidx.compose.ui.unit.h.g((columns - 1) * gap)) / columns);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.z(e2.a(modifierCompanion, g2.Max), null, false, 3, null);
            c.a alignment = c.a_5;
            c.c_2 verticalAlignment = alignment.i();
            k arrangement = k.a;
            z0 rowMeasurePolicy = t3.b(arrangement.r(gap), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, materializedRowModifier, nodeCompanion.n());
            androidx.compose.ui.r leadModifier = w3.c(x3.a_5, modifierCompanion, 1.0F, false, 2, null);
            // Either a composer.W change on the handler or a composer.G change on lead rebuilds
            // the lambda; the clicked argument is discarded and lead is forwarded.
            boolean clickChanged = composer.W(onComponentClick) | composer.G(lead);
            Object clickCallback = composer.E();
            if (clickChanged || clickCallback == androidx.compose.runtime.r.a_5.a()) {
                clickCallback = (Function1) clicked -> headerLeadImageClicked(onComponentClick, lead,
                        (Component) clicked);
                composer.v(clickCallback);
            }
            Function1 onLeadClick = (Function1) clickCallback;
            boolean impressionChanged = composer.W(onComponentImpression) | composer.G(lead);
            Object impressionCallback = composer.E();
            if (impressionChanged || impressionCallback == androidx.compose.runtime.r.a_5.a()) {
                impressionCallback = (Function1) shown -> headerLeadImageImpression(onComponentImpression, lead,
                        (Component) shown);
                composer.v(impressionCallback);
            }
            // The LeadImage receives imageProvider itself, so it resolves the lead's picture
            // without the fallback logic used for the tiles below.
            LeadImageComponentKt.LeadImage(lead, leadModifier, onLeadClick, (Function1) impressionCallback,
                    imageProvider, null, null, composer, 0, 96);
            // The side column is given exactly columnWidth, so the lead takes the remaining row
            // width after the gap.
            androidx.compose.ui.r columnModifier = a4.v(modifierCompanion, columnWidth);
            z0 columnMeasurePolicy = g0.a(arrangement.r(gap), alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            androidx.compose.ui.r materializedColumnModifier = androidx.compose.ui.m.h(composer, columnModifier);
            Function0 columnNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, materializedColumnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            composer.X(-1793029135);
            // Dropping the first item removes the lead; the rest is chunked by 2, but each chunk's
            // tiles are added in turn to the same side column, so chunking does not create
            // separate rows here.
            for (List row : (List<List>) CollectionsKt.chunked((Iterable) CollectionsKt.drop((Iterable) components, 1),
                    2)) {
                composer.X(-1793027638);
                for (Component component : (Iterable<Component>) row) {
                    ComponentImage image = (ComponentImage) imageProvider.invoke(component);
                    // Each side tile gets a 1.0F weight in the side column, so two tiles split its
                    // height.
                    androidx.compose.ui.r tileModifier = v6.a(a4.d(j0.b(columnScope, androidx.compose.ui.r.M0, 1.0F,
                            false, 2, null), 0.0F, 1, null), "media_navigation_" + component.getId());
                    MediaNavigationCardSpacing spacing = tileStyle;
                    // An absent image or URL becomes an empty URL and a null alt text, as in the
                    // other tile builders.
                    String imageUrl = image != null ? image.getUrl() : null;
                    MediaCardContent content = new MediaCardContent(new MediaCardImage(imageUrl == null ? "" : imageUrl,
                            image != null ? image.getAltText() : null, null), component.getLabel(),
                            component.getHeadline(), true);
                    // Unlike the row tiles, this rebuild test reads the handler through composer.W
                    // rather than a flag bit, as no flag for it is available here.
                    boolean tileClickChanged = composer.W(onComponentClick) | composer.G(component);
                    Object tileClickCallback = composer.E();
                    if (tileClickChanged || tileClickCallback == androidx.compose.runtime.r.a_5.a()) {
                        tileClickCallback = (Function0) () -> leadImageHeaderTileClicked(onComponentClick, component);
                        composer.v(tileClickCallback);
                    }
                    MediaNavigationCard.mediaNavigationCard(tileModifier, content, spacing, null,
                            (Function0) tileClickCallback, composer,
                            MediaCardContent.VERSION << 3 | 0 << 6, 8);
                }
                composer.R();
            }
            composer.R();
            // The two calls close the side column and then the row opened at the start.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartLeadImageHeader(List components, int columns, Function1 onComponentClick,
            Function1 onComponentImpression, Function1 imageProvider, int changed,
            androidx.compose.runtime.r composer, int force) {
        leadImageHeader(components, columns, onComponentClick, onComponentImpression, imageProvider, composer,
                androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartComponentisedAreaLayout(String sectionId, List components, ComponentLayout layout,
            float horizontalPadding, Function1 onComponentClick, Function1 onComponentImpression,
            Function1 imageProvider, int changed, androidx.compose.runtime.r composer, int force) {
        componentisedAreaLayout(sectionId, components, layout, horizontalPadding, onComponentClick,
                onComponentImpression, imageProvider, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the section label with the theme's label style and text alignment from v.a.b(), padded
     * with the theme's screen padding and compact spacing. A semantics lambda calling f1.u is
     * attached to the padded modifier.
     */
    public static final void componentLabel(String label, androidx.compose.runtime.r parentComposer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(2044130852);
        if ((changed & 6) == 0) {
            dirty = (composer.W(label) ? 4 : 2) | changed;
        }
        // The single slot covers label; a value of 2 (lower pattern, bit 0 clear) leads to the N()
        // branch.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(2044130852, dirty, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentLabel (ComponentisedGrid.kt:296)");
            }
            // String.valueOf turns a null label into "null", but componentisedGrid only calls this
            // after confirming the label is non-empty.
            String text = String.valueOf(label);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 textStyle = theme.getTypography(composer, 6).getLabelStyle();
            int textAlign = v.a.b();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            float verticalPadding = theme.getSpacing(composer, 6).getCompactSpacing();
            androidx.compose.ui.r paddedModifier = e3.n(modifierCompanion,
                    theme.getSpacing(composer, 6).getScreenPadding(), verticalPadding);
            // The semantics lambda captures nothing, so it is built only when composer.E() returns
            // the r.a_5.a() marker and reused afterwards.
            Object semantics = composer.E();
            if (semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1) receiver -> componentLabelSemantics((j1) receiver);
                composer.v(semantics);
            }
            sd.h(text, a0.d(paddedModifier, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, textAlign, false, 0, 0, null, textStyle, composer, 0, 384, 126972);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartComponentLabel(label, changed, nextComposer, force));
        }
    }

    /**
     * The only step is f1.u on the semantics receiver, used for every section label.
     */
    public static final Unit componentLabelSemantics(j1 receiver) {
        f1.u(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Renders all components as rows whose size depends on layout, with horizontalPadding applied
     * around the stack and card padding between rows and cards. Slots follow the parameter order,
     * seven in all, from 6 up to 0x180000.
     */
    public static final void componentisedAreaLayout(String sectionId, List components, ComponentLayout layout,
            float horizontalPadding, Function1 onComponentClick, Function1 onComponentImpression,
            Function1 imageProvider, androidx.compose.runtime.r parentComposer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(465031476);
        if ((changed & 6) == 0) {
            dirty = (composer.W(sectionId) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(components) : composer.G(components)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The layout enum is flagged by its ordinal, so two equal layouts always compare equal
            // here.
            dirty |= composer.c(layout.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.b(horizontalPadding) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(onComponentClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.G(onComponentImpression) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.G(imageProvider) ? 1048576 : 524288;
        }
        // Same skip test as componentisedGrid: 599186 (0x92492) means all seven slots hold their
        // lower pattern with bit 0 clear.
        if (composer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (t.j()) {
                t.m(465031476, dirty, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentisedAreaLayout (ComponentisedGrid.kt:237)");
            }
            ContextValueProvider columnCountProvider;
            // LEAD_IMAGE and SIX_ITEMS share IntResourceFourthProvider, and any layout not listed
            // falls to IntResourceSecondProvider, so a new enum value renders with that count
            // until a case is added.
            switch (layout) {
                case LEAD_IMAGE:
                    columnCountProvider = IntResourceFourthProvider.INSTANCE;
                    break;
                case TWO_ITEMS:
                    columnCountProvider = DimensionIntProvider.INSTANCE;
                    break;
                case THREE_ITEMS:
                    columnCountProvider = IntResourceSeventhProvider.INSTANCE;
                    break;
                case FOUR_ITEMS:
                    columnCountProvider = IntResourceSixthProvider.INSTANCE;
                    break;
                case SIX_ITEMS:
                    columnCountProvider = IntResourceFourthProvider.INSTANCE;
                    break;
                case EIGHT_ITEMS:
                    columnCountProvider = IntResourceFirstProvider.INSTANCE;
                    break;
                default:
                    columnCountProvider = IntResourceSecondProvider.INSTANCE;
                    break;
            }
            androidx.compose.ui.r columnModifier = e3.o(androidx.compose.ui.r.M0, horizontalPadding, 0.0F, 2, null);
            z0 measurePolicy = g0.a(k.a.r(calculateNavigationCardPadding(composer, 0)), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            composer.X(-433016448);
            // The column count is resolved once per run against the composer's Context; a count of
            // zero or less would make chunked throw, and an empty list produces no rows.
            for (List row : (List<List>) CollectionsKt.chunked((Iterable) components,
                    columnCountProvider.resolveValue((Context) composer.p(z1.h())))) {
                androidx.compose.ui.r rowModifier = e2.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), g2.Max);
                z0 rowMeasurePolicy = t3.b(k.a.r(calculateNavigationCardPadding(composer, 0)), c.a_5.l(), composer, 0);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocalMap = composer.t();
                androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowNodeFactory = rowNodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowNodeFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowMeasurePolicy, rowNodeCompanion.m());
                b6.g(rowUpdater, rowLocalMap, rowNodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
                b6.f(rowUpdater, rowNodeCompanion.j());
                b6.g(rowUpdater, materializedRowModifier, rowNodeCompanion.n());
                x3 rowScope = x3.a_5;
                composer.X(-280399526);
                for (Component component : (List<Component>) row) {
                    ComponentImage image = (ComponentImage) imageProvider.invoke(component);
                    androidx.compose.ui.r tileModifier = v6.a(a4.d(androidx.compose.ui.r.M0, 0.0F, 1, null),
                            "media_navigation_" + component.getId());
                    // Same key format as the lead-image rows, so a component appearing in both
                    // kinds of section still gets a per-section key.
                    String impressionKey = "sis_impression_tile_" + sectionId + "_" + component.getAnalyticsKey();
                    // 131072 is the higher pattern of the impression slot (bits 16–18), the flag
                    // that forces a new impression lambda.
                    boolean impressionFlagChanged = (0x70000 & dirty) == 131072;
                    boolean impressionChanged = composer.G(component) | impressionFlagChanged;
                    Object impressionCallback = composer.E();
                    if (impressionChanged || impressionCallback == androidx.compose.runtime.r.a_5.a()) {
                        impressionCallback = (Function1) impression -> areaTileImpression(onComponentImpression,
                                component, impression);
                        composer.v(impressionCallback);
                    }
                    androidx.compose.ui.r cardModifier = w3.c(rowScope, androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(tileModifier,
                            impressionKey, 0L, 0.01F, (Function1) impressionCallback)), 1.0F, false, 2, null);
                    MediaNavigationCardSpacing spacing = tileStyle;
                    String imageUrl = image != null ? image.getUrl() : null;
                    MediaCardContent content = new MediaCardContent(new MediaCardImage(imageUrl == null ? "" : imageUrl,
                            image != null ? image.getAltText() : null, null), component.getLabel(),
                            component.getHeadline(), true);
                    // 16384 is the higher pattern of the click slot (bits 13–15).
                    boolean clickChanged = (0xe000 & dirty) == 16384 | composer.G(component);
                    Object clickCallback = composer.E();
                    if (clickChanged || clickCallback == androidx.compose.runtime.r.a_5.a()) {
                        clickCallback = (Function0) () -> areaTileClicked(onComponentClick, component);
                        composer.v(clickCallback);
                    }
                    // Every tile gets tileStyle, the content built above and the cached click
                    // lambda, with a flag value that only sets the content slot.
                    MediaNavigationCard.mediaNavigationCard(cardModifier, content, spacing, null,
                            (Function0) clickCallback, composer,
                            MediaCardContent.VERSION << 3 | 0 << 6, 8);
                }
                composer.R();
                composer.x();
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartComponentisedAreaLayout(sectionId, components, layout,
                    horizontalPadding, onComponentClick, onComponentImpression, imageProvider, changed, nextComposer,
                    force));
        }
    }

    /**
     * The impression argument is ignored; the caller receives the tile's component.
     */
    public static final Unit areaTileImpression(Function1 onComponentImpression, Component component,
            Object impression) {
        onComponentImpression.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the tapped tile's own component to the caller.
     */
    public static final Unit areaTileClicked(Function1 onComponentClick, Component component) {
        onComponentClick.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Header of a lead-image section. With columns 1 it draws the first component as a full-width
     * LeadImage; otherwise it hands a lambda to d0.d that renders leadImageHeaderContent with the
     * measured constraints. The list must hold at least one component, since first throws on an
     * empty list.
     */
    public static final void leadImageHeader(List components, int columns, Function1 onComponentClick,
            Function1 onComponentImpression, Function1 imageProvider, androidx.compose.runtime.r parentComposer,
            int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(457837209);
        if ((changed & 6) == 0) {
            // For the list slot, bit 8 of changed picks which composer check is used, mirroring
            // the 0x40 rule in the callers.
            dirty = (((changed & 8) == 0 ? composer.W(components) : composer.G(components)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(columns) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onComponentClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onComponentImpression) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(imageProvider) ? 16384 : 8192;
        }
        // Five slots: 9362 (0x2492) means bit 0 clear and each slot at its lower pattern, which
        // leads to the N() branch.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(457837209, dirty, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentisedAreaLeadImageHeader (ComponentisedGrid.kt:163)");
            }
            // Only the first component is used in the single-column case; any further items in the
            // list are not drawn there.
            Component lead = (Component) CollectionsKt.first(components);
            if (columns == 1) {
                composer.X(-1387516189);
                androidx.compose.ui.r fillWidth = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
                // 256 is the higher pattern of the click slot (bits 7–9); a change in lead also
                // rebuilds the lambda, which forwards lead and ignores its argument.
                boolean clickChanged = (dirty & 0x380) == 256 | composer.G(lead);
                Object clickCallback = composer.E();
                if (clickChanged || clickCallback == androidx.compose.runtime.r.a_5.a()) {
                    clickCallback = (Function1) clicked -> leadImageClicked(onComponentClick, lead,
                            (Component) clicked);
                    composer.v(clickCallback);
                }
                Function1 onLeadClick = (Function1) clickCallback;
                // 2048 is the higher pattern of the impression slot (bits 10–12).
                boolean impressionFlagChanged = (dirty & 0x1c00) == 2048;
                boolean impressionChanged = composer.G(lead) | impressionFlagChanged;
                Object impressionCallback = composer.E();
                if (impressionChanged || impressionCallback == androidx.compose.runtime.r.a_5.a()) {
                    impressionCallback = (Function1) shown -> leadImageImpression(onComponentImpression, lead,
                            (Component) shown);
                    composer.v(impressionCallback);
                }
                // imageProvider is the fifth argument both here and in this method, so its slot
                // bits under 0xe000 are forwarded without shifting, alongside the fixed 0x30.
                LeadImageComponentKt.LeadImage(lead, fillWidth, onLeadClick, (Function1) impressionCallback,
                        imageProvider, null, null, composer, 0 | 0x30 | dirty & 0xe000, 96);
                composer.R();
            } else {
                composer.X(-1387115762);
                // The content lambda is keyed with 232941203 and captures columns, lead, handlers
                // and the full header list, so leadImageHeaderContent sees the same values as this
                // call.
                androidx.compose.foundation.layout.d0.d(null, null, false,
                        p.d(232941203, true,
                                (Function3) (scope, contentComposer, contentChanged) -> leadImageHeaderContent(columns,
                                        lead, onComponentClick, onComponentImpression, imageProvider, components,
                                        (androidx.compose.foundation.layout.e0) scope,
                                        (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                                composer, 54),
                        composer, 3072, 7);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartLeadImageHeader(components, columns, onComponentClick,
                    onComponentImpression, imageProvider, changed, nextComposer, force));
        }
    }

    /**
     * The clicked argument is discarded; the caller always receives lead.
     */
    public static final Unit leadImageClicked(Function1 onComponentClick, Component lead, Component clicked) {
        onComponentClick.invoke(lead);
        return Unit.INSTANCE;
    }

    /**
     * The shown argument is discarded; the caller always receives lead.
     */
    public static final Unit leadImageImpression(Function1 onComponentImpression, Component lead, Component shown) {
        onComponentImpression.invoke(lead);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as leadImageClicked, used by the multi-column header content.
     */
    public static final Unit headerLeadImageClicked(Function1 onComponentClick, Component lead, Component clicked) {
        onComponentClick.invoke(lead);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as leadImageImpression, used by the multi-column header content.
     */
    public static final Unit headerLeadImageImpression(Function1 onComponentImpression, Component lead,
            Component shown) {
        onComponentImpression.invoke(lead);
        return Unit.INSTANCE;
    }
}
