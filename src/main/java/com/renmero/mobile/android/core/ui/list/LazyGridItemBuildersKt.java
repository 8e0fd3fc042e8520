/*
 * Arranges a flat list of items into rows of columnsCount cells, in three forms: inside a lazy
 * list (one lazy item per row, with an optional header row above it), inside a lazy grid (one
 * full-line item per row), or as a plain non-lazy column of rows (itemsGrid). All three paths end
 * in rowOfItems. It takes the slice rowIndex*columnsCount up to the next row's start, pads a short
 * last row, and wraps each cell in the modifier that buildModifier returns. Rows coordinate their
 * heights through a per-row int state: cells report their measured height into it through
 * trackMaxHeight or updateMaxHeight, and it only ever grows. A MaxByOthersInRow cell then takes
 * the larger of its height resource and that value. The $changed and $default ints hold bit slots
 * for each parameter, and several call sites repack those slots when they forward them.
 */
package com.renmero.mobile.android.core.ui.list;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.grid.b0;
import androidx.compose.foundation.lazy.grid.y0;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.saveable.f;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import app.core.si;
import app.core.tk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

public abstract class LazyGridItemBuildersKt {
    /**
     * Placement callback for cells that are not MaxByOthersInRow, attached by buildModifier only
     * when the row holds a MaxByOthersInRow cell; its body is identical to updateMaxHeight.
     */
    public static final Unit trackMaxHeight(q2 maxHeightState, c0 coordinates) {
        // The low 32 bits of the packed size hold the height
        int height = (int) (coordinates.b() & 0xffffffffL);
        // Raise-only: a cell that later measures shorter never lowers the stored value, so the row
        // state tracks the tallest height seen since it was created.
        if (height > ((Number) maxHeightState.getValue()).intValue()) {
            maxHeightState.setValue(height);
        }
        return Unit.INSTANCE;
    }

    // Works out for one row whether its cells share a height and whether any cell takes its height from a resource
    public static final Pair heightLimitParams(int columnsCount, int rowIndex, Function3 heightSpecFor, List items,
            androidx.compose.runtime.r $composer, int $changed) {
        // The t.m call here is matched by t.l before the return, and both run only when t.j() is
        // true; any new exit path must keep that pairing.
        if (t.j()) {
            t.m(-861971471, $changed, -1,
                    "com.renmero.mobile.android.core.ui.list.heightLimitParams (LazyGridItemBuilders.kt:247)");
        }
        // The returned Pair is (containsMaxByParentHeight, containsMaxByHeightResource); a
        // one-column row keeps these starting values and yields (true, false).
        boolean containsMaxByHeightResource = false;
        boolean containsMaxByParentHeight = true;
        // With a single column there are no siblings to match, and buildModifier also requires
        // columnsCount > 1 before it sizes a cell from the shared state.
        if (columnsCount == 1) {
            // Each branch in this method pairs a $composer.X call with a $composer.R call; a new
            // branch needs the same pairing.
            $composer.X(617625293);
            $composer.R();
        } else {
            $composer.X(608111890);
            // Multi-column rows start with both flags false and only the cells actually present
            // can set them.
            containsMaxByParentHeight = false;
            containsMaxByHeightResource = false;
            for (int column = 0; column < columnsCount; column++) {
                // Cell index in the flat list; with columnsCount 3 and rowIndex 1 the row covers
                // indices 3, 4 and 5.
                int index = rowIndex * columnsCount + column;
                // Indices past the end belong to the short last row: with 5 items, index 5 is
                // skipped and leaves both flags as they were.
                if (index < items.size()) {
                    $composer.X(617859715);
                    // heightSpecFor gets the same (index, rowIndex, item) triple here as it gets
                    // in rowOfItems, so both passes see the same spec for a cell.
                    RowHeightSpec spec = (RowHeightSpec) heightSpecFor.invoke(index, rowIndex, items.get(index));
                    // Only two outcomes occur: 2 for MaxByOthersInRow, and 0 for every other spec,
                    // Default included.
                    int specType = spec instanceof RowHeightSpec.MaxByOthersInRow ? 2 : 0;
                    if (specType != 0 && specType != 1) {
                        if (specType != 2) {
                            $composer.X(574120287);
                            $composer.R();
                            si.a();
                            return null;
                        }
                        $composer.X(618153223);
                        // A MaxByOthersInRow cell also sets the first flag when h.f, comparing its
                        // resolved height resource with h.g(0.0F), gives a positive result.
                        if (h.f(e.b(((RowHeightSpec.MaxByOthersInRow) spec).getHeightResource(), $composer, 0),
                                h.g(0.0F)) > 0) {
                            containsMaxByParentHeight = true;
                        }
                        $composer.R();
                        // Any MaxByOthersInRow cell in range sets the resource flag, whatever its
                        // resource resolves to; buildModifier uses this flag to decide whether the
                        // other cells report their heights.
                        containsMaxByHeightResource = true;
                    } else {
                        $composer.X(618025069);
                        $composer.R();
                        // A non-MaxByOthersInRow cell sets the first flag. Example: specs Default
                        // and MaxByOthersInRow with a positive resource yield (true, true); two
                        // Default cells yield (true, false).
                        containsMaxByParentHeight = true;
                    }
                    $composer.R();
                } else {
                    $composer.X(618409841);
                    $composer.R();
                }
            }
            $composer.R();
        }
        // rowOfItems reads this Pair through component1 and component2, so the order of the two
        // booleans must stay as built here.
        Pair pair = TuplesKt.to(containsMaxByParentHeight, containsMaxByHeightResource);
        if (t.j()) {
            t.l();
        }
        return pair;
    }

