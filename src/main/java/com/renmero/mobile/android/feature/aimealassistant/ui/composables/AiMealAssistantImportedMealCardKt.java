package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel.ImportedMeal;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel.ImportedMeal.Ingredient;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel.ImportedMeal.Ingredient.Product;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.tabs.SaltTabsKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.joda.money.Money;

public abstract class AiMealAssistantImportedMealCardKt {
    /**
     * Size argument given to AiMealAssistantProductImage by ingredient-tab rows; inside that
     * method it feeds both the image modifier and the sizePx value handed to UrlBuilder.buildUrl.
     */
    public static final float IngredientImageSize = androidx.compose.ui.unit.h.g(24.0F);
    /**
     * Size given to AiMealAssistantProductImage by shopping-list rows, 32 against 24 for
     * ingredient rows; it reaches the same two uses inside that method.
     */
    public static final float ProductImageSize = androidx.compose.ui.unit.h.g(32.0F);
    /**
     * Gap between consecutive shopping-list rows, used as the arrangement of the inner rows column
     * in AiMealAssistantShoppingList instead of a theme spacing value.
     */
    public static final float RowSpacing = androidx.compose.ui.unit.h.g(2.0F);
    /**
     * Fixed meal with two ingredients of one product each, built once in the static initializer
     * and returned by access$getSampleMeal$p.
     */
    public static final ImportedMeal SampleMeal;

    static {
        // Declared without a value so the first Money.of call can assign GBP to it inline; every
        // later Money.of reuses it, so all prices in the sample share one currency.
        org.joda.money.CurrencyUnit currency;
        // Each product carries two Money arguments at its end; the first product has two amounts
        // and the second has an amount followed by null, so the sample holds one product of each
        // kind for that nullable position.
        SampleMeal = new ImportedMeal("Quick and Easy Fish Finger Gyros Pittas",
                4, // servings
                45, // cookingTime
                kotlin.collections.CollectionsKt.listOf(new Ingredient[]{new Ingredient("10 M&S Frozen Fish Fingers",
                CollectionsKt.listOf(new Product("1", "1", "Birds Eye 10 MSC Breaded Omega 3 Fish Fingers", 1, true, "abc-987",
                Money.of(currency = org.joda.money.CurrencyUnit.GBP, 2.8), Money.of(currency, 3.0)))),
                new Ingredient("4 tomatoes, finely diced",
                CollectionsKt.listOf(new Product("2", "2", "M&S Rosa Vine Tomatoes", 1, false, "def-654",
                Money.of(currency, 2.25), null)))}));
    }

    /**
     * Returns the single SampleMeal instance created in the static initializer; each call yields
     * the same object.
     */
    public static final ImportedMeal access$getSampleMeal$p() {
        return SampleMeal;
    }

