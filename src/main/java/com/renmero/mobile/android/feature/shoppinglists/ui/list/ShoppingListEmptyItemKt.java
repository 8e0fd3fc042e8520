/*
 * Renders one ShoppingList inside a SaltBox as a column with three parts: a row holding the list
 * name and a small tertiary-style button, then a description text and a spacer, then a full-width
 * primary-style button. shoppingListEmptyItem works out which arguments changed, wraps the
 * modifier with a semantics block, and hands shoppingListEmptyItemContent to SaltBox as its
 * content. The tertiary button sends the list id and name to onPrimaryClick. The bottom button
 * sends only the id to onSecondaryClick. createTestItem builds a fixed ShoppingList for sample
 * screens.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.time.OffsetDateTime;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.joda.money.Money;

public abstract class ShoppingListEmptyItemKt {
    /**
     * $changed carries caller flags per parameter in separate bit groups: modifier under mask 6,
     * item under 48, onPrimaryClick under 384 and onSecondaryClick under 3072, with bit 0 kept
     * apart. Bit 0 of $default marks an omitted modifier. The three getClass calls throw
     * NullPointerException when item or either callback is null.
     */
    public static final void shoppingListEmptyItem(r modifier, ShoppingList item, Function2 onPrimaryClick, Function1 onSecondaryClick, androidx.compose.runtime.r $composer, int $changed, int $default) {
        int $dirty = $changed;
        item.getClass();
        onPrimaryClick.getClass();
        onSecondaryClick.getClass();

        androidx.compose.runtime.r composer = $composer.h(2130519859);
        // For an omitted modifier the slot is forced to 6. In the skip check below this counts the
        // same as the value 2, and the real default r.M0 is only filled in once the body actually
        // runs.
        int defaultModifier = $default & 1;
        if (defaultModifier != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composer.W(modifier) ? 4 : 2) | $changed;
        }

        if (($changed & 48) == 0) {
            // Bit 64 of $changed decides whether item is checked with composer.W or composer.G;
            // the result writes 32 or 16 into the item slot.
            $dirty |= (($changed & 64) == 0 ? composer.W(item) : composer.G(item)) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty |= composer.G(onPrimaryClick) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty |= composer.G(onSecondaryClick) ? 2048 : 1024;
        }

        // 1171 keeps bit 0 plus the low code of each slot (2, 16, 128, 1024). The first argument
        // is false only when all four slots hold those low codes and bit 0 is clear. For example,
        // $dirty = 1170 gives 1170 & 1171 = 1170, and if composer.r then returns false the else
        // branch calls composer.N() instead of drawing.
        if (composer.r(($dirty & 1171) != 1170, $dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = r.M0;
            }

            if (t.j()) {
                t.m(2130519859, $dirty, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListEmptyItem (ShoppingListEmptyItem.kt:34)");
            }

            // The semantics lambda captures nothing. It is therefore built only while the slot
            // returned by composer.E() still holds the empty marker, and is then stored with
            // composer.v and reused on later passes.
            Object semanticsBlock = composer.E();
            if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                // clearSemantics only null-checks its receiver, so this block adds no semantics
                // properties of its own to the a0.c call.
                semanticsBlock = (Function1) (receiver -> clearSemantics((j1) receiver));
                composer.v(semanticsBlock);
            }

            // The content lambda captures both callbacks and item, and forwards the scope,
            // composer and flags it receives to shoppingListEmptyItemContent. -1881450398 is the
            // same key that the content body passes to t.m.
            SaltBoxKt.SaltBox(a0.c(modifier, true, (Function1) semanticsBlock), false, false, null,
                    p.d(-1881450398, true,
                    (Function3) (scope, contentComposer, contentChanged) -> shoppingListEmptyItemContent(onSecondaryClick, item, onPrimaryClick, (y) scope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }

        // modifier may have been reassigned above, so the restart lambda captures a final copy. It
        // also passes the original $changed and $default rather than $dirty.
        r finalModifier = modifier;
        // When composer.l() returns a scope, the registered lambda re-enters this function through
        // recomposeShoppingListEmptyItem with the same arguments.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, force) -> recomposeShoppingListEmptyItem(finalModifier, item, onPrimaryClick, onSecondaryClick, $changed, $default, restartComposer, force));
        }
    }

    public static Unit recomposeShoppingListEmptyItem(r modifier, ShoppingList item, Function2 onPrimaryClick, Function1 onSecondaryClick, int $changed, int $default,
            androidx.compose.runtime.r composer, int force) {
        // Sets bit 0 of $changed before passing it through w3.a, so the rerun sees that flag
        // together with the caller's original flags.
        shoppingListEmptyItem(modifier, item, onPrimaryClick, onSecondaryClick, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Each layout node is opened with composer.J() and closed by a matching composer.x(). The
     * first x() closes the row after the tertiary button, and the second closes the column after
     * the bottom button, so any new child must go between the right pair.
     */
    public static Unit shoppingListEmptyItemContent(Function1 onSecondaryClick, ShoppingList item, Function2 onPrimaryClick, y scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        // The body is skipped only when changed has bit 16 set and bit 0 clear. For example,
        // changed = 16 goes to composer.N().
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1881450398, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListEmptyItem.<anonymous> (ShoppingListEmptyItem.kt:37)");
            }

            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The column spaces its children by the theme's item spacing, read through SaltTheme.
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            r.a modifierCompanion = r.M0;
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 columnLocalMap = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }

            composer.J();
            // When composer.f() is true the node is built from columnConstructor through
            // composer.M; otherwise composer.u() is called. Both paths then run the same five b6
            // updates in the same order.
            if (composer.f()) {
                composer.M(columnConstructor);
            } else {
                composer.u();
            }

            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
            b6.g(columnUpdater, columnLocalMap, nodeFactory.o());
            b6.g(columnUpdater, columnKeyHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnModifier, nodeFactory.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // The row repeats the column's J, f, M-or-u and b6 sequence with its own measure
            // policy, built from arrangement.j() and alignment.l().
            z0 rowMeasurePolicy = t3.b(arrangement.j(), alignment.l(), composer, 0);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 rowLocalMap = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }

            composer.J();
            if (composer.f()) {
                composer.M(rowConstructor);
            } else {
                composer.u();
            }

            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocalMap, nodeFactory.o());
            b6.g(rowUpdater, rowKeyHash, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowModifier, nodeFactory.n());
            r nameModifier = ModifierExtensions.mergeDescendantsIf$default(androidx.compose.foundation.layout.w3.c(x3.a_5, modifierCompanion, 1.0F, false, 2, null), false, 1, null);
            String text = item.getName();
            j4 style = theme.getTypography(composer, 6).getTitle();
            // The list name is drawn in the theme's title style with the modifier built just above
            // from the row scope.
            sd.h(text, nameModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null, style, composer, 0, 24960, 110588);
            ButtonStyle2 tertiaryStyle = ButtonStyle2.Tertiary;
            String tertiaryText = androidx.compose.ui.res.h.c(ResourceIds.emptyItemTertiaryButton, composer, 0);
            d tertiaryIcon = androidx.compose.ui.res.d.c(DrawableIds.emptyItemTertiaryIcon, composer, 0);
            ButtonSize size = ButtonSize.S;
            // The non-short-circuit | makes both composer.W and composer.G run on every pass. The
            // click lambda is rebuilt and stored when either reports true or the slot is still
            // empty, so a new item or callback is never paired with a stale lambda.
            boolean tertiaryChanged = composer.W(onPrimaryClick) | composer.G(item);
            Object tertiaryClick = composer.E();
            if (tertiaryChanged || tertiaryClick == androidx.compose.runtime.r.a_5.a()) {
                // Sends the id and name of the current item to onPrimaryClick.
                tertiaryClick = (Function0) (() -> invokeWithItem(onPrimaryClick, item));
                composer.v(tertiaryClick);
            }

            SaltButtonKt.SaltButton(tertiaryStyle, (Function0) tertiaryClick, null, null, tertiaryText, size, null, false,
                    false, tertiaryIcon, null, composer, d.g_3 << 27 | 196614, 0, 1484);
            composer.x();
            String description = androidx.compose.ui.res.h.c(ResourceIds.emptyItemDescription, composer, 0);
            j4 descriptionStyle = theme.getTypography(composer, 6).getBody();
            // The description comes from a string resource and is drawn in the theme's body style.
            sd.h(description, a4.h(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, composer, 48, 0, 131068);
            d4.a(j0.b(columnScope, modifierCompanion, 1.0F, false, 2, null), composer, 0);
            String primaryText = androidx.compose.ui.res.h.c(ResourceIds.emptyItemPrimaryButton, composer, 0);
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            r primaryModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            // Uses the same caching rule as the tertiary click, keyed on onSecondaryClick and
            // item.
            boolean primaryChanged = composer.W(onSecondaryClick) | composer.G(item);
            Object primaryClick = composer.E();
            if (primaryChanged || primaryClick == androidx.compose.runtime.r.a_5.a()) {
                // The full-width bottom button passes only the list id to onSecondaryClick.
                primaryClick = (Function0) (() -> invokeWithId(onSecondaryClick, item));
                composer.v(primaryClick);
            }

            SaltButtonKt.SaltButton(primaryStyle, (Function0) primaryClick, primaryModifier, primaryText, null, null, null, false,
                    false, null, null, composer, 390, 0, 2032);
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
     * Wired to the full-width primary-style button.
     */
    public static final Unit invokeWithId(Function1 onClick, ShoppingList item) {
        onClick.invoke(item.getId());
        return Unit.INSTANCE;
    }

    public static final Unit clearSemantics(j1 receiver) {
        receiver.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Wired to the tertiary-style button in the title row; the callback receives the id first,
     * then the name.
     */
    public static final Unit invokeWithItem(Function2 onClick, ShoppingList item) {
        onClick.invoke(item.getId(), item.getName());
        return Unit.INSTANCE;
    }

    /**
     * itemId is null-checked first. The result has name "test", two zero ints, a zero Money amount
     * in GBP, a fixed parsed timestamp, two empty lists and two null trailing fields.
     * ShoppingListsScreenSingletons passes "" as the id.
     */
    public static final ShoppingList createTestItem(String itemId) {
        itemId.getClass();
        Money money = Money.zero(org.joda.money.CurrencyUnit.GBP);
        Objects.requireNonNull(money);
        OffsetDateTime date = OffsetDateTime.parse("2022-01-01T00:00:00Z");
        Objects.requireNonNull(date);
        return new ShoppingList(itemId, "test", 0, 0, money, date, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), null, null);
    }
}