    /**
     * Lazy-list form. It adds one lazy item per row, and listRowItem draws the row plus an
     * optional header row.
     */
    public static final void itemsAsGrid(q0 lazyListScope, List items, int columnsCount, k.e horizontalArrangement,
            Function2 key, boolean animateRows, androidx.compose.ui.r modifier, boolean fillWidth,
            Function3 headerFor, Function3 heightSpecFor, Function1 alignCellFor,
            kotlin.jvm.functions.Function6 cellContent) {
        // Example: 7 items over 3 columns gives ceil(7 / 3.0) = 3 rows, and the last row holds
        // only index 6.
        int rowsCount = (int) Math.ceil((double) items.size() / columnsCount);
        // With a key function, each row's key is the list of its items' keys from rowKeys; without
        // one, rowKeyFor stays null, and listRowItem then never uses e.c for its row modifiers.
        Function1 rowKeyFor = key != null
                ? (rowIndex -> rowKeys(columnsCount, items, key, (Integer) rowIndex)) : null;
        // rowKeyFor is passed both to q0.d as the item key and into listRowItem; the trailing 4 is
        // the mask that leaves q0.d's content-type argument at its default.
        q0.d(lazyListScope, rowsCount, rowKeyFor, null,
                p.b(-334012330, true,
                (Function4) (itemScope, rowIndex, composer, changed) -> listRowItem(modifier, columnsCount, rowKeyFor,
                animateRows, items, horizontalArrangement, fillWidth, heightSpecFor, alignCellFor, cellContent,
                headerFor, (androidx.compose.foundation.lazy.e) itemScope, (Integer) rowIndex,
                (androidx.compose.runtime.r) composer, (Integer) changed)), 4, null);
    }

    /**
     * Lazy-grid form. key here takes the row index directly, each row becomes one grid item
     * spanned by fullLineSpan, and gridRowItem draws its cells.
     */
    public static final void itemsAsGrid(y0 lazyGridScope, List items, int columnsCount, k.e horizontalArrangement,
            Function1 key, androidx.compose.ui.r rowModifier, Function3 heightSpecFor, Function1 alignCellFor,
            kotlin.jvm.functions.Function6 cellContent) {
        // Same row count as the list form; the trailing 8 leaves q0.d's content-type argument at
        // its default.
        y0.f(lazyGridScope, (int) Math.ceil((double) items.size() / columnsCount), key,
                (Function2) (spanScope, row) -> fullLineSpan((b0) spanScope, (Integer) row), null,
                p.b(-370094793, true,
                (Function4) (itemScope, rowIndex, composer, changed) -> gridRowItem(items, columnsCount,
                horizontalArrangement, rowModifier, heightSpecFor, alignCellFor, cellContent,
                (androidx.compose.foundation.lazy.grid.z) itemScope, (Integer) rowIndex,
                (androidx.compose.runtime.r) composer, (Integer) changed)), 8, null);
    }

    /**
     * Each mask bit swaps in a default: 4 arrangement k.a.j(), 8 null key, 0x10 animateRows false,
     * 0x20 modifier r.M0, 0x40 fillWidth false, 0x80 noHeader, 0x100 Default height spec, 0x200
     * default alignment. Example: mask 0x380 keeps the caller's modifier but defaults headers,
     * heights and alignment.
     */
    public static void itemsAsGrid$default(q0 lazyListScope, List items, int columnsCount, k.e horizontalArrangement,
            Function2 key, boolean animateRows, androidx.compose.ui.r modifier, boolean fillWidth,
            Function3 headerFor, Function3 heightSpecFor, Function1 alignCellFor, kotlin.jvm.functions.Function6 cellContent,
            int mask, Object handler) {
        itemsAsGrid(lazyListScope, items, columnsCount, (mask & 4) != 0 ? k.a.j() : horizontalArrangement,
                (mask & 8) != 0 ? null : key, (mask & 0x10) != 0 ? false : animateRows,
                (mask & 0x20) != 0 ? androidx.compose.ui.r.M0 : modifier, (mask & 0x40) != 0 ? false : fillWidth,
                (mask & 0x80) != 0
                ? ((index, rowIndex, item) -> noHeader(((Integer) index).intValue(), ((Integer) rowIndex).intValue(),
                item))
                : headerFor,
                (mask & 0x100) != 0
                ? ((index, rowIndex, item) -> defaultListRowHeightSpec(((Integer) index).intValue(),
                ((Integer) rowIndex).intValue(), item))
                : heightSpecFor,
                (mask & 0x200) != 0 ? LazyGridItemBuildersKt::defaultListCellAlignment : alignCellFor, cellContent);
    }

