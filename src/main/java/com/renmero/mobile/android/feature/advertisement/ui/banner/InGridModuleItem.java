/*
 * Draws a non-image in-grid module by passing a caller-supplied content lambda three things: a
 * background-coloured modifier, the module data and its index. RenderItem reads the module's
 * background colour string and parses it with ColorParser. It builds the modifier from that colour
 * before calling content, and all other drawing is left to the lambda.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner;

import androidx.compose.foundation.j;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.v1;

import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults;
import com.renmero.mobile.android.core.util.ColorParser;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;

import kotlin.jvm.functions.Function5;

public final class InGridModuleItem implements ProductGridItemDefaults {
    public final InGridModuleUIItem uiItem;
    public final Function5 content;
    public final IngridModuleItem ingridModuleItem;
    /**
     * Fixed at creation and passed to content; the rowIndex given to RenderItem is not what
     * content receives.
     */
    public final int index;

    public InGridModuleItem(
            InGridModuleUIItem inGridModuleUIItem,
            Function5 content,
            IngridModuleItem ingridModuleItem,
            int itemIndex
    ) {
        this.uiItem = inGridModuleUIItem;
        this.content = content;
        this.ingridModuleItem = ingridModuleItem;
        this.index = itemIndex;
    }

    @Override
    public void RenderItem(int rowIndex, androidx.compose.runtime.r composer, int changed) {
        composer.X(-1836169975);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1836169975, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.BannerGridItemBuilderImpl.createInGridModuleUIItem.<no name provided>.Body (BannerGridItemBuilderImpl.kt:249)");
        }
        String moduleBackgroundColor = uiItem.getModuleBackgroundColor();
        long color;
        // A null colour string skips parsing and takes the same fallback value as a failed parse.
        if (moduleBackgroundColor != null) {
            // An unparsable colour falls back to the default.
            try {
                color = ColorParser.INSTANCE.parseColorLong(moduleBackgroundColor);
            } catch (Throwable e) {
                color = v1.b.d();
            }
        } else {
            color = v1.b.d();
        }
        Function5 content = this.content;
        Modifier modifier = j.d(Modifier.Companion, color, null, 2, null);
        IngridModuleItem ingridModuleItem = this.ingridModuleItem;
        int index = this.index;
        // The stored index is boxed to Integer for the generic lambda call, and the composer is
        // passed through so the lambda draws inside this item.
        content.invoke(modifier, ingridModuleItem, Integer.valueOf(index), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.R();
    }
}
