/*
 * Footer slot for product grid items that emits no content. RenderItem only works out its change
 * bits, runs the optional trace hooks and registers a callback that re-runs it with the same
 * arguments. ProductGridBuilder.provideFooterSlot returns the shared INSTANCE as the default
 * footer for every item.
 */
package com.renmero.mobile.android.lib.product.ui;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyFooterSlot implements ProductGridItemContent.ProductGridItemDefaults {

    public static final EmptyFooterSlot INSTANCE = new EmptyFooterSlot();

    // Restarts the composition of RenderItem with the recorded arguments.
    public static Unit RenderItem$lambda$0(EmptyFooterSlot slot, int index, int changed, androidx.compose.runtime.r composer, int force) {
        // Sets the lowest bit of the recorded changed value before passing it through w3.a, and
        // keeps the original index.
        slot.RenderItem(index, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    @Override // com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults
    public final void RenderItem(final int index, androidx.compose.runtime.r composer, final int changed) {
        int dirty;
        androidx.compose.runtime.r group = composer.h(974020203);
        // Bits 16 and 32 (mask 48) describe this receiver. When the caller left both clear, they
        // are filled from group.W(this): 32 if it returns true, 16 otherwise.
        if ((changed & 48) == 0) {
            dirty = (group.W(this) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // The first argument is false only when dirty & 17 equals exactly 16. For example, changed
        // 0 with W false gives dirty 16 and takes the else branch, while changed 1 gives 17 and
        // enters the body.
        if (group.r((dirty & 17) != 16, dirty & 1)) {
            if (t.j()) {
                t.m(974020203, dirty, -1, "com.renmero.mobile.android.lib.product.ui.ProductGridBuilder.productGrid.<anonymous>.<no name provided>.Body (ProductGridBuilder.kt:32)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            // The registered callback replays RenderItem with the original index and changed
            // value, so a restart sees the same inputs.
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object nextComposer, Object force) {
                    Unit result;
                    result = EmptyFooterSlot.RenderItem$lambda$0(EmptyFooterSlot.this, index, changed, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                    return result;
                }
            });
        }
    }
}
