/*
 * Draws one row of the indexed settings list: invoke unboxes the index and changed mask and calls
 * renderItem, which classifies items.get(index) with SettingsItemTypes.resolveItemType and hands
 * the element and onEvent to the matching row composable.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import app.core.si;

import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
    public final List items;
    public final Function1 onEvent;

    public ListItemContent(List items, Function1 onEvent) {
        this.items = items;
        this.onEvent = onEvent;
    }

    public final void renderItem(e itemScope, int index, r composer, int changed) {
        int dirty;
        // changed holds a two-bit slot per parameter, mask 6 for itemScope and mask 48 for index;
        // an empty slot is filled from the composer check as 4 or 2, and as 32 or 16, while a slot
        // set by the caller is kept.
        if ((changed & 6) == 0) {
            dirty = (composer.W(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The first argument is false only when bit 0 is clear and bits 2, 16 and 128 are all set,
        // e.g. dirty 146; then nothing is drawn and composer.N() runs.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // Elements must be DialogItem.DialogItemEvent; any other element type throws
            // ClassCastException here.
            DialogItem.DialogItemEvent item = (DialogItem.DialogItemEvent) this.items.get(index);
            composer.X(824837135);
            // Type 0 is a SettingItem, 1 a DialogItemEventFirst drawn as a top tab, 2 a
            // DialogItemEventSecond whose version string goes to the version row, and 3 a spacer
            // row followed by a divider.
            int itemType = SettingsItemTypes.resolveItemType(item, 0);
            if (itemType == 0) {
                composer.X(-1497411290);
                SettingsItemKt.SettingItem((SettingsListItem.SettingItem) item, this.onEvent, composer,
                        SettingsListItem.SettingItem.$stable);
                composer.R();
            } else if (itemType == 1) {
                composer.X(-1497408411);
                SettingsItemKt.TopTabItem((DialogItem.DialogItemEvent.DialogItemEventFirst) item, this.onEvent,
                        composer, DialogItem.DialogItemEvent.DialogItemEventFirst.flags);
                composer.R();
            } else if (itemType == 2) {
                composer.X(-1497405588);
                SettingsListScreenKt.SettingsVersionWrapper(
                        ((DialogItem.DialogItemEvent.DialogItemEventSecond) item).getVersion(), this.onEvent, composer,
                        0);
                composer.R();
            } else if (itemType != 3) {
                composer.X(-1497413004);
                composer.R();
                si.a();
                return;
            } else {
                composer.X(825212451);
                SettingsItemKt.SettingsSpacer(composer, 0);
                SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
                composer.R();
            }
            composer.R();
            if (t.j()) {
                t.l();
                return;
            }
            return;
        }
        composer.N();
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        renderItem((e) itemScope, ((Number) index).intValue(), (r) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
