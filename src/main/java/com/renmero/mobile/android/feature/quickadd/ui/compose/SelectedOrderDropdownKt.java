/*
 * Shows the selected order on the quick-add summary. With at most one order it renders
 * SelectedOrderContent with the selected order's date and a test tag; otherwise it shows a
 * SaltDropdown listing every order by date. The options, the selected option and the selection
 * lambda are cached in the composer and rebuilt only when their inputs are recorded as changed or
 * nothing is stored yet. Picking an item calls onSelect with that item's order id.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem;
import com.renmero.mobile.android.feature.quickadd.ui.summary.QuickAddSummaryViewOrdersData;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class SelectedOrderDropdownKt {
    public static final void SelectedOrderDropdown(r modifier, final QuickAddSummaryViewOrdersData viewData, final boolean enabled, final Function1 onSelect, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        Objects.requireNonNull(viewData, "viewData");
        Objects.requireNonNull(onSelect, "onSelect");
        androidx.compose.runtime.r composer = outerComposer.h(-1480663562);
        int modifierDefault = defaults & 1;
        r currentModifier;
        // The slots are modifier bits 1-3, viewData 4-6, enabled 7-9 and onSelect 10-12. Bit 0 of
        // defaults marks the modifier as omitted, which sets its slot to 6.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            // With bit 64 of changed clear, viewData is probed with W, and with it set, with G. A
            // true result records 32, otherwise 16.
            dirty |= ((changed & 64) == 0 ? composer.W(viewData) : composer.G(viewData)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onSelect) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus 2, 16, 128 and 1024. For example, dirty 1170 gives false, while
        // enabled recorded as 256 (dirty 1298) masks to 1042 and gives true.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1480663562, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.SelectedOrderDropdown (SelectedOrderDropdown.kt:21)");
            }
            // A single order is shown as plain content instead of a dropdown
            if (viewData.getOrders().size() <= 1) {
                composer.X(-1133829085);
                SelectedOrderKt.SelectedOrderContent(viewData.getSelectedOrder().getDate(), false, v6.a(r.M0, "summary_selected_order_tag"), null, composer, 384, 10);
                composer.R();
            } else {
                composer.X(-1133668009);
                // Options are rebuilt when the viewData slot recorded 32, or when bit 64 is set
                // and W(viewData) returns true. They are also built when E() returns the a_5.a()
                // value.
                boolean viewDataChanged = (dirty & 112) == 32 || ((dirty & 64) != 0 && composer.W(viewData));
                Object cachedOptions = composer.E();
                if (viewDataChanged || cachedOptions == androidx.compose.runtime.r.a_5.a()) {
                    List<OrderItem> orders = viewData.getOrders();
                    // collectionSizeOrDefault takes the size of the orders list, and each order is
                    // mapped through toDropdownItem in list order.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orders, 10));
                    cachedOptions = arrayList;
                    for (OrderItem order : orders) {
                        arrayList.add(toDropdownItem(order));
                    }
                    composer.v(cachedOptions);
                }
                List options = (List) cachedOptions;
                // The selected option is cached separately, keyed on W of the selected order, so
                // it can be rebuilt while the stored options are reused.
                boolean selectedChanged = composer.W(viewData.getSelectedOrder());
                Object cachedSelected = composer.E();
                if (selectedChanged || cachedSelected == androidx.compose.runtime.r.a_5.a()) {
                    cachedSelected = toDropdownItem(viewData.getSelectedOrder());
                    composer.v(cachedSelected);
                }
                SaltDropdownOption selectedOption = (SaltDropdownOption) cachedSelected;
                r fillWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
                String label = h.c(ResourceIds.orderDropdownLabel, composer, 0);
                // The lambda is rebuilt only when the onSelect slot (mask 7168) recorded 2048.
                boolean onSelectChanged = (dirty & 7168) == 2048;
                Object cachedOnSelect = composer.E();
                if (onSelectChanged || cachedOnSelect == androidx.compose.runtime.r.a_5.a()) {
                    cachedOnSelect = (Function1<OrderItem, Unit>) item -> SelectedOrderDropdown$lambda$3$lambda$2(onSelect, item);
                    composer.v(cachedOnSelect);
                }
                // Shifting by 21 moves the enabled slot to bits 28-30, the tenth argument. 7648
                // sets bits 5-8 and 10-12, the positions of the null and false arguments.
                SaltDropdownKt.SaltDropdown(label, options, selectedOption, (Function1) cachedOnSelect, fillWidthModifier, false, null, null, null, enabled, false, false, false, composer, (SaltDropdownOption.$stable << 6) | ((dirty << 21) & 1879048192), 0, 7648);
                composer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final r restartModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> SelectedOrderDropdown$lambda$4(restartModifier, viewData, enabled, onSelect, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Reports only the chosen item's order id to the caller.
     */
    public static final Unit SelectedOrderDropdown$lambda$3$lambda$2(Function1 onSelect, OrderItem it) {
        Objects.requireNonNull(it, "it");
        onSelect.invoke(it.getOrderId());
        return Unit.INSTANCE;
    }

    public static Unit SelectedOrderDropdown$lambda$4(r modifier, QuickAddSummaryViewOrdersData viewData, boolean enabled, Function1 onSelect, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        SelectedOrderDropdown(modifier, viewData, enabled, onSelect, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Uses the order's date as the first argument and keeps the OrderItem itself as the second;
     * the selection lambda above is typed on OrderItem.
     */
    public static final SaltDropdownOption toDropdownItem(OrderItem orderItem) {
        return new SaltDropdownOption(orderItem.getDate(), orderItem, null, true);
    }
}
