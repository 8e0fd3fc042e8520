/*
 * Adds shop-in-shop items for a ComponentsSection to a q0 scope. addComponentisedSection first
 * adds a label-or-spacer item, then uses either the lead-image layout or a plain grid whose
 * components are chunked into rows of media navigation cards. addLeadImageSections splits the
 * components into a header block and plain rows; addComponentisedAreaHeader renders the header as
 * a lead image alone or as a lead image beside a column of tiles. Every lead image and tile gets a
 * tap callback that passes its own component to onItemTap, and cards in the chunked rows also
 * report impressions to onItemSelected. Spacing comes from SaltTheme page margins and
 * calculateNavigationCardPadding.
 */
package com.renmero.mobile.android.lib.shopinshop.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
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
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard;
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing;
import com.renmero.mobile.android.core.ui.LeadImageComponentKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public abstract class LazyListComponentisedGridKt {

    /**
     * Single shared spacing instance: the grid rows get it through getDefaultCardStyle and
     * componentisedAreaLeadImageRows reads it directly, so changing it alters every media
     * navigation card built here.
     */
    public static final MediaNavigationCardSpacing DefaultCardStyle = new MediaNavigationCardSpacing(0, 0, e3.g(0.0F, 0.0F, 3, null), 3, null);

    /**
     * Only writer of the int remembered in componentisedAreaLeadImageRows; it is reached solely
     * through recordLayoutWidth.
     */
    public static final void setStateValue(o2 state, int value) {
        state.g(value);
    }

    /**
     * Forwards the captured component to onItemTap and ignores it. componentisedAreaLeadImageRows
     * uses it as the first callback given to LeadImage.
     */
    public static final Unit handleTileSelection(Function1 onItemTap, Component component, Component it) {
        onItemTap.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the captured component to onItemSelected and ignores it.
     * componentisedAreaLeadImageRows passes it to LeadImage as the second callback.
     */
    public static final Unit handleTileTap(Function1 onItemSelected, Component component, Component it) {
        onItemSelected.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Writes into the state remembered by componentisedAreaLeadImageRows, so the next
     * getStateValue$stable read sees the latest size. For example, a packed value
     * 0x0000019000000258 stores 600 after the mask and the int cast.
     */
    public static final Unit recordLayoutWidth(o2 state, c0 coordinates) {
        // The lower 32 bits of the packed size hold the measured height.
        setStateValue(state, (int) (coordinates.b() & 0xffffffffL));
        return Unit.INSTANCE;
    }

    /**
     * No-argument tap body for the tiles beside the lead image; it passes the tile that was
     * captured when the lambda was built.
     */
    public static final Unit onTileAction(Function1 onItemTap, Component component) {
        onItemTap.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Splits components into a header block and plain rows. With 12 components and columns 4,
     * headerCount is 5, so the first 5 go to addComponentisedAreaHeader and the other 7 become
     * rows of 4 and 3. components must be non-empty for the header, and columns must be positive
     * because chunked rejects a size below 1.
     */
    public static final void addLeadImageSections(q0 scope, String sectionKey, List components, int columns, Function1 onItemTap, Function1 onItemSelected, Function1 tileInfo) {
        // Three-column layouts lead with three items, four-column layouts with five, others with one.
        int headerCount = 3;
        if (columns != 3) {
            if (columns != 4) {
                headerCount = 1;
            } else {
                headerCount = 5;
            }
        }
        Iterable items = (Iterable) components;
        // take returns all items when fewer than headerCount exist. The header then gets that
        // shorter list while still being told headerCount, so componentisedAreaLeadImageRows lays
        // out only what is there.
        addComponentisedAreaHeader(scope, CollectionsKt.take(items, headerCount), headerCount, onItemTap, onItemSelected, tileInfo);
        // rows is captured by both lambdas below. drop returns an empty list when there are
        // headerCount components or fewer, which leaves zero rows.
        final List rows = CollectionsKt.chunked((Iterable) CollectionsKt.drop(items, headerCount), columns);
        // One entry per chunk: the count given is rows.size(), and the content lambda reads
        // rows.get(index) for whichever index it receives.
        scope.i(rows.size(), null, new Function1() {
            public final Object itemKey(int index) {
                rows.get(index);
                return null;
            }

            @Override
            public Object invoke(Object index) {
                return itemKey(((Number) index).intValue());
            }
        }, p.b(2039820996, true, new Function4() {
            public final void itemContent(e itemsIndexed, int index, androidx.compose.runtime.r composer, int changed) {
                int dirty;
                // dirty starts from changed. When its low bits are clear it gains 4 or 2 from
                // composer.W(itemsIndexed); when bits 0x30 are clear it gains 32 or 16 from
                // composer.c(index). For example, changed 0 with both checks false gives 2 | 16 =
                // 18, and 18 & 0x93 = 18 is not 146, so the first argument to composer.r is true.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.W(itemsIndexed) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.c(index) ? 32 : 16;
                }
                if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
                    if (t.j()) {
                        t.m(2039820996, dirty, -1,
                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    // index must stay below rows.size(), the count passed to scope.i, or get
                    // throws.
                    List rowItems = (List) rows.get(index);
                    composer.X(1746041097);
                    androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                    SaltTheme saltTheme = SaltTheme.INSTANCE;
                    SaltSpacing spacing = saltTheme.getSpacing(composer, 6);
                    int spacingFlags = SaltSpacing.STABILITY_FLAG;
                    float startPadding = spacing.getPageMargins(composer, spacingFlags);
                    float endPadding = saltTheme.getSpacing(composer, 6).getPageMargins(composer, spacingFlags);
                    float topPadding;
                    // topPadding is 0 for the first row and navigationCardPadding for each later
                    // row, the same value given to k.a.r for the space between cards in the row.
                    if (index != 0) {
                        composer.X(-220765240);
                        topPadding = LazyListComponentisedGridKt.navigationCardPadding(composer, 0);
                        composer.R();
                    } else {
                        composer.X(-220763990);
                        composer.R();
                        topPadding = androidx.compose.ui.unit.h.g(0.0F);
                    }
                    androidx.compose.ui.r rowModifier = e2.a(a4.h(e3.q(modifierCompanion, startPadding, topPadding, endPadding, 0.0F, 8, null), 0.0F, 1, null), g2.Max);
                    z0 measurePolicy = t3.b(k.a.r(LazyListComponentisedGridKt.navigationCardPadding(composer, 0)), c.a_5.l(), composer, 0);
                    int currentCompositeKeyHash = Long.hashCode(m.b(composer, 0));
                    f0 currentComposer = composer.t();
                    androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, rowModifier);
                    androidx.compose.ui.node.t.a nodeComposer = androidx.compose.ui.node.t.P0;
                    Function0 factory = nodeComposer.k();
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
                    b6.g(updater, measurePolicy, nodeComposer.m());
                    b6.g(updater, currentComposer, nodeComposer.o());
                    b6.g(updater, currentCompositeKeyHash, nodeComposer.l());
                    b6.f(updater, nodeComposer.j());
                    b6.g(updater, materialized, nodeComposer.n());
                    x3 rowScope = x3.a_5;
                    composer.X(1136953501);
                    // Cards follow rowItems order; a last chunk shorter than columns simply yields
                    // fewer cards in that row.
                    for (Component tile : (List<Component>) rowItems) {
                        // tileInfo maps the tile to its ComponentImage; a null result leaves an
                        // empty image URL and a null content description.
                        ComponentImage image = (ComponentImage) tileInfo.invoke(tile);
                        androidx.compose.ui.r taggedModifier = v6.a(a4.d(androidx.compose.ui.r.M0, 0.0F, 1, null),
                                "media_navigation_" + tile.getId());
                        // For example, sectionKey home and analytics key a7 give
                        // sis_impression_tile_home_a7. Tiles in one section that share an
                        // analytics key share an impression key.
                        String impressionKey = "sis_impression_tile_" + sectionKey + "_" + tile.getAnalyticsKey();
                        // A new ItemSemanticsConsumer replaces the stored object when
                        // composer.W(onItemSelected) or composer.G(tile) is true, or when
                        // composer.E() returns the r.a_5.a() value. Checking tile rebuilds the
                        // impression callback whenever the tile at this position changes.
                        boolean impressionChanged = composer.W(onItemSelected) | composer.G(tile);
                        Object onImpression = composer.E();
                        if (impressionChanged || onImpression == androidx.compose.runtime.r.a_5.a()) {
                            onImpression = new ItemSemanticsConsumer(onItemSelected, tile);
                            composer.v(onImpression);
                        }
                        // Only cards in the chunked rows carry impressionFast; the tiles beside
                        // the lead image in componentisedAreaLeadImageRows get none.
                        androidx.compose.ui.r tileModifier = w3.c(rowScope, androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(taggedModifier, impressionKey, 0L, 0.01F, (Function1) onImpression)), 1.0F,
                                false, 2, null);
                        MediaNavigationCardSpacing cardStyle = LazyListComponentisedGridKt.getDefaultCardStyle();
                        String imageUrl;
                        // The assignment inside the condition takes the URL from getUrl, and the
                        // fallback to an empty string covers both a null image and a null URL.
                        if (image == null || (imageUrl = image.getUrl()) == null) {
                            imageUrl = "";
                        }
                        String contentDescription = image != null ? image.getAltText() : null;
                        MediaCardImage mediaCard = new MediaCardImage(imageUrl, contentDescription, null);
                        String title = tile.getLabel();
                        String subtitle = tile.getHeadline();
                        MediaCardContent content = new MediaCardContent(mediaCard, title, subtitle, true);
                        // The tap wrapper follows the same rebuild rule, keyed on onItemTap and
                        // tile, so a changed tile gets a fresh ItemClickAction bound to it.
                        boolean tapChanged = composer.W(onItemTap) | composer.G(tile);
                        Object onTap = composer.E();
                        if (tapChanged || onTap == androidx.compose.runtime.r.a_5.a()) {
                            onTap = new ItemClickAction(onItemTap, tile);
                            composer.v(onTap);
                        }
                        MediaNavigationCard.mediaNavigationCard(tileModifier, content, cardStyle, null,
                                (Function0) onTap, composer, MediaCardContent.VERSION << 3 | 0 << 6, 8);
                    }
                    // Pairs with composer.X(1136953501), the row's composer.J() and
                    // composer.X(1746041097), in reverse order; adding or removing one side of any
                    // pair must be matched.
                    composer.R();
                    composer.x();
                    composer.R();
                    if (t.j()) {
                        t.l();
                    }
                    return;
                }
                composer.N();
            }

            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
                itemContent((e) itemScope, ((Number) index).intValue(), (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Adds a label item, then picks a path by layout. LEAD_IMAGE goes to addLeadImageSections and
     * every other layout goes to addComponentisedArea, which also appends a trailing
     * componentisedAreaLayout item. Both paths take the column count from mapper.toLayoutId, use
     * the section id as sectionKey in impression keys, and resolve images through
     * mapper.toUiModel.
     */
    public static final void addComponentisedSection(q0 scope, ComponentsSection componentisedSection, ShopInShopUiMapper mapper, h3 columnScope,
            Function1 onItemTap, Function1 onItemSelected) {
        // componentisedGridSections shows the section label, or the padding-sized d4.a when the
        // label is null or empty, through componentLabelOrSpacer.
        q0.e(scope, null, null,
                p.b(378784823, true,
                (Function3) (itemScope, composer, changed) -> componentisedGridSections(componentisedSection, columnScope, (e) itemScope,
                (androidx.compose.runtime.r) composer, (Integer) changed)), 3, null);
        if (componentisedSection.getLayout() == ComponentLayout.LEAD_IMAGE) {
            addLeadImageSections(scope, componentisedSection.getId(), componentisedSection.getComponents(), mapper.toLayoutId(componentisedSection.getLayout()), onItemTap, onItemSelected,
                    (Function1) component -> getLeadImageTileInfo(mapper, (Component) component));
            return;
        }
        addComponentisedArea(scope, componentisedSection.getId(), componentisedSection.getComponents(), mapper.toLayoutId(componentisedSection.getLayout()), columnScope, onItemTap, onItemSelected,
                (Function1) component -> getTileInfo(mapper, (Component) component));
    }

    /**
     * Header used when headerCount is 1: one LeadImage for the first component, with page margins
     * from SaltTheme on both sides and calculateNavigationCardPadding in the last padding slot.
     * Taps go to onItemTap and the second callback goes to onItemSelected; onImageState is the
     * caller's tileInfo, passed straight through.
     */
    public static Unit componentisedAreaLeadImageHeader(Component component, Function1 onItemTap, Function1 onItemSelected,
            Function1 onImageState, e itemScope, androidx.compose.runtime.r composer, int changed) {
        // changed 0 makes the first argument to composer.r true, while changed 16 makes it false;
        // when the check fails, only composer.N() runs.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-719891269, changed, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.componentisedAreaLeadImageHeader.<anonymous> (LazyListComponentisedGrid.kt:156)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            SaltSpacing spacing = saltTheme.getSpacing(composer, 6);
            int spacingFlags = SaltSpacing.STABILITY_FLAG;
            androidx.compose.ui.r headerModifier = a4.h(e3.q(modifierCompanion, spacing.getPageMargins(composer, spacingFlags), 0.0F, saltTheme.getSpacing(composer, 6).getPageMargins(composer, spacingFlags), calculateNavigationCardPadding(composer, 0), 2, null),
                    0.0F, 1, null);
            // Each callback is rebuilt only when its target function or component is flagged, or
            // when nothing is stored, so LeadImage otherwise gets the same lambda instances.
            boolean tapChanged = composer.W(onItemTap) | composer.G(component);
            Object onTap = composer.E();
            if (tapChanged || onTap == androidx.compose.runtime.r.a_5.a()) {
                onTap = (Function1) it -> handleLeadImageTap(onItemTap, component, (Component) it);
                composer.v(onTap);
            }
            Function1 onTapCallback = (Function1) onTap;
            boolean selectChanged = composer.W(onItemSelected) | composer.G(component);
            Object onSelect = composer.E();
            if (selectChanged || onSelect == androidx.compose.runtime.r.a_5.a()) {
                onSelect = (Function1) it -> handleLeadImageSelection(onItemSelected, component, (Component) it);
                composer.v(onSelect);
            }
            LeadImageComponentKt.LeadImage(component, headerModifier, onTapCallback, (Function1) onSelect, onImageState, null, null, composer,
                    0, 96);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry registered by componentLabelOrSpacer. It runs componentLabelOrSpacer again
     * with the original label and padding and with changed | 1 through w3.a; force is not read.
     */
    public static Unit recomposeLabelOrSpacer(String label, h3 padding, int changed, androidx.compose.runtime.r composer, int force) {
        componentLabelOrSpacer(label, padding, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Header used for headerCount 3 or 5: the first component is a LeadImage with factor 2.0F,
     * beside a column of the remaining tiles chunked into rows of columnWeightP cards. With
     * columnWeight 5 and five components, the four other tiles form two rows of two; with
     * columnWeight 3 and three components, they form two rows of one. A single component leaves
     * the column empty.
     */
    public static Unit componentisedAreaLeadImageRows(int columnWeight, Component component, Function1 onItemTap,
            Function1 onItemSelected, Function1 onImageState, List list, e itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1188458500, changed, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.componentisedAreaLeadImageHeader.<anonymous> (LazyListComponentisedGrid.kt:172)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            c.a alignment = c.a_5;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int currentCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 currentComposer = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeComposer = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeComposer.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(composer);
            b6.g(boxUpdater, boxMeasurePolicy, nodeComposer.m());
            b6.g(boxUpdater, currentComposer, nodeComposer.o());
            b6.g(boxUpdater, currentCompositeKeyHash, nodeComposer.l());
            b6.f(boxUpdater, nodeComposer.j());
            b6.g(boxUpdater, materialized, nodeComposer.n());
            z boxScope = z.a;
            // cardPadding is read once and reused for the row, the column and every tile row
            // inside the column.
            float cardPadding = calculateNavigationCardPadding(composer, 0);
            // Any columnWeight other than 5 gives 1.0F. The value also serves as the chunk size
            // below through the int cast, so it must stay a whole positive number.
            float columnWeightP = columnWeight == 5 ? 2.0F : 1.0F;
            // Created once with 0 and kept afterwards. recordLayoutWidth writes into it and the
            // lead image modifier reads it, so until the column has reported a size, the value
            // read is the initial 0.
            Object rememberedState = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (rememberedState == composerCompanion.a()) {
                rememberedState = b5.a(0);
                composer.v(rememberedState);
            }
            o2 rememberedWidth = (o2) rememberedState;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            SaltSpacing spacing = saltTheme.getSpacing(composer, 6);
            int spacingFlags = SaltSpacing.STABILITY_FLAG;
            // Uses the same getPageMargins values on both sides as the grid rows, with
            // calculateNavigationCardPadding in the last slot, as in
            // componentisedAreaLeadImageHeader.
            androidx.compose.ui.r imageModifier = e3.q(modifierCompanion, spacing.getPageMargins(composer, spacingFlags), 0.0F, saltTheme.getSpacing(composer, 6).getPageMargins(composer, spacingFlags), calculateNavigationCardPadding(composer, 0), 2, null);
            c.c_2 verticalAlignment = alignment.i();
            k arrangement = k.a;
            z0 rowMeasurePolicy = t3.b(arrangement.r(cardPadding), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 locals = composer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, imageModifier);
            Function0 rowFactory = nodeComposer.k();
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
            b6.g(rowUpdater, rowMeasurePolicy, nodeComposer.m());
            b6.g(rowUpdater, locals, nodeComposer.o());
            b6.g(rowUpdater, rowKeyHash, nodeComposer.l());
            b6.f(rowUpdater, nodeComposer.j());
            b6.g(rowUpdater, rowMaterialized, nodeComposer.n());
            x3 rowScope = x3.a_5;
            // The lead image takes the height measured for the neighbouring column of tiles.
            androidx.compose.ui.r leadImageModifier = a4.i(w3.c(rowScope, modifierCompanion, 2.0F, false, 2, null),
                    androidx.compose.ui.unit.h.d(((androidx.compose.ui.unit.d) composer.p(y4.P())).O1(getStateValue$stable(rememberedWidth))).l());
            androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
            // Here onItemTap is reached through handleTileSelection and onItemSelected through
            // handleTileTap; both drop their argument and pass component.
            boolean tapChanged = composer.W(onItemTap) | composer.G(component);
            Object onTap = composer.E();
            if (tapChanged || onTap == composerCompanion.a()) {
                onTap = (Function1) it -> handleTileSelection(onItemTap, component, (Component) it);
                composer.v(onTap);
            }
            Function1 onTapCallback = (Function1) onTap;
            boolean selectChanged = composer.W(onItemSelected) | composer.G(component);
            Object onSelect = composer.E();
            if (selectChanged || onSelect == composerCompanion.a()) {
                onSelect = (Function1) it -> handleTileTap(onItemSelected, component, (Component) it);
                composer.v(onSelect);
            }
            // contentScale from layout.k.a_5.a() is passed only here; the LeadImage call in
            // componentisedAreaLeadImageHeader passes null in that position.
            LeadImageComponentKt.LeadImage(component, leadImageModifier, onTapCallback, (Function1) onSelect, onImageState, contentScale, null, composer,
                    0x30000 | 0, 64);
            // The tile column gets factor columnWeightP against the lead image's 2.0F. With
            // columnWeight 5 the two factors are equal; with 3, the lead image's factor is twice
            // the column's.
            androidx.compose.ui.r imageModifierFaced = e2.a(w3.c(rowScope, modifierCompanion, columnWeightP, false, 2, null), g2.Min);
            // Built once with no change check, because it captures only rememberedWidth, which is
            // itself created once.
            Object sizeCallback = composer.E();
            if (sizeCallback == composerCompanion.a()) {
                sizeCallback = (Function1) coordinates -> recordLayoutWidth(rememberedWidth, (c0) coordinates);
                composer.v(sizeCallback);
            }
            androidx.compose.ui.r imageModifierMeasured = o1.a(imageModifierFaced, (Function1) sizeCallback);
            z0 columnMeasurePolicy = g0.a(arrangement.r(cardPadding), alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, imageModifierMeasured);
            Function0 columnFactory = nodeComposer.k();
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
            b6.g(columnUpdater, columnMeasurePolicy, nodeComposer.m());
            b6.g(columnUpdater, columnLocals, nodeComposer.o());
            b6.g(columnUpdater, columnKeyHash, nodeComposer.l());
            b6.f(columnUpdater, nodeComposer.j());
            b6.g(columnUpdater, columnMaterialized, nodeComposer.n());
            k0 columnScope = k0.a_5;
            composer.X(1835696293);
            // drop(list, 1) skips the lead component. For example, list [L, A, B, C, D] with chunk
            // size 2 gives the rows [A, B] and [C, D].
            for (List items : (List<List>) CollectionsKt.chunked((Iterable) CollectionsKt.drop((Iterable) list, 1), (int) columnWeightP)) {
                // Each tile row uses the same g2.Max and cardPadding setup as the grid rows built
                // by addComponentisedArea.
                androidx.compose.ui.r rowModifier = e2.a(androidx.compose.ui.r.M0, g2.Max);
                z0 tileRowMeasurePolicy = t3.b(k.a.r(cardPadding), c.a_5.l(), composer, 0);
                int tileRowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 localCompositionProvider = composer.t();
                androidx.compose.ui.r targetModifier = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a tileRowNodeComposer = androidx.compose.ui.node.t.P0;
                Function0 tileRowFactory = tileRowNodeComposer.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(tileRowFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r tileRowUpdater = b6.c(composer);
                b6.g(tileRowUpdater, tileRowMeasurePolicy, tileRowNodeComposer.m());
                b6.g(tileRowUpdater, localCompositionProvider, tileRowNodeComposer.o());
                b6.g(tileRowUpdater, tileRowKeyHash, tileRowNodeComposer.l());
                b6.f(tileRowUpdater, tileRowNodeComposer.j());
                b6.g(tileRowUpdater, targetModifier, tileRowNodeComposer.n());
                x3 tileRowScope = x3.a_5;
                composer.X(-755229726);
                for (Component tile2 : (List<Component>) items) {
                    // onImageState is the tileInfo given to addLeadImageSections, so these tiles
                    // resolve images through the same mapper lookup as the chunked rows; a missing
                    // image or URL again yields an empty URL.
                    ComponentImage image = (ComponentImage) onImageState.invoke(tile2);
                    androidx.compose.ui.r tileModifier2 = w3.c(tileRowScope, androidx.compose.ui.r.M0, 1.0F, false, 2, null);
                    // These tiles are tagged with media_navigation_ plus the id, but unlike the
                    // rows added by addLeadImageSections they carry no impression modifier.
                    androidx.compose.ui.r taggedModifier = v6.a(a4.d(tileModifier2, 0.0F, 1, null), "media_navigation_" + tile2.getId());
                    MediaNavigationCardSpacing cardStyle = LazyListComponentisedGridKt.DefaultCardStyle;
                    String imageUrl = image != null ? image.getUrl() : null;
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    String contentDescription = image != null ? image.getAltText() : null;
                    MediaCardContent childItemContent = new MediaCardContent(new MediaCardImage(imageUrl, contentDescription, null),
                            tile2.getLabel(), tile2.getHeadline(), true);
                    // Tap lambdas are rebuilt when onItemTap or tile2 is flagged, so each tile's
                    // lambda captures its own component.
                    boolean tileTapChanged = composer.W(onItemTap) | composer.G(tile2);
                    Object onTileTap = composer.E();
                    if (tileTapChanged || onTileTap == androidx.compose.runtime.r.a_5.a()) {
                        onTileTap = (Function0) () -> onTileAction(onItemTap, tile2);
                        composer.v(onTileTap);
                    }
                    MediaNavigationCard.mediaNavigationCard(taggedModifier, childItemContent, cardStyle, null,
                            (Function0) onTileTap, composer, MediaCardContent.VERSION << 3 | 0 << 6, 8);
                }
                // Pairs with composer.X(-755229726) and the tile row's composer.J(). The four
                // calls after the loop unwind composer.X(1835696293) and then the column, row and
                // box, in reverse order of opening.
                composer.R();
                composer.x();
            }
            composer.R();
            composer.x();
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

    /**
     * Content of the trailing item that addComponentisedArea appends after its rows. The size
     * given to d4.a comes from columnScope.a() of the caller's h3, not from the theme.
     */
    public static Unit componentisedAreaLayout(h3 columnScope, e itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-810741784, changed, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.componentisedAreaLayout.<anonymous> (LazyListComponentisedGrid.kt:288)");
            }
            d4.a(a4.i(androidx.compose.ui.r.M0, columnScope.a()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * tileInfo for addComponentisedArea: the mapper's ComponentImage for the component, which the
     * callers allow to be null.
     */
    public static ComponentImage getTileInfo(ShopInShopUiMapper shopInShopUiMapper, Component component) {
        return shopInShopUiMapper.toUiModel(component);
    }

    /**
     * tileInfo for addLeadImageSections. It does the same lookup as getTileInfo, so both layouts
     * resolve images the same way.
     */
    public static ComponentImage getLeadImageTileInfo(ShopInShopUiMapper shopInShopUiMapper, Component component) {
        return shopInShopUiMapper.toUiModel(component);
    }

    /**
     * Restart entry registered by componentLabel. It runs componentLabel again with the captured
     * label and padding and with changed | 1 through w3.a; force is not read.
     */
    public static Unit recomposeLabel(String label, h3 padding, int changed, androidx.compose.runtime.r composer, int force) {
        componentLabel(label, padding, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body of the label item added by addComponentisedSection. It passes 0 as changed, so
     * componentLabelOrSpacer works out its own dirty bits from label and columnScope.
     */
    public static Unit componentisedGridSections(ComponentsSection componentsSection, h3 columnScope, e itemScope,
            androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(378784823, changed, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.componentisedGridSections.<anonymous> (LazyListComponentisedGrid.kt:55)");
            }
            componentLabelOrSpacer(componentsSection.getLabel(), columnScope, composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows label in the theme's label typography, with the padding from padding, alignment from
     * v.a.b() and the semantics block from applyLabelSemantics. With changed 0, label flagged and
     * padding not, dirty is 4 | 16 = 20; 20 & 0x13 = 16 is not 18, so the body runs and sd.h gets
     * dirty & 0xe = 4.
     */
    public static final void componentLabel(String label, h3 padding, androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r composed = composer.h(492606461);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composed.W(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composed.W(padding) ? 32 : 16;
        }
        if (composed.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(492606461, dirty, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentLabel (LazyListComponentisedGrid.kt:315)");
            }
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composed, 6).getLabel();
            int textAlign = v.a.b();
            androidx.compose.ui.r paddedModifier = e3.l(androidx.compose.ui.r.M0, padding);
            // The semantics lambda captures nothing, so it is created only when nothing is stored
            // yet.
            Object semanticsBlock = composed.E();
            if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> applyLabelSemantics((j1) receiver);
                composed.v(semanticsBlock);
            }
            sd.h(label, a0.d(paddedModifier, false, (Function1) semanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, textAlign,
                    false, 0, 0, null, textStyle, composed, dirty & 0xe, 384, 126972);
            if (t.j()) {
                t.l();
            }
        } else {
            composed.N();
        }
        // The registered lambda captures label, padding and the original changed rather than
        // dirty, so a restart works out dirty from scratch.
        s4 scopeUpdateScope = composed.l();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((restartComposer, force) -> recomposeLabel(label, padding, changed, restartComposer, (Integer) force));
        }
    }

    public static final Unit applyLabelSemantics(j1 semantics) {
        f1.u(semantics);
        return Unit.INSTANCE;
    }

    /**
     * A non-empty label goes to componentLabel; a null or empty label emits d4.a sized by
     * calculateNavigationCardPadding. A label of only spaces has a length above 0 and takes the
     * label branch.
     */
    public static final void componentLabelOrSpacer(String label, h3 padding, androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r composed = composer.h(-1096387186);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composed.W(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composed.W(padding) ? 32 : 16;
        }
        if (composed.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1096387186, dirty, -1,
                        "com.renmero.mobile.android.lib.shopinshop.ui.ComponentLabelOrSpacer (LazyListComponentisedGrid.kt:303)");
            }
            if (label != null && label.length() != 0) {
                composed.X(755834943);
                // dirty & 0x7e keeps the bits worked out for label and padding and clears bit 0;
                // for example, dirty 21 becomes 20.
                componentLabel(label, padding, composed, dirty & 0x7e);
                composed.R();
            } else {
                composed.X(755746624);
                d4.a(a4.i(androidx.compose.ui.r.M0, calculateNavigationCardPadding(composed, 0)), composed, 0);
                composed.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composed.N();
        }
        s4 scopeUpdateScope = composed.l();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((restartComposer, force) -> recomposeLabelOrSpacer(label, padding, changed, restartComposer, (Integer) force));
        }
    }

    /**
     * Thin wrapper over calculateNavigationCardPadding; the grid row lambdas call it for both the
     * top padding and the space between cards.
     */
    public static final float navigationCardPadding(androidx.compose.runtime.r composer, int changed) {
        return calculateNavigationCardPadding(composer, changed);
    }

    public static final MediaNavigationCardSpacing getDefaultCardStyle() {
        return DefaultCardStyle;
    }

    /**
     * Phones get the compact card spacing and other devices the expanded one. Each branch sits in
     * its own composer.X and composer.R pair, and the two calls must stay balanced.
     */
    public static final float calculateNavigationCardPadding(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-1401438867, changed, -1,
                    "com.renmero.mobile.android.lib.shopinshop.ui.calculateNavigationCardPadding (LazyListComponentisedGrid.kt:294)");
        }
        float padding;
        if (DeviceSizeQualifierKt.isPhone(composer, 0)) {
            composer.X(1836982483);
            padding = SaltTheme.INSTANCE.getSpacing(composer, 6).getCardSpacingCompact();
            composer.R();
        } else {
            composer.X(1836983667);
            padding = SaltTheme.INSTANCE.getSpacing(composer, 6).getCardSpacingExpanded();
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return padding;
    }

    /**
     * Plain grid: components are chunked into rows of columns cards, then one trailing
     * componentisedAreaLayout item is added. For example, 7 components with columns 3 give rows of
     * 3, 3 and 1. An empty list gives zero rows but still adds the trailing item, and columns must
     * be positive for chunked.
     */
    public static final void addComponentisedArea(q0 scope, String sectionKey, List components, int columns, h3 columnScope, Function1 onItemTap, Function1 onItemSelected, Function1 tileInfo) {
        final List componentRows = CollectionsKt.chunked((Iterable) components, columns);
        scope.i(componentRows.size(), null, new Function1() {
            public final Object itemKey(int index) {
                componentRows.get(index);
                return null;
            }

            @Override
            public Object invoke(Object index) {
                return itemKey(((Number) index).intValue());
            }
        }, p.b(2039820996, true, new Function4() {
            public final void itemContent(e itemsIndexed, int index, androidx.compose.runtime.r composer, int changed) {
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.W(itemsIndexed) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.c(index) ? 32 : 16;
                }
                if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
                    if (t.j()) {
                        t.m(2039820996, dirty, -1,
                                "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
                    }
                    List rowItems = (List) componentRows.get(index);
                    composer.X(-1970272878);
                    androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                    SaltTheme saltTheme = SaltTheme.INSTANCE;
                    SaltSpacing spacing = saltTheme.getSpacing(composer, 6);
                    int spacingFlags = SaltSpacing.STABILITY_FLAG;
                    float startPadding = spacing.getPageMargins(composer, spacingFlags);
                    float endPadding = saltTheme.getSpacing(composer, 6).getPageMargins(composer, spacingFlags);
                    float topPadding;
                    if (index != 0) {
                        composer.X(-1449025012);
                        topPadding = LazyListComponentisedGridKt.navigationCardPadding(composer, 0);
                        composer.R();
                    } else {
                        composer.X(-1449023762);
                        composer.R();
                        topPadding = androidx.compose.ui.unit.h.g(0.0F);
                    }
                    androidx.compose.ui.r rowModifier = e2.a(a4.h(e3.q(modifierCompanion, startPadding, topPadding, endPadding, 0.0F, 8, null), 0.0F, 1, null), g2.Max);
                    z0 measurePolicy = t3.b(k.a.r(LazyListComponentisedGridKt.navigationCardPadding(composer, 0)), c.a_5.l(), composer, 0);
                    int currentCompositeKeyHash = Long.hashCode(m.b(composer, 0));
                    f0 currentComposer = composer.t();
                    androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, rowModifier);
                    androidx.compose.ui.node.t.a nodeComposer = androidx.compose.ui.node.t.P0;
                    Function0 factory = nodeComposer.k();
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
                    b6.g(updater, measurePolicy, nodeComposer.m());
                    b6.g(updater, currentComposer, nodeComposer.o());
                    b6.g(updater, currentCompositeKeyHash, nodeComposer.l());
                    b6.f(updater, nodeComposer.j());
                    b6.g(updater, materialized, nodeComposer.n());
                    x3 rowScope = x3.a_5;
                    composer.X(742006332);
                    for (Component tile : (List<Component>) rowItems) {
                        ComponentImage image = (ComponentImage) tileInfo.invoke(tile);
                        // The test tag here comes from
                        // MediaNavigationKeys.getMediaNavigationKey(id), whereas
                        // addLeadImageSections joins media_navigation_ and the id itself.
                        androidx.compose.ui.r taggedModifier = v6.a(a4.d(androidx.compose.ui.r.M0, 0.0F, 1, null), MediaNavigationKeys.INSTANCE.getMediaNavigationKey(tile.getId()));
                        // Uses the same key format as the lead-image rows, so a given section id
                        // and analytics key give the same impression key on either path.
                        String impressionKey = "sis_impression_tile_" + sectionKey + "_" + tile.getAnalyticsKey();
                        boolean impressionChanged = composer.W(onItemSelected) | composer.G(tile);
                        Object onImpression = composer.E();
                        if (impressionChanged || onImpression == androidx.compose.runtime.r.a_5.a()) {
                            // ItemConsumer ignores its argument and reports the captured tile, as
                            // ItemSemanticsConsumer does on the lead-image path.
                            onImpression = new ItemConsumer(onItemSelected, tile);
                            composer.v(onImpression);
                        }
                        androidx.compose.ui.r tileModifier = w3.c(rowScope, androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(taggedModifier, impressionKey, 0L, 0.01F, (Function1) onImpression)), 1.0F,
                                false, 2, null);
                        MediaNavigationCardSpacing cardStyle = LazyListComponentisedGridKt.getDefaultCardStyle();
                        String imageUrl = image != null ? image.getUrl() : null;
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        MediaCardContent cardContent = new MediaCardContent(new MediaCardImage(imageUrl, image != null ? image.getAltText() : null, null),
                                tile.getLabel(), tile.getHeadline(), true);
                        boolean tapChanged = composer.W(onItemTap) | composer.G(tile);
                        Object onTap = composer.E();
                        if (tapChanged || onTap == androidx.compose.runtime.r.a_5.a()) {
                            // ItemAction is the no-argument wrapper on this path; ItemClickAction
                            // plays the same part in addLeadImageSections.
                            onTap = new ItemAction(onItemTap, tile);
                            composer.v(onTap);
                        }
                        MediaNavigationCard.mediaNavigationCard(tileModifier, cardContent, cardStyle, null,
                                (Function0) onTap, composer, MediaCardContent.VERSION << 3 | 0 << 6, 8);
                    }
                    // Unwinds composer.X(742006332), the row's composer.J() and
                    // composer.X(-1970272878), in reverse order of opening.
                    composer.R();
                    composer.x();
                    composer.R();
                    if (t.j()) {
                        t.l();
                    }
                    return;
                }
                composer.N();
            }

            @Override
            public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
                itemContent((e) itemScope, ((Number) index).intValue(), (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        // Added after all the rows; its content reads columnScope.a() each time
        // componentisedAreaLayout runs.
        q0.e(scope, null, null,
                p.b(-810741784, true,
                (Function3) (itemScope, composer, changed) -> componentisedAreaLayout(columnScope, (e) itemScope, (androidx.compose.runtime.r) composer, (Integer) changed)),
                3, null);
    }

    /**
     * Picks the header layout from columns. A value of 1 gives componentisedAreaLeadImageHeader
     * for the first component only; any other value gives componentisedAreaLeadImageRows with the
     * whole list. CollectionsKt.first throws NoSuchElementException on an empty list, so list
     * needs at least one component when this is called.
     */
    public static final void addComponentisedAreaHeader(q0 scope, List list, int columns, Function1 onItemTap, Function1 onItemSelected, Function1 tileInfo) {
        Component parentComponent = (Component) CollectionsKt.first(list);
        if (columns == 1) {
            q0.e(scope, null, null,
                    p.b(-719891269, true,
                    (Function3) (itemScope, composer, changed) -> componentisedAreaLeadImageHeader(parentComponent, onItemTap, onItemSelected, tileInfo, (e) itemScope,
                    (androidx.compose.runtime.r) composer, (Integer) changed)), 3, null);
            return;
        }
        q0.e(scope, null, null,
                p.b(1188458500, true,
                (Function3) (itemScope, composer, changed) -> componentisedAreaLeadImageRows(columns, parentComponent, onItemTap, onItemSelected, tileInfo, list, (e) itemScope,
                (androidx.compose.runtime.r) composer, (Integer) changed)), 3, null);
    }

    /**
     * Tap callback for componentisedAreaLeadImageHeader; it passes the captured component to
     * onItemTap and ignores it.
     */
    public static final Unit handleLeadImageTap(Function1 onItemTap, Component component, Component it) {
        onItemTap.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Second LeadImage callback for componentisedAreaLeadImageHeader; it passes the captured
     * component to onItemSelected and ignores it.
     */
    public static final Unit handleLeadImageSelection(Function1 onItemSelected, Component component, Component it) {
        onItemSelected.invoke(component);
        return Unit.INSTANCE;
    }

    /**
     * Reads the int that setStateValue writes. componentisedAreaLeadImageRows calls it while
     * building the lead image modifier, after the state has been created.
     */
    public static final int getStateValue$stable(o2 state) {
        return state.d();
    }
}