    /**
     * Re-entry helper for AiMealAssistantIngredientRow: calls it again with the captured
     * ingredient, urlBuilder and modifier, the original changed mask with bit 0 set and passed
     * through w3.a, and the original defaults. The force argument is never read.
     */
    public static Unit ingredientRow$lambda$8(
            Ingredient ingredient,
            UrlBuilder urlBuilder,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantIngredientRow(ingredient, urlBuilder, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry pattern for AiMealAssistantIngredientsTabs, passing back the list, urlBuilder
     * and all three callbacks as captured.
     */
    public static Unit ingredientsTabs$lambda$5(
            List ingredients,
            UrlBuilder urlBuilder,
            Function1 translateFunc,
            Function0 itemButtonAction,
            Function1 itemAction,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantIngredientsTabs(ingredients, urlBuilder, translateFunc, itemButtonAction, itemAction, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry helper for AiMealAssistantImportedMealCard; because defaults comes back unchanged,
     * a modifier that was defaulted on the first run is replaced by r.M0 again on re-entry.
     */
    public static Unit importedMealCard$lambda$0(
            ImportedMeal meal,
            UrlBuilder urlBuilder,
            Function1 translateFunc,
            Function0 itemButtonAction,
            Function1 itemAction,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantImportedMealCard(meal, urlBuilder, translateFunc, itemButtonAction, itemAction, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry helper for AiMealAssistantMealInfoRow; the icon id and the already resolved text
     * string are reused as captured, so no string lookup happens here.
     */
    public static Unit mealInfoRow$lambda$10(
            int icon,
            String text,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantMealInfoRow(icon, text, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry helper for AiMealAssistantProductImage; the float size is passed back exactly as
     * the caller gave it.
     */
    public static Unit productImage$lambda$13(
            Product mealOption,
            UrlBuilder urlBuilder,
            float size,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantProductImage(mealOption, urlBuilder, size, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry helper for AiMealAssistantShoppingList with the same argument set as the tabs
     * helper.
     */
    public static Unit shoppingList$lambda$9(
            List ingredients,
            UrlBuilder urlBuilder,
            Function1 translateFunc,
            Function0 itemButtonAction,
            Function1 itemAction,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantShoppingList(ingredients, urlBuilder, translateFunc, itemButtonAction, itemAction, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry helper for AiMealAssistantShoppingListRow; the onClick lambda captured here is the
     * one built for this row by AiMealAssistantShoppingList.
     */
    public static Unit shoppingListRow$lambda$15(
            Product mealOption,
            UrlBuilder urlBuilder,
            Function1 translateFunc,
            Function0 onClick,
            r modifier,
            int changed,
            int defaults,
            androidx.compose.runtime.r composer,
            int force
    ) {
        AiMealAssistantShoppingListRow(mealOption, urlBuilder, translateFunc, onClick, modifier, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * This shows the card for one meal. itemButtonAction goes to the shopping-list button, and
     * itemAction receives the Product of a tapped shopping-list row. The modifier is optional,
     * flagged by defaults bit 5.
     */
    public static final void AiMealAssistantImportedMealCard(ImportedMeal meal, UrlBuilder urlBuilder,
            Function1 translateFunc, Function0 itemButtonAction, Function1 itemAction, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        // dirty starts as the caller's changed mask; each parameter owns a three-bit slot (meal
        // bits 1-3, urlBuilder 4-6, translateFunc 7-9, itemButtonAction 10-12, itemAction 13-15,
        // modifier from bit 16), and the checks below fill only slots the caller left zero.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(2124332660);
        if ((changed & 6) == 0) {
            // With meal's slot empty, bit 3 of changed chooses composer.G over composer.W for the
            // test, and the outcome stores 4 or 2 in the slot; urlBuilder uses bit 0x40 the same
            // way.
            dirty = (((changed & 8) == 0 ? composer.W(meal) : composer.G(meal)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The three callbacks are always tested with composer.G, storing the higher value
            // (256, 2048, 16384) when it returns true and the lower one (128, 1024, 8192)
            // otherwise.
            dirty |= composer.G(translateFunc) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(itemButtonAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(itemAction) ? 16384 : 8192;
        }
        // defaults bit 0x20 marks the modifier as omitted: its slot is filled with 0x30000 so it
        // is never tested, and once the body runs the passed value is swapped for r.M0.
        int defaultModifier = defaults & 0x20;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30000;
            resolvedModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 131072 : 65536;
        } else {
            resolvedModifier = modifier;
        }
        // The first argument is false only when bit 0 is clear and bits 1, 4, 7, 10, 13 and 16 all
        // read 1 under mask 0x12493, giving 0x12492 = 74898; that happens when every slot holds
        // its lower value, e.g. 2|16|128|1024|8192|0x30000 masks to 74898. A defaulted modifier's
        // 0x30000 matches on bit 16, so it never forces the body by itself.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(2124332660, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantImportedMealCard (AiMealAssistantImportedMealCard.kt:58)");
            }
            // The resolved modifier goes to the outer column through a4.h; the card background and
            // shape are not applied here but to the banner and, separately, to the tabs panel.
            r cardModifier = a4.h(resolvedModifier, 0.0F, 1, null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The theme's content spacing separates the banner from the tabs panel inside this
            // column.
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getContentSpacing());
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            // The container setup below (key hash, composer.t(), modifier through ui.m.h, node
            // factory, composer.M or composer.u depending on composer.f(), then five b6 writes) is
            // repeated for every container in this file; copies differ only in the measure policy
            // and the modifier they write.
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, cardModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;

            // Banner
            r.a empty = r.M0;
            // Banner modifier: full width through a4.h, then the theme's card background colour
            // and card shape through j.c, then content spacing through e3.m.
            r bannerModifier = e3.m(j.c(a4.h(empty, 0.0F, 1, null), theme.getColors(composer, 6).getCardBackground(),
                    theme.getShapes(composer, 6).getCardShape()), theme.getSpacing(composer, 6).getContentSpacing());
            // Row holding the header icon and the text column, spaced by the theme's content
            // spacing.
            z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getContentSpacing()), alignment.l(),
                    composer, 0);
            int keyHash2 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap2 = composer.t();
            r materialized2 = androidx.compose.ui.m.h(composer, bannerModifier);
            Function0 factory2 = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory2);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater2 = b6.c(composer);
            b6.g(updater2, rowMeasurePolicy, node.m());
            b6.g(updater2, localMap2, node.o());
            b6.g(updater2, keyHash2, node.l());
            b6.f(updater2, node.j());
            b6.g(updater2, materialized2, node.n());
            x3 rowScope = x3.a_5;

            // Header icon from DrawableIds.headerIcon, tinted with the theme's default content
            // colour and given no description or modifier.
            n6.d(
                    androidx.compose.ui.res.d.c(DrawableIds.headerIcon, composer, 0),
                    null,
                    null,
                    theme.getColors(composer, 6).getDefaultContent(),
                    composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x30,
                    4
            );

            // Column stacking the title above the info row, spaced by the theme's item spacing,
            // with the empty modifier.
            z0 columnMeasurePolicy2 = g0.a(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), alignment.k(),
                    composer, 0);
            int keyHash3 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap3 = composer.t();
            r materialized3 = androidx.compose.ui.m.h(composer, empty);
            Function0 factory3 = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory3);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater3 = b6.c(composer);
            b6.g(updater3, columnMeasurePolicy2, node.m());
            b6.g(updater3, localMap3, node.o());
            b6.g(updater3, keyHash3, node.l());
            b6.f(updater3, node.j());
            b6.g(updater3, materialized3, node.n());

            // Meal title in the theme's title typography, every other text option left null or
            // zero.
            sd.h(
                    meal.getTitle(),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    theme.getTypography(composer, 6).getTitle(),
                    composer,
                    0,
                    0,
                    131070
            );

            // Row for the servings and cooking-time entries; its setup runs even when both values
            // are null, leaving it with no children.
            z0 rowMeasurePolicy2 = t3.b(arrangement.r(theme.getSpacing(composer, 6).getContentSpacing()),
                    alignment.l(), composer, 0);
            int keyHash4 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap4 = composer.t();
            r materialized4 = androidx.compose.ui.m.h(composer, empty);
            Function0 factory4 = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory4);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater4 = b6.c(composer);
            b6.g(updater4, rowMeasurePolicy2, node.m());
            b6.g(updater4, localMap4, node.o());
            b6.g(updater4, keyHash4, node.l());
            b6.f(updater4, node.j());
            b6.g(updater4, materialized4, node.n());

            // getServings is read as a Number and unboxed only in the non-null branch; a null
            // count draws nothing and runs only the X/R pair keyed 929091487.
            Number servings = meal.getServings();
            if (servings == null) {
                composer.X(929091487);
                composer.R();
            } else {
                composer.X(929091488);
                Object[] formatArgs = new Object[1];
                int intValue = servings.intValue();
                int icon = DrawableIds.servingsIcon;
                int plural = StyleIds.servings;
                formatArgs[0] = intValue;
                // The count goes to h.b twice, once as the quantity and once as the only format
                // argument, so 4 servings pass 4 and {4}; a null modifier with defaults 4 makes
                // AiMealAssistantMealInfoRow use r.M0.
                AiMealAssistantMealInfoRow(icon, androidx.compose.ui.res.h.b(plural, intValue, formatArgs, composer, 0),
                        null, composer, 0, 4);
                Unit result = Unit.INSTANCE;
                composer.R();
            }
            // Cooking time follows the same null rule; its minutes are the single format argument
            // of the ResourceIds.cookingTime string read through h.d, with no separate quantity.
            Number cookingTime = meal.getTotalTimeInMinutes();
            if (cookingTime == null) {
                composer.X(929406323);
                composer.R();
            } else {
                composer.X(929406324);
                Object[] formatArgs = new Object[1];
                int intValue = cookingTime.intValue();
                int icon = DrawableIds.cookingTimeIcon;
                int text = ResourceIds.cookingTime;
                formatArgs[0] = intValue;
                AiMealAssistantMealInfoRow(icon, androidx.compose.ui.res.h.d(text, formatArgs, composer, 0), null,
                        composer, 0, 4);
                Unit result = Unit.INSTANCE;
                composer.R();
            }

            // These three x() calls pair, newest first, with the J() calls of the info row, the
            // text column and the banner row, so the tabs panel lands in the outer column below
            // the banner.
            composer.x();
            composer.x();
            composer.x();

            // dirty & 0xfff0 forwards bits 4 to 15, the urlBuilder and three callback slots, which
            // sit at the same positions in AiMealAssistantIngredientsTabs; bits 0 to 3 are dropped
            // because the list from getIngredients is a different value from meal, and defaults 32
            // makes the child use r.M0.
            AiMealAssistantIngredientsTabs(meal.getIngredients(), urlBuilder, translateFunc, itemButtonAction,
                    itemAction, null, composer, dirty & 0xfff0, 32);
            // Pairs with the outer column's J(), closing the card.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // Reached when the test above fails: none of the layout code runs, and only the
            // re-entry registration below still happens.
            composer.N();
        }
        // When composer.l() returns null no re-entry lambda is registered; otherwise the lambda
        // captures the original changed and defaults, not dirty.
        s4 scope = composer.l();
        if (scope != null) {
            // Copies resolvedModifier into an effectively final local so the lambda can capture
            // it.
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> importedMealCard$lambda$0(meal, urlBuilder, translateFunc,
                    itemButtonAction, itemAction, capturedModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Draws one ingredient as a row: the first product's image, when the ingredient has any
     * product, followed by the ingredient text in body typography, spaced by the theme's item
     * spacing. Slots: ingredient bits 1-3, urlBuilder 4-6, modifier 7-8, with defaults value 4
     * marking the modifier as omitted.
     */
    public static final void AiMealAssistantIngredientRow(Ingredient ingredient, UrlBuilder urlBuilder, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(728312428);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(ingredient) : composer.G(ingredient)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        // An omitted modifier fills slot 0x180 so it is not tested, and r.M0 replaces the passed
        // value once the body runs.
        int defaultModifier = defaults & 4;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Mask 0x93 covers bit 0 and bits 1, 4 and 7; the body is skipped only on 0x92 = 146, e.g.
        // ingredient slot 2, urlBuilder slot 16 and a defaulted modifier 0x180 give 2|16|128 = 146
        // after masking.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(728312428, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantIngredientRow (AiMealAssistantImportedMealCard.kt:172)");
            }
            c.c_2 verticalAlignment = c.a_5.i();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()),
                    verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, resolvedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, rowMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            x3 rowScope = x3.a_5;

            // Only the first product stands for the ingredient; an empty product list leaves the
            // row with text alone, running only the X/R pair keyed -405892870.
            Product mealOptionFirstOrNull = CollectionsKt.firstOrNull(ingredient.getProducts());
            if (mealOptionFirstOrNull != null) {
                composer.X(-406097563);
                // 0x180 fills the size slot so the image never tests IngredientImageSize, dirty &
                // 0x70 forwards urlBuilder's slot at the same position, and defaults 8 makes the
                // image use r.M0 as its modifier.
                AiMealAssistantProductImage(mealOptionFirstOrNull, urlBuilder, IngredientImageSize, null, composer,
                        Product.$stable | 0x180 | dirty & 0x70, 8);
                composer.R();
            } else {
                composer.X(-405892870);
                composer.R();
            }
            sd.h(ingredient.getText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Re-entry registration, as in AiMealAssistantImportedMealCard, capturing the resolved
        // modifier with the original masks.
        s4 scope = composer.l();
        if (scope != null) {
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> ingredientRow$lambda$8(ingredient, urlBuilder, capturedModifier, changed,
                    defaults, nextComposer, force));
        }
    }

    /**
     * Card-styled panel with a two-tab switcher; it holds the only state here, an index choosing
     * between every ingredient drawn with AiMealAssistantIngredientRow (index 0) and
     * AiMealAssistantShoppingList (any other index). Its parameters use the same slots and the
     * same defaults bit 0x20 as AiMealAssistantImportedMealCard, which lets the card forward its
     * mask directly.
     */
    public static final void AiMealAssistantIngredientsTabs(List ingredients, UrlBuilder urlBuilder,
            Function1 translateFunc, Function0 itemButtonAction, Function1 itemAction, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-2126705924);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(ingredients) : composer.G(ingredients)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(translateFunc) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(itemButtonAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(itemAction) ? 16384 : 8192;
        }
        int defaultModifier = defaults & 0x20;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30000;
            resolvedModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 131072 : 65536;
        } else {
            resolvedModifier = modifier;
        }
        // Same 0x12493 against 74898 test as in AiMealAssistantImportedMealCard, since the slot
        // layout is identical.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(-2126705924, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantIngredientsTabs (AiMealAssistantImportedMealCard.kt:113)");
            }
            // Selected tab index, kept across configuration changes
            Object[] saveableInputs = new Object[0];
            // A new factory is built and passed to composer.v only when composer.E() returns the
            // same object as r.a_5.a(); otherwise the object from composer.E() is used as the
            // factory.
            Object stateFactory = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (stateFactory == composerCompanion.a()) {
                stateFactory = (Function0) () -> createTabIndexState();
                composer.v(stateFactory);
            }
            // The empty input array and the factory go to saveable f.l with 48 as the last
            // argument; the result is cast to o2 and only read and written through getSelectedTab
            // and setSelectedTab.
            o2 selectedTab = (o2) androidx.compose.runtime.saveable.f.l(saveableInputs, (Function0) stateFactory,
                    composer, 48);
            r fillModifier = a4.h(resolvedModifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // Panel modifier: full width, then card background colour and card shape through j.c,
            // then e3.n with content spacing and section spacing in that order.
            r containerModifier = e3.n(j.c(fillModifier, theme.getColors(composer, 6).getCardBackground(),
                    theme.getShapes(composer, 6).getCardShape()), theme.getSpacing(composer, 6).getContentSpacing(),
                    theme.getSpacing(composer, 6).getSectionSpacing());
            k arrangement = k.a;
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getContentSpacing());
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, containerModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;

            // The index is read here for SaltTabs and read again below to choose the tab body.
            int selectedIndex = getSelectedTab(selectedTab);
            // Title order matches the branch below: position 0 is the ingredients title that shows
            // ingredient rows, position 1 the shopping-list title that shows
            // AiMealAssistantShoppingList.
            List tabTitles = kotlin.collections.CollectionsKt.listOf(new String[]{
                    androidx.compose.ui.res.h.c(ResourceIds.ingredientsTab, composer, 0),
                    androidx.compose.ui.res.h.c(ResourceIds.shoppingListTab, composer, 0)});
            r.a empty = r.M0;
            r tabsModifier = e3.o(empty, theme.getSpacing(composer, 6).getContentSpacing(), 0.0F, 2, null);
            // The select lambda is rebuilt when composer.W(selectedTab) is true or composer.E()
            // returns the r.a_5.a() value; it writes the tapped index into selectedTab through
            // onTabSelected.
            boolean stateChanged = composer.W(selectedTab);
            Object onTabSelect = composer.E();
            if (stateChanged || onTabSelect == composerCompanion.a()) {
                onTabSelect = (Function1) index -> onTabSelected(selectedTab, (int) index);
                composer.v(onTabSelect);
            }
            // SaltTabs receives the index read above, the two titles, the select lambda and a
            // modifier with content spacing through e3.o.
            SaltTabsKt.SaltTabs(selectedIndex, tabTitles, (Function1) onTabSelect, tabsModifier, true, false, composer,
                    24576, 32);
            // Any index other than 0, not only 1, falls through to the shopping list.
            if (getSelectedTab(selectedTab) == 0) {
                composer.X(-1377126189);
                z0 columnMeasurePolicy2 = g0.a(arrangement.r(theme.getSpacing(composer, 6).getContentSpacing()),
                        alignment.k(), composer, 0);
                int keyHash2 = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 localMap2 = composer.t();
                r materialized2 = androidx.compose.ui.m.h(composer, empty);
                Function0 factory2 = node.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(factory2);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r updater2 = b6.c(composer);
                b6.g(updater2, columnMeasurePolicy2, node.m());
                b6.g(updater2, localMap2, node.o());
                b6.g(updater2, keyHash2, node.l());
                b6.f(updater2, node.j());
                b6.g(updater2, materialized2, node.n());
                // The ingredient loop runs inside its own X/R pair keyed -2068870547 within the
                // column set up above; an empty list leaves that column without rows.
                composer.X(-2068870547);
                for (Ingredient mealOptions : (List<Ingredient>) ingredients) {
                    // dirty & 0x70 forwards urlBuilder's slot to the row's matching slot, and
                    // defaults 4 makes the row replace the null modifier with r.M0.
                    AiMealAssistantIngredientRow(mealOptions, urlBuilder, null, composer,
                            Ingredient.$stable | dirty & 0x70, 4);
                }
                composer.R();
                composer.x();
                composer.R();
            } else {
                composer.X(-1376824745);
                // dirty & 0xfffe keeps bits 1 to 15, all five data and callback slots, because the
                // same list and callbacks are passed on at the same positions; bit 0 and the
                // modifier slot are dropped, and defaults 32 defaults the child's modifier.
                AiMealAssistantShoppingList(ingredients, urlBuilder, translateFunc, itemButtonAction, itemAction, null,
                        composer, dirty & 0xfffe, 32);
                composer.R();
            }
            // Pairs with the panel column's J().
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> ingredientsTabs$lambda$5(ingredients, urlBuilder, translateFunc,
                    itemButtonAction, itemAction, capturedModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Factory for the tab state; 0 is the starting index, which the tabs panel maps to the
     * ingredient list.
     */
    public static final o2 createTabIndexState() {
        return b5.a(0);
    }

    /**
     * This binds each row's click to its own Product, so itemAction learns which row was
     * tapped.
     */
    public static final Unit invokeItemAction(Function1 itemAction, Product mealOption) {
        itemAction.invoke(mealOption);
        return Unit.INSTANCE;
    }

    /**
     * Reads the index through o2.d; AiMealAssistantIngredientsTabs calls it twice in each run of
     * its body.
     */
    public static final int getSelectedTab(o2 selectedTab) {
        return selectedTab.d();
    }

    /**
     * Writes any int with no range check; onTabSelected is its only caller here.
     */
    public static final void setSelectedTab(o2 selectedTab, int index) {
        selectedTab.g(index);
    }

    /**
     * Select callback for SaltTabs; an index other than 0 or 1 is stored as given and shows the
     * shopping-list body.
     */
    public static final Unit onTabSelected(o2 selectedTab, int index) {
        setSelectedTab(selectedTab, index);
        return Unit.INSTANCE;
    }

    /**
     * Draws one icon-and-text entry for the banner: the icon from the drawable id, tinted with the
     * default content colour, ahead of the text in body typography, spaced by item spacing. Slots:
     * icon bits 1-3, tested with composer.c on the int, text bits 4-6, modifier 7-8, with defaults
     * value 4 marking the modifier as omitted.
     */
    public static final void AiMealAssistantMealInfoRow(int icon, String text, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-20637950);
        if ((changed & 6) == 0) {
            dirty = (composer.c(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(text) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Same 0x93 against 146 test as AiMealAssistantIngredientRow, since the three slots sit at
        // the same bits.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(-20637950, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantMealInfoRow (AiMealAssistantImportedMealCard.kt:151)");
            }
            c.c_2 verticalAlignment = c.a_5.i();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()),
                    verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, resolvedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, rowMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            x3 rowScope = x3.a_5;

            // dirty & 0xe passes the icon slot straight to d.c, where the id is also the first
            // argument.
            androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.d.c(icon, composer, dirty & 0xe);
            long tint = theme.getColors(composer, 6).getDefaultContent();
            // The icon modifier is built from r.M0 and 14 through a4.q, not from the caller's
            // modifier, which goes to the surrounding row instead.
            n6.d(
                    painter,
                    null,
                    a4.q(r.M0, androidx.compose.ui.unit.h.g(14.0F)),
                    tint,
                    composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0,
                    0
            );

            // dirty >> 3 & 0xe shifts text's slot from bits 4-6 to bits 1-3, matching text's
            // first-argument position in sd.h; a text slot of 32 becomes 4.
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getBody(), composer, dirty >> 3 & 0xe, 0, 131070);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> mealInfoRow$lambda$10(icon, text, capturedModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Shows a product picture through RemoteImage, using a URL from UrlBuilder.buildUrl built from
     * the product's image id and the int that O0 returns for size, and adds
     * AiMealAssistantFavouriteBadge in the same container when getFavorite is true. Slots:
     * mealOption bits 1-3, urlBuilder 4-6, size 7-9 tested with composer.b, modifier 10-12, with
     * defaults value 8 marking the modifier as omitted.
     */
    public static final void AiMealAssistantProductImage(Product mealOption, UrlBuilder urlBuilder, float size,
            r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1885741295);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(mealOption) : composer.G(mealOption)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.b(size) ? 256 : 128;
        }
        // An omitted modifier fills slot 0xc00 so it is not tested, and r.M0 replaces the passed
        // value once the body runs.
        int defaultModifier = defaults & 8;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // Mask 0x493 covers bit 0 and bits 1, 4, 7 and 10; both callers send 0x180 for size, whose
        // bit 7 matches 1170 = 0x492, so a constant size never forces the body by itself.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(1885741295, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantProductImage (AiMealAssistantImportedMealCard.kt:293)");
            }
            // Image size in pixels for the image URL
            int sizePx = ((androidx.compose.ui.unit.d) composer.p(y4.P())).O0(size);
            // Container built from c.a_5.o() and false, holding the image and the optional badge.
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, resolvedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, boxMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            z boxScope = z.a;
            String imageUrl = mealOption.getImageId();
            // buildUrl is called only for a non-null image id; a product with none still renders
            // RemoteImage, passing a null URL.
            String builtUrl = imageUrl != null ? urlBuilder.buildUrl(imageUrl, sizePx) : null;
            // The image modifier starts from r.M0 with size through a4.q and the card shape
            // through draw.j.a; the caller's modifier stays on the container.
            ImageKt.RemoteImage(
                    androidx.compose.ui.draw.j.a(a4.q(r.M0, size), SaltTheme.INSTANCE.getShapes(composer, 6).getCardShape()),
                    builtUrl,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0.0F,
                    null,
                    0,
                    composer,
                    384,
                    0,
                    32760
            );
            // The badge is emitted after RemoteImage in the same container and receives boxScope;
            // a non-favourite product runs only the X/R pair keyed -262370835.
            if (mealOption.getFavorite()) {
                composer.X(-262423690);
                FavouriteBadgeComposables.AiMealAssistantFavouriteBadge(boxScope, composer, 6);
                composer.R();
            } else {
                composer.X(-262370835);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> productImage$lambda$13(mealOption, urlBuilder, size, capturedModifier,
                    changed, defaults, nextComposer, force));
        }
    }

    /**
     * Shopping-list tab: one AiMealAssistantShoppingListRow per ingredient with at least one
     * product, using that ingredient's first product, followed by a full-width row holding a
     * secondary, small SaltButton that runs itemButtonAction. Each row's click calls itemAction
     * with that row's product. Slots and defaults bit 0x20 match AiMealAssistantIngredientsTabs.
     */
    public static final void AiMealAssistantShoppingList(List ingredients, UrlBuilder urlBuilder,
            Function1 translateFunc, Function0 itemButtonAction, Function1 itemAction, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1231430252);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(ingredients) : composer.G(ingredients)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(translateFunc) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(itemButtonAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(itemAction) ? 16384 : 8192;
        }
        int defaultModifier = defaults & 0x20;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x30000;
            resolvedModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 131072 : 65536;
        } else {
            resolvedModifier = modifier;
        }
        // Same 0x12493 against 74898 test as the card and the tabs panel.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(1231430252, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantShoppingList (AiMealAssistantImportedMealCard.kt:199)");
            }
            // Outer column, full width, separating the rows block from the button row by content
            // spacing.
            r fillModifier = a4.h(resolvedModifier, 0.0F, 1, null);
            k arrangement = k.a;
            k.f verticalArrangement = arrangement.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing());
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, fillModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;

            // Rows column uses the fixed RowSpacing and the empty modifier, with 6 instead of 0 as
            // the last argument to g0.a.
            k.f rowsArrangement = arrangement.r(RowSpacing);
            r.a empty = r.M0;
            z0 columnMeasurePolicy2 = g0.a(rowsArrangement, alignment.k(), composer, 6);
            int keyHash2 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap2 = composer.t();
            r materialized2 = androidx.compose.ui.m.h(composer, empty);
            Function0 factory2 = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory2);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater2 = b6.c(composer);
            b6.g(updater2, columnMeasurePolicy2, node.m());
            b6.g(updater2, localMap2, node.o());
            b6.g(updater2, keyHash2, node.l());
            b6.f(updater2, node.j());
            b6.g(updater2, materialized2, node.n());
            composer.X(1136040936);
            // First option of each ingredient
            Iterable ingredientItems = (Iterable) ingredients;
            // Rebuilt on every run of the body and kept in ingredient order; an ingredient with an
            // empty product list adds nothing, so of two ingredients where one has no products
            // only one row is drawn.
            ArrayList firstOptions = new ArrayList<>();
            for (Ingredient mealOptions : (Iterable<Ingredient>) ingredientItems) {
                Product firstOption = CollectionsKt.firstOrNull(mealOptions.getProducts());
                if (firstOption != null) {
                    firstOptions.add(firstOption);
                }
            }
            for (Product mealOption : (ArrayList<Product>) firstOptions) {
                // The click lambda is rebuilt when itemAction's slot reads exactly 16384, stored
                // when composer.G(itemAction) returned true, or when composer.G(mealOption) is
                // true; the non-short-circuit | calls composer.G(mealOption) for every row.
                // Otherwise the object from composer.E() is reused unless it equals the r.a_5.a()
                // value.
                boolean invalid = (0xe000 & dirty) == 16384 | composer.G(mealOption);
                Object onClick = composer.E();
                if (invalid || onClick == androidx.compose.runtime.r.a_5.a()) {
                    onClick = (Function0) () -> invokeItemAction(itemAction, mealOption);
                    composer.v(onClick);
                }
                // Forwards urlBuilder's slot (dirty & 0x70) and translateFunc's slot (dirty &
                // 0x380), which sit at the same positions in the row; the onClick slot stays zero
                // so the row tests the lambda itself, and defaults 16 defaults the row's modifier.
                AiMealAssistantShoppingListRow(mealOption, urlBuilder, translateFunc, (Function0) onClick, null,
                        composer, Product.$stable | dirty & 0x70 | dirty & 0x380, 16);
            }
            // Closes the loop's X/R pair keyed 1136040936, then x() pairs with the rows column's
            // J().
            composer.R();
            composer.x();

            // Button row: full width through a4.h and content spacing through e3.o, arranged by
            // k.a.f().
            r buttonRowModifier = e3.o(a4.h(r.M0, 0.0F, 1, null),
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0F, 2, null);
            z0 rowMeasurePolicy = t3.b(k.a.f(), c.a_5.l(), composer, 6);
            int keyHash3 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap3 = composer.t();
            r materialized3 = androidx.compose.ui.m.h(composer, buttonRowModifier);
            androidx.compose.ui.node.t.a buttonNode = androidx.compose.ui.node.t.P0;
            Function0 factory3 = buttonNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory3);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater3 = b6.c(composer);
            b6.g(updater3, rowMeasurePolicy, buttonNode.m());
            b6.g(updater3, localMap3, buttonNode.o());
            b6.g(updater3, keyHash3, buttonNode.l());
            b6.f(updater3, buttonNode.j());
            b6.g(updater3, materialized3, buttonNode.n());
            x3 rowScope = x3.a_5;
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            ButtonSize buttonSize = ButtonSize.S;
            // dirty >> 6 & 0x70 moves itemButtonAction's slot from bits 10-12 to bits 4-6, the
            // slot of SaltButton's second argument where the action is passed; 2048 becomes 32.
            // The label comes from ResourceIds.shoppingListButton.
            SaltButtonKt.SaltButton(buttonStyle, itemButtonAction, null,
                    androidx.compose.ui.res.h.c(ResourceIds.shoppingListButton, composer, 0), null, buttonSize, null,
                    false, false, null, null, composer, dirty >> 6 & 0x70 | 0x30006, 0, 2004);
            // Closes the button row, then the outer column.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> shoppingList$lambda$9(ingredients, urlBuilder, translateFunc,
                    itemButtonAction, itemAction, capturedModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * One tappable shopping-list entry: the product image at ProductImageSize, then a column given
     * weight 1.0F holding the name and a price row. The price row shows translateFunc applied to
     * the price, in the offer colour when a previous price exists, followed by that previous
     * price. Slots: mealOption bits 1-3, urlBuilder 4-6, translateFunc 7-9, onClick 10-12,
     * modifier from bit 13, with defaults value 16 marking the modifier as omitted.
     */
    public static final void AiMealAssistantShoppingListRow(Product mealOption, UrlBuilder urlBuilder,
            Function1 translateFunc, Function0 onClick, r modifier, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(788601028);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(mealOption) : composer.G(mealOption)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(translateFunc) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        // An omitted modifier fills slot 0x6000 so it is not tested, and r.M0 replaces the passed
        // value once the body runs.
        int defaultModifier = defaults & 0x10;
        r resolvedModifier;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
            resolvedModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.W(modifier) ? 16384 : 8192;
        } else {
            resolvedModifier = modifier;
        }
        // Mask 0x2493 covers bit 0 and bits 1, 4, 7, 10 and 13; the body is skipped on 9362 =
        // 0x2492, e.g. 2|16|128|1024|8192 = 9362 when all five slots hold their lower value.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (defaultModifier != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(788601028, dirty, -1,
                        "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantShoppingListRow (AiMealAssistantImportedMealCard.kt:237)");
            }
            r fillModifier = a4.h(resolvedModifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The caller's modifier is extended in this order: full width, the row shape through
            // draw.j.a, the row background colour through j.d, onClick through foundation.g0.o,
            // then content and item spacing through e3.n.
            r rowModifier = e3.n(androidx.compose.foundation.g0.o(j.d(androidx.compose.ui.draw.j.a(fillModifier,
                    theme.getShapes(composer, 6).getRowShape()), theme.getColors(composer, 6).getRowBackground(), null,
                    2, null), false, null, null, null, onClick, 15, null),
                    theme.getSpacing(composer, 6).getContentSpacing(), theme.getSpacing(composer, 6).getItemSpacing());
            c.a alignment = c.a_5;
            c.c_2 verticalAlignment = alignment.i();
            k arrangement = k.a;
            z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getContentSpacing()),
                    verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, rowMeasurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            x3 rowScope = x3.a_5;
            // dirty & 0xe and dirty & 0x70 forward mealOption's and urlBuilder's slots at the same
            // positions, 0x180 fills the size slot for the constant ProductImageSize, and defaults
            // 8 defaults the image's modifier.
            AiMealAssistantProductImage(mealOption, urlBuilder, ProductImageSize, null, composer,
                    Product.$stable | 0x180 | dirty & 0xe | dirty & 0x70, 8);
            r.a empty = r.M0;
            // Weight 1.0F from the row scope on an empty modifier; the name and price column is
            // the only weighted child of this row.
            r weightModifier = androidx.compose.foundation.layout.w3.c(rowScope, empty, 1.0F, false, 2, null);
            z0 columnMeasurePolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), alignment.k(),
                    composer, 0);
            int keyHash2 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap2 = composer.t();
            r materialized2 = androidx.compose.ui.m.h(composer, weightModifier);
            Function0 factory2 = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory2);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater2 = b6.c(composer);
            b6.g(updater2, columnMeasurePolicy, node.m());
            b6.g(updater2, localMap2, node.o());
            b6.g(updater2, keyHash2, node.l());
            b6.f(updater2, node.j());
            b6.g(updater2, materialized2, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;

            // Product name in the theme's label typography.
            String name = mealOption.getName();
            j4 nameStyle = theme.getTypography(composer, 6).getLabel();
            sd.h(
                    name,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    androidx.compose.ui.text.style.v.a.b(),
                    false,
                    1,
                    0,
                    null,
                    nameStyle,
                    composer,
                    0,
                    24960,
                    110590
            );

            c.c_2 priceAlignment = alignment.i();
            z0 rowMeasurePolicy2 = t3.b(arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), priceAlignment,
                    composer, 48);
            int keyHash3 = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap3 = composer.t();
            r materialized3 = androidx.compose.ui.m.h(composer, empty);
            Function0 factory3 = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory3);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater3 = b6.c(composer);
            b6.g(updater3, rowMeasurePolicy2, node.m());
            b6.g(updater3, localMap3, node.o());
            b6.g(updater3, keyHash3, node.l());
            b6.f(updater3, node.j());
            b6.g(updater3, materialized3, node.n());

            // translateFunc turns the Money price into the shown text; its result is cast to
            // String, so a function returning another type fails here with ClassCastException.
            String descriptionText = (String) translateFunc.invoke(mealOption.getPrice());
            j4 descriptionStyle = theme.getTypography(composer, 6).getTitle();
            long descriptionColor;
            // Default content colour when getWasPrice is null, offer content colour otherwise; a
            // price of 2.80 with a previous value of 3.00 takes the offer colour, and a price with
            // no previous value the default one.
            if (mealOption.getWasPrice() == null) {
                composer.X(1835734542);
                descriptionColor = theme.getColors(composer, 6).getDefaultContent();
                composer.R();
            } else {
                composer.X(1835821900);
                descriptionColor = theme.getColors(composer, 6).getOfferContent();
                composer.R();
            }
            sd.h(
                    descriptionText,
                    null,
                    descriptionColor,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    descriptionStyle,
                    composer,
                    0,
                    0,
                    131066
            );

            // The previous price goes through the same translateFunc and appears only when
            // present, after the current price in the same row; otherwise only the X/R pair keyed
            // 1835963507 runs.
            Money price = mealOption.getWasPrice();
            if (price == null) {
                composer.X(1835963507);
                composer.R();
            } else {
                composer.X(1835963508);
                // Shown struck through
                sd.h((String) translateFunc.invoke(price), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        j4.c(theme.getTypography(composer, 6).getLabel(), 0L, 0L, null, null, null, null, null, 0L,
                        null, null, null, 0L, androidx.compose.ui.text.style.k.b.b(), null, null, 0, 0, 0L, null, null,
                        null, 0, 0, null, 16773119, null), composer, 0, 0, 131070);
                Unit result = Unit.INSTANCE;
                composer.R();
            }
            // Closes, in order, the price row, the weighted column and the outer row.
            composer.x();
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Re-entry registration capturing this row's product, callbacks and resolved modifier with
        // the original masks.
        s4 scope = composer.l();
        if (scope != null) {
            r capturedModifier = resolvedModifier;
            scope.a((nextComposer, force) -> shoppingListRow$lambda$15(mealOption, urlBuilder, translateFunc, onClick,
                    capturedModifier, changed, defaults, nextComposer, force));
        }
    }
}
