/*
 * Draws the review filters bottom sheet as a composable: a title bar with a dismiss action, a card
 * holding one checkbox for reviews with images, and a row with Clear all and Apply buttons. The
 * sheet keeps its own filters object, seeded from initialFilters. The checkbox and Clear all
 * change only that object, and nothing reaches the caller until Apply, which hands the current
 * filters to onApply and then calls onDismiss. Each composable builds a changed bit mask and
 * passes scope.a a lambda that calls it again with the same arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.filters.ui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReviewFiltersScreenKt {

    /**
     * changed packs three bits per parameter, with bit 0 kept separate: bits 1-3 are
     * initialFilters, 4-6 onApply, 7-9 onDismiss and 10-12 modifier. In defaults, bit 3 (value 8)
     * marks modifier as omitted, and in that case it becomes r.M0 before the body runs.
     */
    public static final void reviewFiltersScreen(ReviewsFilters initialFilters, Function1 onApply, Function0 onDismiss, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-345645827);
        // A slot is checked only when the caller left it zero, and the result is written as 4 or 2
        // (32/16, 256/128 and 2048/1024 for the later slots). For initialFilters, W is used when
        // bit 3 of changed is clear and G when it is set.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(initialFilters) : restartComposer.G(initialFilters)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onApply) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            // 0xc00 sets bit 10, the same bit a false modifier check sets, so the test below reads
            // it as unchanged. Example: with the other three checks false, dirty is 2|16|128|0xc00
            // = 3218, and 3218 & 0x493 = 1170, the one value that sends control to N. Setting bit
            // 0 makes the test pass instead.
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // Skips the body when none of the inputs changed since the last composition.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // The omitted modifier is replaced only inside this branch, so after a skipped pass
            // currentModifier still holds the caller's value for the restart lambda.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-345645827, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewFiltersScreen (ReviewFiltersScreen.kt:39)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Column children are spaced by the theme's contentPadding, the same value used later
            // for the card and row insets.
            k.f columnSpacing = arrangement.r(theme.getSpacing(restartComposer, 6).getContentPadding());
            r backgroundModifier = j.d(currentModifier, theme.getColors(restartComposer, 6).getScreenBackground(), null, 2, null);
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(columnSpacing, alignment.k(), restartComposer, 0);
            int columnHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            r columnModifier = androidx.compose.ui.m.h(restartComposer, backgroundModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            // filtersChanged is 1 when the initialFilters slot reads exactly 4, or when bit 3 is
            // set and W(initialFilters) returns true. Example: a slot of 2 with bit 3 clear gives
            // 0.
            int filtersChanged = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !restartComposer.W(initialFilters)) ? 0 : 1;
            Object filtersState = restartComposer.E();
            // A new filters object is built from initialFilters only in that case or when E
            // returns the sentinel from r.a_5.a(). Otherwise the object E returns is reused, along
            // with any value set on it through setValue.
            if (filtersChanged != 0 || filtersState == androidx.compose.runtime.r.a_5.a()) {
                filtersState = m5.j(initialFilters, null, 2, null);
                restartComposer.v(filtersState);
            }
            q2 filters = (q2) filtersState;
            // The flag dirty << 3 & 0x1c00 moves the onDismiss slot (bits 7-9) into bits 10-12,
            // the fourth argument's slot, where onDismiss is passed. 16371 is 0x3FF3 (bits 0, 1
            // and 4-13), marking every argument as defaulted except the title text and onDismiss.
            BottomSheetTitleKt.BottomSheetTitle(null, null, h.c(ResourceIds.reviewFiltersTitle, restartComposer, 0), onDismiss, null, null, null, 0, null, null, null, 0L, false, null, restartComposer, dirty << 3 & 0x1c00, 0, 16371);
            r.a modifierCompanion = r.M0;
            r cardModifier = e3.o(a4.h(modifierCompanion, 0.0F, 1, null), theme.getSpacing(restartComposer, 6).getContentPadding(), 0.0F, 2, null);
            // The card lambda captures filters, not initialFilters, so the checkbox reads and
            // writes the sheet's own copy. 814187448 is the same key used inside
            // reviewFiltersScreen$lambda$4.
            f cardContent = p.d(814187448, true, (kotlin.jvm.functions.Function3) (scope, contentComposer, contentChanged) -> reviewFiltersScreen$lambda$5(filters, (y) scope, (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54);
            // 24576 is 0x6000, both upper bits of the fifth slot, where cardContent is passed. 14
            // marks the second to fourth arguments as defaulted.
            SaltBoxKt.SaltBox(cardModifier, false, false, null, cardContent, restartComposer, 24576, 14);
            k.f rowSpacing = arrangement.r(theme.getSpacing(restartComposer, 6).getItemSpacing());
            r rowModifier = a4.h(e3.q(e3.o(modifierCompanion, theme.getSpacing(restartComposer, 6).getContentPadding(), 0.0F, 2, null), 0.0F, 0.0F, 0.0F, theme.getSpacing(restartComposer, 6).getContentPadding(), 7, null), 0.0F, 1, null);
            z0 rowMeasurePolicy = t3.b(rowSpacing, alignment.l(), restartComposer, 0);
            int rowHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 rowLocals = restartComposer.t();
            r rowMaterializedModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterializedModifier, node.n());
            x3 rowScope = x3.a_5;
            String clearAllText = h.c(ResourceIds.reviewFiltersClearAll, restartComposer, 0);
            ButtonStyle2 secondaryStyle = ButtonStyle2.Secondary;
            r clearAllModifier = v6.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), "review_filters_screen_clear_all_button");
            boolean filtersStateChanged = restartComposer.W(filters);
            Object clearAllCallback = restartComposer.E();
            // Clear all captures only filters, so it is rebuilt only when W(filters) is true or E
            // holds the sentinel.
            if (filtersStateChanged || clearAllCallback == androidx.compose.runtime.r.a_5.a()) {
                clearAllCallback = (Function0) () -> reviewFiltersScreen$lambda$8(filters);
                restartComposer.v(clearAllCallback);
            }
            Function0 onClearAll = (Function0) clearAllCallback;
            // 2032 is 0x7F0 (bits 4-10), marking the seven trailing placeholder arguments as
            // defaulted, while the first four are passed.
            SaltButtonKt.SaltButton(secondaryStyle, onClearAll, clearAllModifier, clearAllText, null, null, null, false, false, null, null, restartComposer, 6, 0, 2032);
            String applyText = h.c(ResourceIds.reviewFiltersApply, restartComposer, 0);
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            r applyModifier = v6.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), "review_filters_screen_apply_button");
            boolean onApplyChanged = (dirty & 0x70) == 32;
            // The apply lambda captures filters, onApply and onDismiss, so it is rebuilt when
            // W(filters) is true, the onApply slot reads 32, or the onDismiss slot reads 256. The
            // non-short-circuit | makes W(filters) run on every pass through here.
            boolean applyInvalid = restartComposer.W(filters) | onApplyChanged | (dirty & 0x380) == 256;
            Object applyCallback = restartComposer.E();
            if (applyInvalid || applyCallback == androidx.compose.runtime.r.a_5.a()) {
                applyCallback = (Function0) () -> reviewFiltersScreen$lambda$11(onApply, onDismiss, filters);
                restartComposer.v(applyCallback);
            }
            SaltButtonKt.SaltButton(primaryStyle, (Function0) applyCallback, applyModifier, applyText, null, null, null, false, false, null, null, restartComposer, 6, 0, 2032);
            // Two x calls match the two J calls above: the first for the row, the second for the
            // column.
            restartComposer.x();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // This step runs after both branches. When l returns non-null, its a method gets a lambda
        // that calls reviewFiltersScreen again with currentModifier, which is r.M0 after a running
        // pass with an omitted modifier, plus the original changed and defaults.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> reviewFiltersScreen$lambda$12(initialFilters, onApply, onDismiss, finalModifier, changed, defaults, nextComposer, (Integer) force));
        }
    }

    /**
     * Sets bit 0 of changed before w3.a, keeps the original defaults, and returns Unit to fit the
     * Kotlin function type.
     */
    public static Unit reviewFiltersScreen$lambda$12(ReviewsFilters initialFilters, Function1 onApply, Function0 onDismiss, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        reviewFiltersScreen(initialFilters, onApply, onDismiss, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Every read and write of the filters object in this file goes through this getter and the
     * setter below.
     */
    public static final ReviewsFilters reviewFiltersScreen$lambda$0(q2 q2Var) {
        return (ReviewsFilters) q2Var.getValue();
    }

    public static final void reviewFiltersScreen$lambda$1(q2 q2Var, ReviewsFilters value) {
        q2Var.setValue(value);
    }

    public static Unit reviewFiltersScreen$lambda$5(q2 q2Var, y cardScope, androidx.compose.runtime.r composer, int changed) {
        return reviewFiltersScreen$lambda$4(q2Var, cardScope, composer, changed);
    }

    public static final Unit reviewFiltersScreen$lambda$4(q2 q2Var, y cardScope, androidx.compose.runtime.r composer, int changed) {
        // The body runs unless changed & 0x11 equals 16, meaning bit 4 is set and bit 0 is clear.
        // Example: changed 16 skips, while 17 or 0 runs.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(814187448, changed, -1, "com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewFiltersScreen.<anonymous>.<anonymous> (ReviewFiltersScreen.kt:52)");
            }
            // The checkbox shows whatever value the filters object holds on this run.
            boolean reviewsWithImages = reviewFiltersScreen$lambda$0(q2Var).getReviewsWithImages();
            boolean filtersChanged = composer.W(q2Var);
            Object onCheckedChange = composer.E();
            if (filtersChanged || onCheckedChange == androidx.compose.runtime.r.a_5.a()) {
                onCheckedChange = (Function1) checked -> reviewFiltersScreen$lambda$4$lambda$3(q2Var, (boolean) checked);
                composer.v(onCheckedChange);
            }
            // 384 is 0x180, both upper bits of the third slot, for the modifier built here. The
            // first two slots are left zero, so reviewFilterItem checks the boolean and the
            // callback itself.
            reviewFilterItem(reviewsWithImages, (Function1) onCheckedChange, v6.a(r.M0, "review_filters_screen_checkbox"), composer, 384, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the filters with a copy of the current value built from the new checked value.
     * onApply is not called here.
     */
    public static final Unit reviewFiltersScreen$lambda$4$lambda$3(q2 q2Var, boolean z) {
        reviewFiltersScreen$lambda$1(q2Var, reviewFiltersScreen$lambda$0(q2Var).copy(z));
        return Unit.INSTANCE;
    }

    /**
     * Resets by building new ReviewsFilters(false) rather than copying the current value. The
     * caller sees the reset only after Apply.
     */
    public static final Unit reviewFiltersScreen$lambda$8(q2 q2Var) {
        reviewFiltersScreen$lambda$1(q2Var, new ReviewsFilters(false));
        return Unit.INSTANCE;
    }

    /**
     * onApply receives the filters read at click time, then onDismiss runs. Swapping the two would
     * call onDismiss before the caller has the new filters.
     */
    public static final Unit reviewFiltersScreen$lambda$11(Function1 function1, Function0 function0, q2 q2Var) {
        function1.invoke(reviewFiltersScreen$lambda$0(q2Var));
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Draws one labelled checkbox, passing z and function1 on to SaltCheckboxBoolean. Its changed
     * mask uses bits 1-3 for z, 4-6 for function1 and 7-9 for modifier, and in defaults, bit 2
     * (value 4) marks modifier as omitted.
     */
    public static final void reviewFilterItem(boolean z, Function1 function1, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1067160837);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(z) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(function1) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            // 0x93 keeps bits 0, 1, 4 and 7. Example: with the z and function1 checks false and
            // modifier omitted, dirty is 2|16|0x180 = 402, and 402 & 0x93 = 146, the value that
            // skips.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1067160837, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.filters.ui.ReviewFilterItem (ReviewFiltersScreen.kt:97)");
            }
            String label = h.c(ResourceIds.reviewFilterWithImagesLabel, restartComposer, 0);
            int shiftedDirty = dirty << 3;
            // dirty & 0xe keeps z in the first slot. Shifting by 3 moves function1's slot to bits
            // 7-9 and modifier's slot to bits 10-12, the third and fourth slots where they are
            // passed, and leaves the label slot zero. 496 is 0x1F0 (bits 4-8), for the five
            // trailing placeholder arguments.
            SaltCheckboxKt.SaltCheckboxBoolean(z, label, function1, currentModifier, false, null, null, false, false, restartComposer, dirty & 0xe | shiftedDirty & 0x380 | shiftedDirty & 0x1c00, 496);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // As in reviewFiltersScreen, the restart lambda gets the caller's changed and defaults,
        // plus the modifier after any r.M0 replacement.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> reviewFilterItem$lambda$0(z, function1, finalModifier, changed, defaults, nextComposer, (Integer) force));
        }
    }

    /**
     * Calls reviewFilterItem again with bit 0 of changed set before w3.a and the original
     * defaults.
     */
    public static Unit reviewFilterItem$lambda$0(boolean z, Function1 function1, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        reviewFilterItem(z, function1, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
