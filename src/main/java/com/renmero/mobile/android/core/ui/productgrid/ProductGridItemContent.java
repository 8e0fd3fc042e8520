/*
 * Defines a grid item that draws itself for a position through RenderItem. The nested interfaces
 * supply defaults: a span count of 1, RowHeightSpec.Default, the shared ProductGridSingletons
 * lambda and c.a_5.o() as the modifier.
 */
package com.renmero.mobile.android.core.ui.productgrid;

import androidx.compose.runtime.r;
import androidx.compose.ui.c;

import com.renmero.mobile.android.core.ui.list.RowHeightSpec;

import kotlin.jvm.functions.Function2;

public interface ProductGridItemContent {
    void RenderItem(int position, r composer, int changed);

    public interface ProductGridSingleSpanItem extends ProductGridItemContent {
        default int getSpanCount() {
            return 1;
        }
    }

    public interface ProductGridItemDefaults extends ProductGridItemContent {

        default RowHeightSpec getListItem() {
            return RowHeightSpec.Default.INSTANCE;
        }

        /**
         * position is ignored, so every index gets the same lambda instance.
         */
        default Function2 getContentForIndex(int position) {
            return ProductGridSingletons.INSTANCE.getItemLambda();
        }

        default c getModifier() {
            return c.a_5.o();
        }
    }
}
