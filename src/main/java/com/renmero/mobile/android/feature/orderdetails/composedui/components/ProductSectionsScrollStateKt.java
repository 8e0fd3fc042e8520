/*
 * Provides a ProductSectionsScrollState backed by a snapshot state map. A new one is built only
 * when composer.E() returns the r.a_5.a() sentinel, and it is then stored with composer.v;
 * otherwise the value composer.E() returned is cast and handed back.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

public abstract class ProductSectionsScrollStateKt {
    public static final ProductSectionsScrollState rememberProductSectionsScrollState(r composer, int i) {
        if (t.j()) {
            t.m(-594248880, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.rememberProductSectionsScrollState (ProductSectionsScrollState.kt:49)");
        }
        Object remembered = composer.E();
        if (remembered == r.a_5.a()) {
            remembered = new ProductSectionsScrollState(androidx.compose.runtime.SnapshotStateKt.mutableStateMapOf());
            composer.v(remembered);
        }
        // The cast expects the stored value to be a ProductSectionsScrollState; any other stored
        // type would throw ClassCastException here.
        ProductSectionsScrollState productSectionsScrollState = (ProductSectionsScrollState) remembered;
        if (t.j()) {
            t.l();
        }
        return productSectionsScrollState;
    }
}
