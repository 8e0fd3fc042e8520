/*
 * Keeps three composable lambdas as static fields that are created once at class load: a footer
 * text, and two sample screens drawn through ShoppingListsScreenKt.shoppingListsContent. Both
 * sample screens build their own inputs: a null-initialised expanded-id holder, a lazy list state,
 * a fixed total formatter, an inline UrlBuilder, no-op item actions and a no-op callback. They
 * differ only in the list view state, since one passes three sample lists and the other passes
 * EmptyState inside a box filled with the background color. Values read through composer.E() and
 * stored with composer.v() survive between passes, whereas the UrlBuilder and the view state are
 * rebuilt on every run.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.b1;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.joda.money.Money;

public final class ShoppingListsScreenSingletons {
    public static final ShoppingListsScreenSingletons instance = new ShoppingListsScreenSingletons();
    /**
     * Each number given to p.b is the same key that the matching body passes to t.m.
     */
    public static Function3 taxesFooterLambda = p.b(1681760444, false,
            (Function3) (scope, composer, changed) -> taxesFooter((e) scope, (r) composer, (Integer) changed));
    public static Function2 totalPreviewLambda = p.b(-855389686, false,
            (Function2) (composer, changed) -> totalPreview((r) composer, (Integer) changed));
    public static Function2 emptyStatePreviewLambda = p.b(2036451866, false,
            (Function2) (composer, changed) -> listScreenContent((r) composer, (Integer) changed));

    public final Function3 getTaxesFooterLambda() {
        return taxesFooterLambda;
    }

    /**
     * Draws the taxes footer string in the theme's footer text style, padded by the theme content
     * padding. The string "ShoppingLists-Taxes-Footer" is attached to the modifier through v6.a.
     */
    public static Unit taxesFooter(e scope, r composer, int changed) {
        scope.getClass();
        // The body is skipped only when changed has bit 16 set and bit 0 clear; in that case
        // composer.N() runs instead.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1681760444, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsScreenKt.lambda$1681760444.<anonymous> (ShoppingListsScreen.kt:248)");
            }

            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r modifier = v6.a(e3.m(modifierCompanion, theme.getSpacing(composer, 6).getContentPadding()), "ShoppingLists-Taxes-Footer");
            String string = androidx.compose.ui.res.h.c(ResourceIds.shoppingListsTaxesFooter, composer, 0);
            j4 style = theme.getTypography(composer, 6).getFooterText();
            sd.h(string, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null, style, composer, 0, 24960, 110588);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit totalPreview(r composer, int changed) {
        // This body uses mask 3, so it skips only when changed & 3 equals 2.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-855389686, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsScreenKt.lambda$-855389686.<anonymous> (ShoppingListsScreen.kt:268)");
            }

            Object value$iv = composer.E();
            r.a composerCompanion = r.a_5;
            if (value$iv == composerCompanion.a()) {
                // The holder from m5.j starts at null. Because it is created only while the slot
                // is empty, any expanded id set later keeps its value across passes.
                value$iv = m5.j(null, null, 2, null);
                composer.v(value$iv);
            }

            q2 expandedOrderIdState = (q2) value$iv;
            // Three entries are shown: createTestItem("") first, then sample items with ids "1"
            // and "2". false is passed as the second ListView2 argument.
            FavoritesViewModel.ListViewState listViewState = new FavoritesViewModel.ListViewState.ListView2(kotlin.collections.CollectionsKt.listOf(new ShoppingList[]{ShoppingListEmptyItemKt.createTestItem(""), ShoppingListItemKt.createSampleItem("1"), ShoppingListItemKt.createSampleItem("2")}), false);
            y0 listState = b1.c(0, 0, composer, 0, 3);
            value$iv = composer.E();
            if (value$iv == composerCompanion.a()) {
                // The formatter ignores the amount it receives, so every row shows the same fixed
                // total label.
                value$iv = (Function1) (money -> formatTotalPreview((Money) money));
                composer.v(value$iv);
            }
            Function1 totalFormatter = (Function1) value$iv;
            // buildUrl null-checks path and then joins a fixed prefix, "v2/images/", the path, and
            // a width and height that both equal size. For example, path "a" with size 100 ends in
            // "v2/images/a?format=jpg&width=100&height=100".
            UrlBuilder urlBuilder = new UrlBuilder() {
                @Override
                public String buildUrl(String path, int size) {
                    path.getClass();
                    return "https://google.com/?search=" + "v2/images/" + path + "?format=jpg&width=" + size + "&height=" + size;
                }
            };
            // No-op item actions, so taps on rows have no effect here.
            ShoppingListItemActions itemActions = ShoppingListItemActions.Companion.noOp();
            value$iv = composer.E();
            if (value$iv == composerCompanion.a()) {
                value$iv = (Function0) (() -> doNothingPreview());
                composer.v(value$iv);
            }

            ShoppingListsScreenKt.shoppingListsContent(listViewState, listState, expandedOrderIdState,
                    totalFormatter, urlBuilder, itemActions, null, (Function0) value$iv, composer,
                    FavoritesViewModel.ListViewState.ListView2.$stable | 12586368,
                    64);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }

        return Unit.INSTANCE;
    }

    /**
     * composer.J() opens a box node and the composer.x() after shoppingListsContent closes it.
     * Everything in between, including the empty-state content, therefore becomes a child of that
     * box.
     */
    public static Unit listScreenContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(2036451866, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsScreenKt.lambda$2036451866.<anonymous> (ShoppingListsScreen.kt:297)");
            }

            // The box modifier paints the theme background color through j.d.
            androidx.compose.ui.r modifier = j.d(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            c.a alignment = c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a factory = androidx.compose.ui.node.t.P0;
            Function0 constructor = factory.k();
            if (composer.k() == null) {
                m.d();
            }

            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }

            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, factory.m());
            b6.g(updater, localMap, factory.o());
            b6.g(updater, compositeKeyHash, factory.l());
            b6.f(updater, factory.j());
            b6.g(updater, materialized, factory.n());

            Object value$iv = composer.E();
            r.a composerCompanion = r.a_5;
            if (value$iv == composerCompanion.a()) {
                value$iv = m5.j(null, null, 2, null);
                composer.v(value$iv);
            }

            q2 expandedOrderIdState = (q2) value$iv;
            // Unlike totalPreview, this screen passes EmptyState, so no list entries are supplied.
            FavoritesViewModel.ListViewState listViewState = FavoritesViewModel.ListViewState.EmptyState.INSTANCE;
            y0 listState = b1.c(0, 0, composer, 0, 3);
            value$iv = composer.E();
            if (value$iv == composerCompanion.a()) {
                // The same fixed-label formatter as totalPreview, cached in the composer slot on
                // the first pass.
                value$iv = (Function1) (money -> totalLabel((Money) money));
                composer.v(value$iv);
            }

            Function1 totalLabelFormatter = (Function1) value$iv;
            UrlBuilder urlBuilder = new UrlBuilder() {
                @Override
                public String buildUrl(String path, int size) {
                    path.getClass();
                    return "https://google.com/?search=" + "v2/images/" + path + "?format=jpg&width=" + size + "&height=" + size;
                }
            };
            ShoppingListItemActions itemActions = ShoppingListItemActions.Companion.noOp();
            value$iv = composer.E();
            if (value$iv == composerCompanion.a()) {
                value$iv = (Function0) (() -> doNothing());
                composer.v(value$iv);
            }

            ShoppingListsScreenKt.shoppingListsContent(listViewState, listState, expandedOrderIdState,
                    totalLabelFormatter, urlBuilder, itemActions, null, (Function0) value$iv, composer,
                    12586374,
                    64);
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
     * money is only null-checked; every call returns the same label whatever the amount.
     */
    public static final String totalLabel(Money money) {
        money.getClass();
        return "Total: £50.00";
    }

    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the same label as totalLabel and uses money only for its null check.
     */
    public static final String formatTotalPreview(Money money) {
        money.getClass();
        return "Total: £50.00";
    }

    public static final Unit doNothingPreview() {
        return Unit.INSTANCE;
    }
}