    /**
     * Grid variant of the default mask: 4 arrangement, 8 null key, 0x10 rowModifier r.M0, 0x20
     * Default height spec, 0x40 default alignment; items, columnsCount and cellContent are always
     * taken as passed.
     */
    public static void itemsAsGrid$default(y0 lazyGridScope, List items, int columnsCount, k.e horizontalArrangement,
            Function1 key, androidx.compose.ui.r rowModifier, Function3 heightSpecFor, Function1 alignCellFor,
            kotlin.jvm.functions.Function6 cellContent, int mask, Object handler) {
        itemsAsGrid(lazyGridScope, items, columnsCount, (mask & 4) != 0 ? k.a.j() : horizontalArrangement,
                (mask & 8) != 0 ? null : key,
                (mask & 0x10) != 0 ? androidx.compose.ui.r.M0 : rowModifier,
                (mask & 0x20) != 0
                ? ((index, rowIndex, item) -> defaultGridRowHeightSpec(((Integer) index).intValue(),
                ((Integer) rowIndex).intValue(), item))
                : heightSpecFor,
                (mask & 0x40) != 0 ? LazyGridItemBuildersKt::defaultGridCellAlignment : alignCellFor, cellContent);
    }

    /**
     * Builds one row's key list by calling key with each item's flat index and the item itself.
     */
    public static final ArrayList rowKeys(int columnsCount, List items, Function2 key, int rowIndex) {
        ArrayList keys = new ArrayList<>();
        for (int column = 0; column < columnsCount; column++) {
            // Example: columnsCount 3, 7 items, rowIndex 2 covers indices 6 to 8, and only index 6
            // exists, so the list has one key.
            int index = rowIndex * columnsCount + column;
            // The list is never padded, so a short last row has fewer keys than columnsCount.
            if (index < items.size()) {
                keys.add(key.invoke(Integer.valueOf(index), items.get(index)));
            }
        }
        return keys;
    }

    /**
     * Header cells always use Default, so heightLimitParams gives the header row (true, false),
     * and buildModifier attaches no height tracking to it.
     */
    public static final RowHeightSpec headerRowHeightSpec(int index, int rowIndex, Object item) {
        return RowHeightSpec.Default.INSTANCE;
    }

    /**
     * Returns the same c.a_5.o() value as the three default cell alignments in this file.
     */
    public static final c headerCellAlignment(Object item) {
        return c.a_5.o();
    }

