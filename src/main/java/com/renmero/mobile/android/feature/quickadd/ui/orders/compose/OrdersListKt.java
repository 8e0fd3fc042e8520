/*
 * Shows a picker of orders: a SaltBox holding a radio group of order dates, with a primary button
 * below it. The first item flagged selected seeds o2Var. The radio group's callback writes the
 * tapped index into o2Var through lambda$11 and lambda$10, and the button reads it through
 * lambda$0 and passes the order id at that index to onItemSelected. A restart lambda re-enters
 * OrdersList with the original arguments.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.p3;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem;
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersItemTags;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupItem;
import com.renmero.mobile.android.salt.components.radiogroup.SaltRadioGroupKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class OrdersListKt {

    /**
     * LazyThreadSafetyMode.NONE builds the sample list on first access without locking, so it
     * should only be read from one thread.
     */
    public static final Lazy sampleItemsLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, OrdersListKt::sampleItems);

    /**
     * Entry n has id "id: n" and date "Fri n Dec 11:00-12:00 GMT". Only n = 2 is flagged, so
     * OrdersList given this list starts with index 2 chosen.
     */
    public static List<OrderItem> sampleItems() {
        ArrayList<OrderItem> arrayList = new ArrayList<>(100);
        for (int intValue = 0; intValue < 100; intValue++) {
            arrayList.add(new OrderItem("id: " + intValue, "Fri " + intValue + " Dec 11:00-12:00 GMT", intValue == 2));
        }
        return arrayList;
    }

    /**
     * Re-invokes OrdersList with the captured arguments and the default mask i2, passing the flags
     * as w3.a(i | 1).
     */
    public static Unit updateOrdersList$lambda$6(List list, r rVar, Function1 function1, int i, int i2, androidx.compose.runtime.r rVar2, int i3) {
        OrdersList(list, rVar, function1, rVar2, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static Unit ordersListContentLambda$lambda$5(List list, o2 o2Var, y yVar, androidx.compose.runtime.r rVar, int i) {
        return OrdersListContent(list, o2Var, yVar, rVar, i);
    }

    public static final void OrdersList(List<OrderItem> items, r modifier, Function1<? super String, Unit> onItemSelected, androidx.compose.runtime.r rVar, int i, int i2) {
        androidx.compose.runtime.r composer = rVar.h(2068521863);
        int i3 = i;
        // Bits of i3 record an answer for each argument. Items adds 4 or 2, and modifier adds 32
        // or 16, or 48 when bit 2 of i2 marks it defaulted. onItemSelected adds 256 or 128.
        if ((i & 6) == 0) {
            i3 |= ((i & 8) == 0 ? composer.W(items) : composer.G(items)) ? 4 : 2;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composer.W(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.G(onItemSelected) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128, so i3 & 147 equals 146 only when the arguments took the 2, 16
        // and 128 answers and bit 1 is clear. In that case composer.r gets false and composer.N()
        // runs instead of the body.
        if (!composer.r((i3 & 147) != 146, i3 & 1)) {
            composer.N();
        } else {
            // A defaulted modifier is replaced by r.M0 only here, so the passed value is never
            // read when bit 2 of i2 is set.
            if (i4 != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(2068521863, i3, -1, "com.renmero.mobile.android.feature.quickadd.ui.orders.compose.OrdersList (OrdersList.kt:32)");
            }
            // The seed is computed only when composer.E() returns the a_5.a() value, and the
            // result is then handed to composer.v. Otherwise, whatever composer.E() returned is
            // used.
            Object E = composer.E();
            if (E == androidx.compose.runtime.r.a_5.a()) {
                // Index of the first pre-selected item, or -1 if none is selected.
                int i5 = 0;
                // With items flagged at positions 2 and 5, the loop stops at 2. An empty list, or
                // one with no flag, ends at -1.
                Iterator<OrderItem> it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    if (it.next().isSelected()) {
                        break;
                    }
                    i5++;
                }
                E = b5.a(i5);
                composer.v(E);
            }
            o2 o2Var = (o2) E;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a aVar = androidx.compose.ui.node.t.P0;
            Function0 factory = aVar.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // Between composer.J() and composer.x() one node is opened: composer.M(factory) runs
            // if composer.f() is true, and composer.u() runs otherwise. measurePolicy, localMap,
            // compositeKeyHash and materializedModifier then go through the b6 updater before the
            // SaltBox and SaltButton are emitted.
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, aVar.m());
            b6.g(updater, localMap, aVar.o());
            b6.g(updater, compositeKeyHash, aVar.l());
            b6.f(updater, aVar.j());
            b6.g(updater, materializedModifier, aVar.n());
            j0 j0Var = k0.a_5;
            // The content lambda uses key 274062978, the same key OrdersListContent passes to t.m.
            // It receives items and o2Var, so the radio group reads and writes the same selection
            // the button later reads.
            SaltBoxKt.SaltBox(j0Var.a(r.M0, 1.0f, false), false, false, null,
                    androidx.compose.runtime.internal.p.d(274062978, true,
                    (kotlin.jvm.functions.Function3) (scope, content, changed) -> ordersListContentLambda$lambda$5(items, o2Var, (y) scope,
                    (androidx.compose.runtime.r) content, (Integer) changed), composer, 54), composer, 24576, 14);
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Primary;
            String label = h.c(ResourceIds.quickAddOrdersButton, composer, 0);
            r h2 = e3.o(a4.h(r.M0, 0.0f, 1, null), 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getVerticalPadding(), 1, null);
            // The click lambda is rebuilt on the first pass or when the tracked arguments changed:
            // onItemSelected took 256, or items took 4, or bit 8 is set and composer.G(items)
            // returns true. Otherwise the stored lambda is reused, so a new list or callback is
            // always the one the button sees.
            boolean changed = ((i3 & 896) == 256) | ((i3 & 14) == 4 || (i3 & 8) != 0 && composer.G(items));
            Object E2 = composer.E();
            if (changed || E2 == androidx.compose.runtime.r.a_5.a()) {
                E2 = (Function0) () -> OrdersListContent$lambda$1$lambda$3$lambda$2(onItemSelected, items, o2Var);
                composer.v(E2);
            }
            SaltButtonKt.SaltButton(buttonStyle2, (Function0) E2, h2, label, null, null, null, false, false, null, null, composer, 6, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        s4 l2 = composer.l();
        if (l2 != null) {
            // modifier may have been reassigned above, so it is copied into a local that the
            // lambda can capture.
            r rVar2 = modifier;
            l2.a((rVar3, i6) -> updateOrdersList$lambda$6(items, rVar2, onItemSelected, i, i2, rVar3, i6));
        }
    }

    public static final int OrdersListContent$lambda$1$lambda$0(o2 o2Var) {
        return o2Var.d();
    }

    public static final void OrdersListContent$lambda$1$lambda$10(o2 o2Var, int i) {
        o2Var.g(i);
    }

    /**
     * When (i & 17) == 16 (for example, i = 16), only rVar.N() runs. Otherwise, each OrderItem
     * becomes a SaltRadioGroupItem labelled by its date and tagged through OrdersItemTags. The
     * list is tagged "quick_add_orders-LIST", and the index read from selectedItemIndex is passed
     * to SaltRadioGroup.
     */
    public static final Unit OrdersListContent(List<OrderItem> list, o2 selectedItemIndex, y yVar, androidx.compose.runtime.r rVar, int i) {
        if (rVar.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(274062978, i, -1, "com.renmero.mobile.android.feature.quickadd.ui.orders.compose.OrdersList.<anonymous>.<anonymous> (OrdersList.kt:42)");
            }
            r listModifier = v6.a(p3.i(a4.h(r.M0, 0.0f, 1, null), p3.d(0, rVar, 0, 1), false, null, false, 14, null),
                    "quick_add_orders-LIST");
            int intValue = OrdersListContent$lambda$1$lambda$0(selectedItemIndex);
            // A List is a Collection, so collectionSizeOrDefault returns its size and the 10 is
            // not used.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (OrderItem orderSelectionItem : list) {
                arrayList.add(new SaltRadioGroupItem(orderSelectionItem.getDate(), null, null, null, null, null, null, false,
                        v6.a(r.M0, OrdersItemTags.INSTANCE.itemTag(orderSelectionItem.getOrderId())), 254, null));
            }
            String title = h.c(ResourceIds.quickAddOrdersTitle, rVar, 0);
            Object E = rVar.E();
            if (E == androidx.compose.runtime.r.a_5.a()) {
                // The callback is created only when rVar.E() returns the a_5.a() value and is then
                // stored. It writes the tapped index into selectedItemIndex through lambda$11.
                E = (Function1) index -> OrdersListContent$lambda$1$lambda$11(selectedItemIndex, (Integer) index);
                rVar.v(E);
            }
            SaltRadioGroupKt.SaltRadioGroup(intValue, arrayList, (Function1) E, title, listModifier, null, null, false, rVar, 384, 224);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit OrdersListContent$lambda$1$lambda$11(o2 o2Var, int i) {
        OrdersListContent$lambda$1$lambda$10(o2Var, i);
        return Unit.INSTANCE;
    }

    public static final Unit OrdersListContent$lambda$1$lambda$3$lambda$2(Function1<? super String, Unit> function1, List list, o2 o2Var) {
        // Needs a selection. When no item started selected and none was picked, the index is -1
        // and nothing is reported.
        int index = OrdersListContent$lambda$1$lambda$0(o2Var);
        if (index < 0) {
            return Unit.INSTANCE;
        }
        // The index refers to the same list shown in the radio group. With sampleItems untouched,
        // index 2 reports "id: 2".
        function1.invoke(((OrderItem) list.get(index)).getOrderId());
        return Unit.INSTANCE;
    }
}
