/*
 * Renders one grid row. RenderRow resolves the row's content, turning pre-layout content into real
 * content built from the laid-out cells of the item list. It maps that content to a render model
 * through the injected mapper and keeps the model in the composer between passes. It then draws
 * the model through ComposeRenderModel's shared entry point with the row's padding applied.
 */
package com.renmero.mobile.android.lib.grid.renderer.compose;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.engine.GridEngine;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridElement;
import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.grid.model.GridPreLayoutContent;
import com.renmero.mobile.android.core.grid.model.GridRow;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.renderer.compose.delegate.ComposeRowRendererDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class ComposeRowRenderer implements ComposeRowRendererDelegate {
    public static final int DEFAULT_ENGINE_FLAGS = GridEngine.$stable;
    /**
     * Engine that lays out the item list before its cells are collected.
     */
    public final GridEngine gridEngine;
    /**
     * Turns the resolved row content into the model that gets drawn.
     */
    public final GridContentMapper modelMapper;

    @Inject
    public ComposeRowRenderer(GridContentMapper gridContentMapper, GridEngine gridEngine) {
        gridContentMapper.getClass();
        gridEngine.getClass();
        this.modelMapper = gridContentMapper;
        this.gridEngine = gridEngine;
    }

    // Lays out the items and collects the content of every cell, grouped per cell group.
    public final List collectCellIds(List list, int i, Set set) {
        // An empty list is returned as the same instance, without any layout call.
        if (list.isEmpty()) {
            return list;
        }

        GridEngine gridEngine = this.gridEngine;
        // The column count is one less than i but at least 1: i = 4 gives 3, and i = 1 or 0 gives
        // 1.
        int f = kotlin.ranges.RangesKt.coerceAtLeast(i - 1, 1);
        Iterable layout = (Iterable) gridEngine.layout(list, f, false, set);
        ArrayList arrayList = new ArrayList();
        // Only CellGroup rows are kept; any other row type in the layout is dropped.
        for (Object obj : layout) {
            if (obj instanceof GridRow.CellGroup) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Iterable cells = (Iterable) ((GridRow.CellGroup) it.next()).getCells();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : cells) {
                // Inside each group only Cell elements count, and Space and other elements are
                // skipped. getCell() is taken from each kept cell, in layout order.
                if (obj instanceof GridElement.Cell) {
                    arrayList3.add(obj);
                }
            }
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                arrayList4.add(((GridElement.Cell) it2.next()).getCell());
            }
            arrayList2.add(arrayList4);
        }
        // Flattening joins the per-group lists into one list in group order.
        return CollectionsKt.flatten(arrayList2);
    }

    @Override
    public void RenderRow(GridItem.Row row, List list, int i, r modifier, androidx.compose.runtime.r composer, int i2) {
        row.getClass();
        list.getClass();
        modifier.getClass();
        composer.X(711671740);
        if (t.j()) {
            t.m(711671740, i2, -1, "com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRowRenderer.RenderRow (ComposeRowRenderer.kt:26)");
        }
        // A group counts as changed either from the composer check or when its bits already equal
        // the high code, for example 4 for row or 32 for list.
        int changed = ((i2 & 0xe ^ 6) > 4 && composer.W(row) || (i2 & 6) == 4 ? 1 : 0)
                | ((i2 & 0x70 ^ 0x30) > 32 && composer.W(list) || (i2 & 0x30) == 32 ? 1 : 0);
        int i3 = i2 & 0x380;
        // invalid is nonzero when row, list or index i counts as changed.
        int invalid = changed | (((i3 ^ 0x180) <= 256 || !composer.c(i)) && (i2 & 0x180) != 256 ? 0 : 1);
        Object cached = composer.E();
        // Content is rebuilt only when an input changed or the slot holds the value from
        // r.a_5.a(); otherwise the stored model is reused.
        if (invalid != 0 || cached == androidx.compose.runtime.r.a_5.a()) {
            GridContent mappedContent;
            if (row.getContent() instanceof GridPreLayoutContent) {
                // Pre-layout content needs the cells first, and the row's interrupted section ids
                // are handed to the layout.
                List cellIds = collectCellIds(list, i, row.getMetadata().getInterruptedSectionsIds());
                GridContent content = row.getContent();
                content.getClass();
                mappedContent = ((GridPreLayoutContent) content).createContent(cellIds, i);
            } else {
                mappedContent = row.getContent();
            }
            cached = modelMapper.map(mappedContent);
            // Storing the model means later passes with equal inputs skip both layout and mapping.
            composer.v(cached);
        }
        ComposeRenderModel composeRenderModel = (ComposeRenderModel) cached;
        h3 padding = h3.of(row.getContent().getComponentPadding(composer, 0));
        // The flags carry the index bits (i3) and modifier bits (0x1c00) from i2 and leave the
        // outer-modifier group zero, so that argument is checked again. defaults of 0 keeps the
        // passed modifier.
        ComposeRenderModel.ComposeDefaultImpls.renderComposable(e3.l(r.M0, padding), row.getMetadata(), i, modifier, composeRenderModel, composer, GridItemMetadata.$stable << 3 | i3 | i2 & 0x1c00, 0);
        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