    /**
     * Cell content for the header row; it calls headerFor again for its own cell and draws only
     * that cell's header.
     */
    public static final Unit headerCell(Function3 headerFor, y cellScope, int index, int rowIndex, Object item,
            androidx.compose.runtime.r $composer, int $changed) {
        int dirty;
        // Builds dirty from $changed one slot at a time: index in 0x70, rowIndex in 0x380, item in
        // 0x1c00. A slot is computed only when the caller left its bits zero.
        if (($changed & 0x30) == 0) {
            dirty = ($composer.c(index) ? 32 : 16) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.c(rowIndex) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            // Bit 0x1000 of $changed picks composer.G instead of composer.W for the item.
            dirty |= (($changed & 0x1000) == 0 ? $composer.W(item) : $composer.G(item)) ? 2048 : 1024;
        }
        // The first argument is false only when the masked dirty bits equal 0x2490 exactly; when
        // composer.r declines, N is called and no header is drawn.
        if ($composer.r((dirty & 0x2491) != 9360, dirty & 1)) {
            if (t.j()) {
                t.m(1588171516, dirty, -1,
                        "com.renmero.mobile.android.core.ui.list.itemsAsGrid.<anonymous>.<anonymous>.<anonymous> (LazyGridItemBuilders.kt:77)");
            }
            // A null header draws nothing, but rowOfItems has already built the cell around it, so
            // headerless cells in a header row stay as empty cells.
            Function2 header = (Function2) headerFor.invoke(index, rowIndex, item);
            if (header == null) {
                $composer.X(-141904899);
            } else {
                $composer.X(1519443076);
                header.invoke($composer, 0);
            }
            $composer.R();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called through the scope registered at the end of itemsGrid; it forwards the captured
     * arguments and passes $changed through w3.a with its lowest bit set.
     */
    public static Unit itemsGridUpdated(List items, int columnsCount, androidx.compose.ui.r modifier,
            k.e horizontalArrangement, androidx.compose.ui.r rowModifier, boolean fillWidth, Function3 heightSpecFor,
            Function1 alignCellFor, kotlin.jvm.functions.Function6 cellContent, int $changed, int $default,
            androidx.compose.runtime.r $composer, int $force) {
        itemsGrid(items, columnsCount, modifier, horizontalArrangement, rowModifier, fillWidth, heightSpecFor,
                alignCellFor, cellContent, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * rowIndex is not used, so every row item gets the same span, built from spanScope.b() through
     * c1.a and c.a.
     */
    public static androidx.compose.foundation.lazy.grid.c fullLineSpan(b0 spanScope, int rowIndex) {
        return androidx.compose.foundation.lazy.grid.c.a(androidx.compose.foundation.lazy.grid.c1.a(spanScope.b()));
    }

    public static RowHeightSpec defaultGridRowHeightSpec(int index, int rowIndex, Object item) {
        return RowHeightSpec.Default.INSTANCE;
    }

    /**
     * Row content for the lazy-grid form; only rowIndex feeds its dirty bits, and itemScope is
     * left unused.
     */
    public static Unit gridRowItem(List items, int columnsCount, k.e horizontalArrangement,
            androidx.compose.ui.r rowModifier, Function3 heightSpecFor, Function1 alignCellFor,
            kotlin.jvm.functions.Function6 cellContent, androidx.compose.foundation.lazy.grid.z itemScope, int rowIndex,
            androidx.compose.runtime.r $composer, int $changed) {
        if (($changed & 0x30) == 0) {
            $changed |= $composer.c(rowIndex) ? 32 : 16;
        }
        // composer.r gets false only when bits 0x91 equal 0x90 exactly.
        if ($composer.r(($changed & 0x91) != 144, $changed & 1)) {
            if (t.j()) {
                t.m(-370094793, $changed, -1,
                        "com.renmero.mobile.android.core.ui.list.itemsAsGrid.<anonymous> (LazyGridItemBuilders.kt:127)");
            }
            // $changed & 0x70 carries rowIndex's slot unchanged, because rowIndex is rowOfItems'
            // second parameter; $default 32 (0x20) marks fillWidth as defaulted, so the false
            // passed here is also what rowOfItems settles on.
            rowOfItems(items, rowIndex, columnsCount, horizontalArrangement, rowModifier, false, heightSpecFor,
                    alignCellFor, cellContent, $composer, $changed & 0x70, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static RowHeightSpec defaultListRowHeightSpec(int index, int rowIndex, Object item) {
        return RowHeightSpec.Default.INSTANCE;
    }

    public static c defaultGridCellAlignment(Object item) {
        return c.a_5.o();
    }

    /**
     * Row content for the lazy-list form. It wraps an optional header row and the item row in one
     * container built from g0.a.
     */
    public static Unit listRowItem(androidx.compose.ui.r modifier, int columnsCount, Function1 rowKeyFor,
            boolean animateRows, List items, k.e horizontalArrangement, boolean fillWidth, Function3 heightSpecFor,
            Function1 alignCellFor, kotlin.jvm.functions.Function6 cellContent, Function3 headerFor,
            androidx.compose.foundation.lazy.e itemScope, int rowIndex, androidx.compose.runtime.r $composer,
            int $changed) {
        int dirty;
        // itemScope fills slot 0x0e and rowIndex slot 0x70; composer.r gets false only when bits
        // 0x93 equal 0x92 exactly.
        if (($changed & 6) == 0) {
            dirty = $changed | ($composer.W(itemScope) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.c(rowIndex) ? 32 : 16;
        }
        if ($composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-334012330, dirty, -1,
                        "com.renmero.mobile.android.core.ui.list.itemsAsGrid.<anonymous> (LazyGridItemBuilders.kt:60)");
            }
            // Container set-up for the row: measure policy, composite key hash, local map and
            // materialized modifier are fed to the updater below, in the same order rowOfItems and
            // itemsGrid use.
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), $composer, 0);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, modifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if ($composer.k() == null) {
                m.d();
            }
            // Everything emitted for this row, both rowOfItems calls included, sits between this J
            // call and the x call after the item row.
            $composer.J();
            if ($composer.f()) {
                $composer.M(constructor);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // Asks headerFor once for each column position of this row, giving a list of exactly
            // columnsCount entries.
            Iterable columns = RangesKt.until(0, columnsCount);
            ArrayList headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(columns, 10));
            Iterator iterator = columns.iterator();
            while (iterator.hasNext()) {
                int index = rowIndex * columnsCount + ((IntIterator) iterator).nextInt();
                // Positions past the end of items contribute null without calling headerFor.
                headers.add(index < items.size()
                        ? (Function2) headerFor.invoke(Integer.valueOf(index), Integer.valueOf(rowIndex),
                        items.get(index)) : null);
            }
            // A single non-null header in any column is enough to emit the whole header row.
            boolean hasHeader = false;
            Iterator headerIterator = headers.iterator();
            while (headerIterator.hasNext()) {
                if ((Function2) headerIterator.next() != null) {
                    hasHeader = true;
                    break;
                }
            }
            if (hasHeader) {
                // Cells that provide a header get an extra row above the row itself
                $composer.X(1664463755);
                // The header row gets a modifier from e.c on itemScope only when rows are keyed
                // and animateRows is true; otherwise it uses the bare r.M0.
                androidx.compose.ui.r headerRowModifier = rowKeyFor != null && animateRows
                        ? androidx.compose.foundation.lazy.e.c(itemScope, androidx.compose.ui.r.M0, null, null, null,
                        7, null) : androidx.compose.ui.r.M0;
                // Built only when composer.E() returns the a() sentinel, then passed to
                // composer.v; every cached lambda in this file uses this pattern.
                Object headerHeightSpec = $composer.E();
                androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
                if (headerHeightSpec == composerCompanion.a()) {
                    headerHeightSpec = (Function3) (cellIndex, row, item) -> headerRowHeightSpec((Integer) cellIndex,
                            (Integer) row, item);
                    $composer.v(headerHeightSpec);
                }
                Function3 headerHeightSpecFor = (Function3) headerHeightSpec;
                Object headerAlignment = $composer.E();
                if (headerAlignment == composerCompanion.a()) {
                    headerAlignment = (Function1) item -> headerCellAlignment(item);
                    $composer.v(headerAlignment);
                }
                // The p.d key 1588171516 matches the trace key inside headerCell. 0x6d80000 is
                // 0x180000|0xc00000|0x6000000, which fills the heightSpecFor, alignCellFor and
                // cellContent slots, so rowOfItems does not compute bits for those three itself.
                rowOfItems(items, rowIndex, columnsCount, horizontalArrangement, headerRowModifier, fillWidth,
                        headerHeightSpecFor, (Function1) headerAlignment,
                        p.d(1588171516, true,
                        (kotlin.jvm.functions.Function6) (scope, cellIndex, row, item, composer, changed) -> headerCell(
                        headerFor, (y) scope, (Integer) cellIndex, (Integer) row, item,
                        (androidx.compose.runtime.r) composer, (Integer) changed), $composer, 54), $composer,
                        dirty & 0x70 | 0x6d80000, 0);
                $composer.R();
            } else {
                $composer.X(1665330050);
                $composer.R();
            }
            // Item row, drawn below the header row if there is one, with the caller's height spec,
            // alignment and cell content; only rowIndex's bits are forwarded.
            rowOfItems(items, rowIndex, columnsCount, horizontalArrangement,
                    rowKeyFor != null && animateRows
                    ? androidx.compose.foundation.lazy.e.c(itemScope, androidx.compose.ui.r.M0, null, null, null, 7,
                    null)
                    : androidx.compose.ui.r.M0, fillWidth, heightSpecFor, alignCellFor, cellContent, $composer,
                    dirty & 0x70, 0);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static c defaultListCellAlignment(Object item) {
        return c.a_5.o();
    }

    /**
     * Default headerFor; since it is always null, hasHeader stays false and listRowItem emits only
     * the item row.
     */
    public static Function2 noHeader(int index, int rowIndex, Object item) {
        return null;
    }

    /**
     * Called through the scope registered at the end of rowOfItems; it forwards the captured
     * arguments and passes $changed through w3.a with its lowest bit set.
     */
    public static Unit rowOfItemsUpdated(List items, int rowIndex, int columnsCount, k.e horizontalArrangement,
            androidx.compose.ui.r rowModifier, boolean fillWidth, Function3 heightSpecFor, Function1 alignCellFor,
            kotlin.jvm.functions.Function6 cellContent, int $changed, int $default, androidx.compose.runtime.r $composer,
            int $force) {
        rowOfItems(items, rowIndex, columnsCount, horizontalArrangement, rowModifier, fillWidth, heightSpecFor,
                alignCellFor, cellContent, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Non-lazy form: every row is composed at once inside a single container, with no keys and no
     * header rows.
     */
    public static final void itemsGrid(List items, int columnsCount, androidx.compose.ui.r modifier,
            k.e horizontalArrangement, androidx.compose.ui.r rowModifier, boolean fillWidth, Function3 heightSpecFor,
            Function1 alignCellFor, kotlin.jvm.functions.Function6 cellContent, androidx.compose.runtime.r $composer,
            int $changed, int $default) {
        int dirty = $changed;
        androidx.compose.runtime.r composer = $composer.h(-269710750);
        // Slot layout of dirty: items 0x0e (0x8 picks G over W), columnsCount 0x70, modifier
        // 0x380, arrangement 0x1c00, rowModifier 0xe000, fillWidth 0x70000, heightSpecFor
        // 0x380000, alignCellFor 0x1c00000, cellContent 0xe000000.
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.W(items) : composer.G(items)) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.c(columnsCount) ? 32 : 16;
        }
        // $default bits 4, 8, 0x10, 0x20, 0x40 and 0x80 mark modifier, arrangement, rowModifier,
        // fillWidth, heightSpecFor and alignCellFor as defaulted.
        int modifierDefault = $default & 4;
        androidx.compose.ui.r columnModifier = modifier;
        if (modifierDefault != 0) {
            // A defaulted parameter gets the low two bits of its slot set (here 0x180) instead of
            // being checked against the composer.
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        int arrangementDefault = $default & 8;
        k.e arrangement = horizontalArrangement;
        if (arrangementDefault != 0) {
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.W(horizontalArrangement) ? 2048 : 1024;
        }
        int rowModifierDefault = $default & 0x10;
        androidx.compose.ui.r cellRowModifier = rowModifier;
        if (rowModifierDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.W(rowModifier) ? 16384 : 8192;
        }
        int fillWidthDefault = $default & 0x20;
        if (fillWidthDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            dirty |= composer.a(fillWidth) ? 131072 : 65536;
        }
        int heightSpecDefault = $default & 0x40;
        if (heightSpecDefault != 0) {
            dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            dirty |= composer.G(heightSpecFor) ? 1048576 : 524288;
        }
        int alignmentDefault = $default & 0x80;
        if (alignmentDefault != 0) {
            dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            dirty |= composer.G(alignCellFor) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            dirty |= composer.G(cellContent) ? 67108864 : 33554432;
        }
        Function1 resolvedAlignCellFor;
        Function3 resolvedHeightSpecFor;
        // The first argument is false only when the masked bits equal 0x2492492, that is, when
        // every slot from items through cellContent holds the pattern 0b10.
        if (composer.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            if (modifierDefault != 0) {
                columnModifier = androidx.compose.ui.r.M0;
            }
            if (arrangementDefault != 0) {
                arrangement = k.a.j();
            }
            if (rowModifierDefault != 0) {
                cellRowModifier = androidx.compose.ui.r.M0;
            }
            // Default values are resolved only on this path; on the else path the raw arguments
            // are kept for the re-run lambda.
            fillWidth = fillWidthDefault != 0 ? false : fillWidth;
            // Default height spec and alignment lambdas come from the cached-lambda pattern, so
            // repeated passes hand rowOfItems the same instances.
            if (heightSpecDefault != 0) {
                Object heightSpec = composer.E();
                if (heightSpec == androidx.compose.runtime.r.a_5.a()) {
                    heightSpec = (Function3) (index, row, item) -> defaultItemsGridRowHeightSpec((Integer) index,
                            (Integer) row, item);
                    composer.v(heightSpec);
                }
                resolvedHeightSpecFor = (Function3) heightSpec;
            } else {
                resolvedHeightSpecFor = heightSpecFor;
            }
            if (alignmentDefault != 0) {
                Object alignment = composer.E();
                if (alignment == androidx.compose.runtime.r.a_5.a()) {
                    alignment = (Function1) item -> defaultItemsGridCellAlignment(item);
                    composer.v(alignment);
                }
                resolvedAlignCellFor = (Function1) alignment;
            } else {
                resolvedAlignCellFor = alignCellFor;
            }
            if (t.j()) {
                t.m(-269710750, dirty, -1,
                        "com.renmero.mobile.android.core.ui.list.ItemsGrid (LazyGridItemBuilders.kt:296)");
            }
            // A columnsCount of zero or less passes the message to tk.a and returns before any
            // layout is emitted.
            if (columnsCount <= 0) {
                tk.a("columnsCount must be > 0");
                return;
            }
            // Example: 10 items over 4 columns gives 3 rows, the last holding indices 8 and 9 plus
            // two padding slots.
            int rowsCount = (int) Math.ceil((double) items.size() / columnsCount);
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, columnModifier);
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
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            composer.X(-522005375);
            for (int row = 0; row < rowsCount; row++) {
                // Repacks dirty for rowOfItems: items keeps 0x0e; columnsCount moves from 0x70 to
                // 0x380 by shifting left 3; the slots from arrangement through cellContent keep
                // their positions. rowIndex's slot 0x70 stays zero, so rowOfItems computes it for
                // each row.
                rowOfItems(items, row, columnsCount, arrangement, cellRowModifier, fillWidth, resolvedHeightSpecFor,
                        resolvedAlignCellFor, cellContent, composer,
                        dirty & 0xe | dirty << 3 & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty
                        | 0x380000 & dirty | 0x1c00000 & dirty | 0xe000000 & dirty, 0);
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            resolvedAlignCellFor = alignCellFor;
            resolvedHeightSpecFor = heightSpecFor;
        }
        // A re-run is registered only when composer.l() returns a scope; it passes the original
        // $changed and $default back through itemsGridUpdated.
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda needs effectively final locals, so the resolved values are copied here
            // first.
            androidx.compose.ui.r finalModifier = columnModifier;
            k.e finalArrangement = arrangement;
            androidx.compose.ui.r finalRowModifier = cellRowModifier;
            boolean finalFillWidth = fillWidth;
            Function3 finalHeightSpecFor = resolvedHeightSpecFor;
            Function1 finalAlignCellFor = resolvedAlignCellFor;
            scope.a((updatedComposer, force) -> itemsGridUpdated(items, columnsCount, finalModifier, finalArrangement,
                    finalRowModifier, finalFillWidth, finalHeightSpecFor, finalAlignCellFor, cellContent, $changed,
                    $default, updatedComposer, force));
        }
    }

    /**
     * Default height spec for itemsGrid; like the other defaults, it returns Default for every
     * cell.
     */
    public static final RowHeightSpec defaultItemsGridRowHeightSpec(int index, int rowIndex, Object item) {
        return RowHeightSpec.Default.INSTANCE;
    }

    /**
     * Default alignment for itemsGrid, the same c.a_5.o() value the lazy forms use.
     */
    public static final c defaultItemsGridCellAlignment(Object item) {
        return c.a_5.o();
    }

    /**
     * Composes one row. For each column it either draws a cell (modifier from buildModifier,
     * alignment from alignCellFor, then cellContent) or a padding element for positions past the
     * end of items.
     */
    public static final void rowOfItems(List items, int rowIndex, int columnsCount, k.e horizontalArrangement,
            androidx.compose.ui.r rowModifier, boolean fillWidth, Function3 heightSpecFor, Function1 alignCellFor,
            kotlin.jvm.functions.Function6 cellContent, androidx.compose.runtime.r $composer, int $changed, int $default) {
        int dirty = $changed;
        androidx.compose.runtime.r composer = $composer.h(1960024479);
        // Slot layout of dirty: items 0x0e, rowIndex 0x70, columnsCount 0x380, arrangement 0x1c00,
        // rowModifier 0xe000, fillWidth 0x70000, heightSpecFor 0x380000, alignCellFor 0x1c00000,
        // cellContent 0xe000000; only rowModifier (0x10) and fillWidth (0x20) have defaults.
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.W(items) : composer.G(items)) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.c(rowIndex) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.c(columnsCount) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.W(horizontalArrangement) ? 2048 : 1024;
        }
        int modifierDefault = $default & 0x10;
        androidx.compose.ui.r resolvedModifier = rowModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            dirty |= composer.W(rowModifier) ? 16384 : 8192;
        }
        int fillWidthDefault = $default & 0x20;
        if (fillWidthDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            dirty |= composer.a(fillWidth) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            dirty |= composer.G(heightSpecFor) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            dirty |= composer.G(alignCellFor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            dirty |= composer.G(cellContent) ? 67108864 : 33554432;
        }
        if (composer.r((0x2492493 & dirty) != 38347922, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (fillWidthDefault != 0) {
                fillWidth = false;
            }
            if (t.j()) {
                t.m(1960024479, dirty, -1,
                        "com.renmero.mobile.android.core.ui.list.RowOfItems (LazyGridItemBuilders.kt:151)");
            }
            // density is handed to buildModifier, which uses it to turn the stored row height into
            // a value it can compare with a resource height.
            d density = (d) composer.p(y4.P());
            // fillWidth wraps the row modifier in a4.z; otherwise e2.a with g2.Max is applied to
            // it.
            androidx.compose.ui.r rowSizeModifier = fillWidth
                    ? a4.z(resolvedModifier, null, false, 3, null) : e2.a(resolvedModifier, g2.Max);
            // (dirty >> 6) & 0x70 holds the arrangement bits from 0x1c00, and the further >> 3 &
            // 0xe moves them into t3.b's first slot; example: 0x800 becomes 0x20, then 0x4.
            int dirtyShifted6 = dirty >> 6;
            int arrangementChanged = dirtyShifted6 & 0x70;
            z0 measurePolicy = t3.b(horizontalArrangement, c.a_5.l(), composer, arrangementChanged >> 3 & 0xe);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, rowSizeModifier);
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
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // One max-height state per row, starting at 0 from rowMaxHeightState, obtained through
            // f.l with an empty input array.
            Object[] inputs = new Object[0];
            Object stateFactory = composer.E();
            if (stateFactory == androidx.compose.runtime.r.a_5.a()) {
                stateFactory = (Function0) () -> rowMaxHeightState();
                composer.v(stateFactory);
            }
            o2 maxHeightState = (o2) f.l(inputs, (Function0) stateFactory, composer, 48);
            int dirtyShifted12 = dirty >> 12;
            // Repacks bits for heightLimitParams' parameter order: columnsCount 0x380 >> 6 gives
            // 0x0e; rowIndex stays at 0x70; heightSpecFor 0x380000 >> 12 gives 0x380; items 0x0e
            // << 9 gives 0x1c00.
            Pair heightParams = heightLimitParams(columnsCount, rowIndex, heightSpecFor, items, composer,
                    dirtyShifted6 & 0xe | dirty & 0x70 | dirtyShifted12 & 0x380 | dirty << 9 & 0x1c00);
            boolean containsMaxByParentHeight = (Boolean) heightParams.component1();
            boolean containsMaxByHeightResource = (Boolean) heightParams.component2();
            composer.X(1215604053);
            // Always loops over columnsCount positions, so every row emits that many children even
            // when items run out.
            for (int column = 0; column < columnsCount; column++) {
                int index = rowIndex * columnsCount + column;
                if (index < items.size()) {
                    composer.X(-970838194);
                    // Every real cell gets the row's two flags and the shared state, so all cells
                    // of a row read and write the same max height; 6 | dirty & 0x380 forwards
                    // columnsCount's slot unchanged.
                    androidx.compose.ui.r cellModifier = buildModifier(rowScope,
                            (RowHeightSpec) heightSpecFor.invoke(index, rowIndex, items.get(index)), columnsCount,
                            containsMaxByParentHeight, containsMaxByHeightResource, density, q2.of(maxHeightState), composer,
                            6 | dirty & 0x380);
                    // alignCellFor gets only the item, not its index, so cells with equal items
                    // get the same alignment.
                    z0 cellMeasurePolicy = androidx.compose.foundation.layout.t.h(
                            (c) alignCellFor.invoke(items.get(index)), false);
                    int cellKeyHash = Long.hashCode(m.b(composer, 0));
                    f0 cellLocalMap = composer.t();
                    androidx.compose.ui.r cellMaterialized = androidx.compose.ui.m.h(composer, cellModifier);
                    androidx.compose.ui.node.t.a cellNodeFactory = androidx.compose.ui.node.t.P0;
                    Function0 cellConstructor = cellNodeFactory.k();
                    if (composer.k() == null) {
                        m.d();
                    }
                    composer.J();
                    if (composer.f()) {
                        composer.M(cellConstructor);
                    } else {
                        composer.u();
                    }
                    androidx.compose.runtime.r cellUpdater = b6.c(composer);
                    b6.g(cellUpdater, cellMeasurePolicy, cellNodeFactory.m());
                    b6.g(cellUpdater, cellLocalMap, cellNodeFactory.o());
                    b6.g(cellUpdater, cellKeyHash, cellNodeFactory.l());
                    b6.f(cellUpdater, cellNodeFactory.j());
                    b6.g(cellUpdater, cellMaterialized, cellNodeFactory.n());
                    // Bits for cellContent: rowIndex's 0x70 is shifted left 3 into 0x380, and this
                    // method's cellContent bits at 0xe000000 are shifted down 12 into 0xe000.
                    cellContent.invoke(androidx.compose.foundation.layout.z.a, index, rowIndex, items.get(index), composer,
                            6 | dirty << 3 & 0x380 | 0xe000 & dirtyShifted12);
                    composer.x();
                    composer.R();
                } else {
                    composer.X(-970137532);
                    // Padding for a short last row uses the same w3.c(rowScope, …, 1.0F, …)
                    // wrapper that buildModifier puts on every real cell, so filled and empty
                    // positions are built alike.
                    d4.a(androidx.compose.foundation.layout.w3.c(rowScope, androidx.compose.ui.r.M0, 1.0F, false, 2,
                            null), composer, 0);
                    composer.R();
                }
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Registers a re-run through rowOfItemsUpdated with the resolved modifier and fillWidth
        // and the original bit masks.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = resolvedModifier;
            boolean finalFillWidth = fillWidth;
            scope.a((updatedComposer, force) -> rowOfItemsUpdated(items, rowIndex, columnsCount, horizontalArrangement,
                    finalModifier, finalFillWidth, heightSpecFor, alignCellFor, cellContent, $changed, $default,
                    updatedComposer, force));
        }
    }

    /**
     * Factory for the row state; b5.a(0) gives the starting value 0 before any cell has reported a
     * height.
     */
    public static final o2 rowMaxHeightState() {
        return b5.a(0);
    }

    /**
     * Chooses a cell's modifier from its spec and the row flags: either a fixed size taken from
     * the resource and the shared maximum, or the a4.d fill wrapper, which, when the row has a
     * MaxByOthersInRow cell, also reports the cell's height.
     */
    public static final androidx.compose.ui.r buildModifier(androidx.compose.foundation.layout.w3 rowScope,
            RowHeightSpec spec, int columnsCount, boolean containsMaxByParentHeightSpec,
            boolean containsMaxByHeightResourceSpec, d density, q2 maxHeightState,
            androidx.compose.runtime.r $composer, int $changed) {
        if (t.j()) {
            t.m(-1203194715, $changed, -1,
                    "com.renmero.mobile.android.core.ui.list.buildModifier (LazyGridItemBuilders.kt:203)");
        }
        boolean isHeightResource = spec instanceof RowHeightSpec.MaxByOthersInRow;
        androidx.compose.ui.r modifier;
        // All three conditions are needed: a MaxByOthersInRow cell in a one-column row, or in a
        // row where heightLimitParams left the first flag false, takes the else branch instead.
        if (isHeightResource && columnsCount > 1 && containsMaxByParentHeightSpec) {
            $composer.X(1423648153);
            float resourceHeight = e.b(((RowHeightSpec.MaxByOthersInRow) spec).getHeightResource(), $composer, 0);
            // Reads the shared state while the modifier is built, so the size follows whatever
            // value siblings have stored by then.
            float measuredHeight = density.O1(((Number) maxHeightState.getValue()).intValue());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // Example: resourceHeight 48 and measuredHeight 75 give Math.max 75, which h.g turns
            // into the size passed to a4.i; with no reports yet the state is 0 and the resource
            // alone decides.
            androidx.compose.ui.r sized = androidx.compose.foundation.layout.w3.c(rowScope,
                    a4.i(modifierCompanion, h.g(Math.max(resourceHeight, measuredHeight))), 1.0F, false, 2, null);
            // Slot 0x380000 belongs to maxHeightState; rowOfItems leaves it zero, so 0 ^ 0x180000
            // is above 0x100000 and composer.W(maxHeightState) decides.
            boolean stateChanged = (((($changed & 0x380000) ^ 0x180000) > 1048576) && $composer.W(maxHeightState))
                    || ($changed & 0x180000) == 1048576;
            Object onPlaced = $composer.E();
            if (stateChanged || onPlaced == androidx.compose.runtime.r.a_5.a()) {
                // The sized cell also reports its own height, so a cell taller than the size it
                // was given can still raise the row maximum.
                onPlaced = (Function1) coordinates -> updateMaxHeight(maxHeightState, (c0) coordinates);
                $composer.v(onPlaced);
            }
            modifier = sized.k1(o1.a(modifierCompanion, (Function1) onPlaced));
            $composer.R();
        } else {
            $composer.X(1424272462);
            // Cells in rows without a MaxByOthersInRow cell get only the fill wrapper and report
            // nothing, so the row state stays at 0.
            androidx.compose.ui.r tracking = androidx.compose.ui.r.M0;
            androidx.compose.ui.r filled = androidx.compose.foundation.layout.w3.c(rowScope,
                    a4.d(tracking, 0.0F, 1, null), 1.0F, false, 2, null);
            // Reporting is on only when heightLimitParams found a MaxByOthersInRow cell in this
            // row; those readers are the only cells that use the state.
            if (containsMaxByHeightResourceSpec) {
                $composer.X(1424413822);
                boolean stateChanged = (((0x380000 & $changed) ^ 0x180000) > 1048576 && $composer.W(maxHeightState))
                        || ($changed & 0x180000) == 1048576;
                Object onPlaced = $composer.E();
                if (stateChanged || onPlaced == androidx.compose.runtime.r.a_5.a()) {
                    onPlaced = (Function1) coordinates -> trackMaxHeight(maxHeightState, (c0) coordinates);
                    $composer.v(onPlaced);
                }
                tracking = o1.a(tracking, (Function1) onPlaced);
                $composer.R();
            } else {
                $composer.X(1424758821);
                $composer.R();
            }
            // The fill wrapper comes first, followed by the reporting callback when one was added,
            // or by the bare r.M0 otherwise.
            modifier = filled.k1(tracking);
            $composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return modifier;
    }

    /**
     * Placement callback for MaxByOthersInRow cells that are sized from the shared state; like
     * trackMaxHeight, it reads the height from the low 32 bits and only ever raises the stored
     * value.
     */
    public static final Unit updateMaxHeight(q2 maxHeightState, c0 coordinates) {
        // The low 32 bits of the packed size hold the height
        int height = (int) (coordinates.b() & 0xffffffffL);
        if (height > ((Number) maxHeightState.getValue()).intValue()) {
            maxHeightState.setValue(height);
        }
        return Unit.INSTANCE;
    }
}
