/*
 * Shows a titled recipe description that starts as a plain box and switches to an expandable one
 * once its text is found to overflow. recipeExpandableDescriptionBox keeps two remembered Boolean
 * holders, overflowing and expanded, both starting at false. While overflowing is false, it draws
 * a SaltBox whose boxContent lays out the description with maxLines and sets overflowing when the
 * layout result's i() is true. After that, passes draw SaltExpandableBox with two contents: a
 * preview limited to maxLines and a full version with Integer.MAX_VALUE lines, with the expanded
 * value fed back through onExpandedChange. recipeDescriptionColumn renders the header and body
 * text in all three cases.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.b4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class RecipeExpandableDescriptionBoxKt {

    /**
     * maxLines limits the plain box and the preview but not the full text. Slots are title 6,
     * description 0x30, maxLines 0x180 (checked with c), modifier 0xc00, descriptionModifier
     * 0x6000 and header 0x30000. Defaults values 8, 0x10 and 0x20 mark the last three as
     * defaulted; title, description and maxLines have no default.
     */
    public static final void recipeExpandableDescriptionBox(String title, String description, int maxLines, r modifier,
            r descriptionModifier, Function3 header, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-736739624);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(maxLines) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r boxModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            boxModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            boxModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 2048 : 1024;
        } else {
            boxModifier = modifier;
        }
        int descriptionModifierDefault = defaults & 0x10;
        r textModifier;
        if (descriptionModifierDefault != 0) {
            dirty |= 0x6000;
            textModifier = descriptionModifier;
        } else if ((changed & 0x6000) == 0) {
            textModifier = descriptionModifier;
            dirty |= restartComposer.W(descriptionModifier) ? 16384 : 8192;
        } else {
            textModifier = descriptionModifier;
        }
        int headerDefault = defaults & 0x20;
        Function3 headerContent;
        if (headerDefault != 0) {
            dirty |= 0x30000;
            headerContent = header;
        } else if ((0x30000 & changed) == 0) {
            headerContent = header;
            dirty |= restartComposer.G(header) ? 131072 : 65536;
        } else {
            headerContent = header;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 is 2+16+128+1024+8192+65536,
        // the value seen when every slot holds its smaller code, and then the first argument to r
        // is false. Defaulted slots are forced to 0xc00, 0x6000 or 0x30000, which still carry
        // those low bits.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                boxModifier = r.M0;
            }
            if (descriptionModifierDefault != 0) {
                textModifier = r.M0;
            }
            if (headerDefault != 0) {
                // The default header comes from the singleton's getter and is resolved only after
                // the skip test, so the restart lambda still sees the defaulted bit in defaults.
                headerContent = RecipeExpandableDescriptionBoxSingletons.INSTANCE.getLambda$968547035$feature_recipes_productionRelease();
            }
            if (t.j()) {
                t.m(-736739624, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeExpandableDescriptionBox (RecipeExpandableDescriptionBox.kt:37)");
            }
            // Both holders are created with Boolean.FALSE, and in this file they are written only
            // with Boolean.valueOf results, so the unboxing in isExpanded and isOverflowing reads
            // a Boolean value.
            Object overflowingState = restartComposer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (overflowingState == composerCompanion.a()) {
                overflowingState = m5.j(Boolean.FALSE, null, 2, null);
                restartComposer.v(overflowingState);
            }
            q2 overflowing = (q2) overflowingState;
            Object expandedState = restartComposer.E();
            if (expandedState == composerCompanion.a()) {
                expandedState = m5.j(Boolean.FALSE, null, 2, null);
                restartComposer.v(expandedState);
            }
            q2 expanded = (q2) expandedState;
            // Only descriptions that overflow the preview get the expandable box
            if (isOverflowing(overflowing)) {
                restartComposer.X(-926828346);
                // The expanded value is read on each pass through this branch and wrapped in a new
                // Expandable together with the remembered handler, which writes changes back
                // through onExpandedChange.
                boolean isExpanded = isExpanded(expanded);
                Object rememberedHandler = restartComposer.E();
                if (rememberedHandler == composerCompanion.a()) {
                    rememberedHandler = (Function1) value -> onExpandedChange(expanded, (Boolean) value);
                    restartComposer.v(rememberedHandler);
                }
                Function1 expandedChangeHandler = (Function1) rememberedHandler;
                ExpandableBoxState.Expandable expandable = new ExpandableBoxState.Expandable(isExpanded,
                        expandedChangeHandler);
                r descriptionTextModifier = textModifier;
                Function3 headerLambda = headerContent;
                // In the flags, dirty & 0xe keeps title's slot for the first argument, and dirty
                // >> 3 & 0x380 moves modifier's 0xc00 slot to 0x180, the third slot, matching
                // boxModifier's position. Both content lambdas capture the resolved textModifier
                // and header: the preview passes maxLines and v.a.b(), and the full content passes
                // fixed values.
                SaltExpandableBox.ExpandableBoxTextImpl(title, expandable, boxModifier, null,
                        p.d(517425314, true,
                                (Function3) (contentScope, contentComposer, contentChanged) -> previewDescriptionContent(
                                        description, descriptionTextModifier, maxLines, headerLambda, (y) contentScope,
                                        (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                                restartComposer, 54),
                        false,
                        p.d(-671367260, true,
                                (Function3) (contentScope, contentComposer, contentChanged) -> fullDescriptionContent(
                                        description, descriptionTextModifier, headerLambda, (y) contentScope,
                                        (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged),
                                restartComposer, 54),
                        restartComposer,
                        dirty & 0xe | 0x186000 | ExpandableBoxState.Expandable.$stable << 3 | dirty >> 3 & 0x380, 40);
                restartComposer.R();
            } else {
                restartComposer.X(-925807051);
                r descriptionTextModifier = textModifier;
                Function3 headerLambda = headerContent;
                // Until overflow has been seen, the content sits in a SaltBox; dirty >> 9 & 0xe
                // moves modifier's slot to the first slot, matching boxModifier.
                SaltBoxKt.SaltBox(boxModifier, false, false, null,
                        p.d(-253705115, true,
                                (Function3) (contentScope, contentComposer, contentChanged) -> boxContent(title,
                                        description, descriptionTextModifier, maxLines, headerLambda, overflowing,
                                        (y) contentScope, (androidx.compose.runtime.r) contentComposer,
                                        (Integer) contentChanged),
                                restartComposer, 54),
                        restartComposer, dirty >> 9 & 0xe | 0x6000, 14);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Copies of the resolved values are captured for the restart lambda, while defaults goes
        // through unchanged.
        r finalBoxModifier = boxModifier;
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            r finalTextModifier = textModifier;
            Function3 finalHeader = headerContent;
            updateScope.a((nextComposer, ignoredChanged) -> updateRecipeExpandableDescriptionBox(title, description,
                    maxLines, finalBoxModifier, finalTextModifier, finalHeader, changed, defaults,
                    nextComposer, (Integer) ignoredChanged));
        }
    }

    /**
     * Reads the holder's Boolean; in recipeExpandableDescriptionBox both holders start at false.
     */
    public static final boolean isExpanded(q2 state) {
        return (Boolean) state.getValue();
    }

    public static final void setExpanded(q2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Same read as isExpanded; only the holder the caller passes differs.
     */
    public static final boolean isOverflowing(q2 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Re-entry for the restart lambda: ORs 1 into changed before w3.a and ignores the incoming
     * mask.
     */
    public static Unit updateRecipeExpandableDescriptionBox(String title, String description, int maxLines,
            r modifier, r descriptionModifier, Function3 header, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignoredChanged) {
        recipeExpandableDescriptionBox(title, description, maxLines, modifier, descriptionModifier, header, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Plain-box content: a full-width column spaced by the theme's content spacing, holding the
     * title in the title style and then the description column. The mask 0x11 keeps bits 0 and 4,
     * and the first argument to r is false only when those bits equal 16.
     */
    public static Unit boxContent(String title, String description, r descriptionModifier, int maxLines,
            Function3 header, q2 overflowing, y scope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-253705115, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeExpandableDescriptionBox.<anonymous> (RecipeExpandableDescriptionBox.kt:70)");
            }
            r.a modifierCompanion = r.M0;
            r fillWidthModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            z0 measurePolicy = g0.a(arrangement.r(saltTheme.getSpacing(composer, 6).getContentSpacing()),
                    androidx.compose.ui.c.a_5.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            sd.h(title, ModifierExtensions.mergeDescendantsIf$default(a4.h(modifierCompanion, 0.0F, 1, null), false, 1, null),
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    saltTheme.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131068);
            // v.a.b() is the same overflow value previewDescriptionContent passes, so the plain
            // box and the collapsed preview are laid out with matching overflow and maxLines.
            int overflow = v.a.b();
            Object textLayoutHandler = composer.E();
            if (textLayoutHandler == androidx.compose.runtime.r.a_5.a()) {
                // This handler drives the switch between branches: it captures the overflowing
                // holder, and any layout result whose i() is true sets it to true.
                textLayoutHandler = (Function1) result -> onTextLayout(overflowing, (b4) result);
                composer.v(textLayoutHandler);
            }
            // 199680 is 0x30000 | 0xC00, which marks the overflow and onTextLayout slots with both
            // bits, since both are fixed here. The text, modifier, maxLines and header slots stay
            // at zero, so recipeDescriptionColumn checks those arguments itself.
            recipeDescriptionColumn(description, descriptionModifier, maxLines, overflow, header,
                    (Function1) textLayoutHandler, composer, 199680, 0);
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
     * Installed as the Expandable's change handler; it writes the new value straight into the
     * expanded holder.
     */
    public static final Unit onExpandedChange(q2 state, boolean value) {
        setExpanded(state, value);
        return Unit.INSTANCE;
    }

    /**
     * Only ever sets overflowing to true. A later layout where i() is false leaves the holder as
     * it is, so once the expandable branch is taken, this code does not go back to the plain box.
     */
    public static final Unit onTextLayout(q2 state, b4 result) {
        if (result.i()) {
            setOverflowing(state, true);
        }
        return Unit.INSTANCE;
    }

    public static final void setOverflowing(q2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static Unit fullDescriptionContent(String description, r descriptionModifier, Function3 header, y scope,
            androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-671367260, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeExpandableDescriptionBox.<anonymous> (RecipeExpandableDescriptionBox.kt:59)");
            }
            // Passes Integer.MAX_VALUE as maxLines and v.a.a() as overflow. 3456 is 0xC00 | 0x180,
            // which marks the overflow and maxLines slots as fixed, and a defaults value of 32
            // leaves onTextLayout to the no-op default.
            recipeDescriptionColumn(description, descriptionModifier, Integer.MAX_VALUE, v.a.a(), header, null,
                    composer, 3456, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewDescriptionContent(String description, r descriptionModifier, int maxLines,
            Function3 header, y scope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(517425314, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeExpandableDescriptionBox.<anonymous> (RecipeExpandableDescriptionBox.kt:50)");
            }
            // 3072 marks only the overflow slot, so the caller's maxLines is still checked with c;
            // a defaults value of 32 again selects the no-op layout handler.
            recipeDescriptionColumn(description, descriptionModifier, maxLines, v.a.b(), header, null, composer,
                    3072, 32);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Full-width column in which the header lambda is invoked first and the text follows it in the
     * body style. Slots follow argument order: text 6, modifier 0x30, maxLines 0x180, overflow
     * 0xc00, header 0x6000 and onTextLayout 0x30000. Only onTextLayout, marked by a defaults value
     * of 0x20, has a default, and that default is replaced by a remembered ignoreTextLayout
     * lambda.
     */
    public static final void recipeDescriptionColumn(String text, r modifier, int maxLines, int overflow,
            Function3 header, Function1 onTextLayout, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-530131849);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(maxLines) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(overflow) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(header) ? 16384 : 8192;
        }
        int onTextLayoutDefault = defaults & 0x20;
        Function1 textLayoutHandler;
        if (onTextLayoutDefault != 0) {
            dirty |= 0x30000;
            textLayoutHandler = onTextLayout;
        } else if ((0x30000 & changed) == 0) {
            textLayoutHandler = onTextLayout;
            dirty |= restartComposer.G(onTextLayout) ? 131072 : 65536;
        } else {
            textLayoutHandler = onTextLayout;
        }
        // Same skip test as in recipeExpandableDescriptionBox: six slots plus bit 0, masked with
        // 0x12493 and compared against 74898.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (onTextLayoutDefault != 0) {
                Object rememberedHandler = restartComposer.E();
                if (rememberedHandler == androidx.compose.runtime.r.a_5.a()) {
                    rememberedHandler = (Function1) result -> ignoreTextLayout((b4) result);
                    restartComposer.v(rememberedHandler);
                }
                textLayoutHandler = (Function1) rememberedHandler;
            }
            if (t.j()) {
                t.m(-530131849, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDescriptionColumn (RecipeExpandableDescriptionBox.kt:101)");
            }
            r fillWidthModifier = a4.h(r.M0, 0.0F, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            int keyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            // dirty >> 9 & 0x70 moves header's 0x6000 slot to 0x30, the second slot of the
            // header's own mask, and 6 fills the first slot for the fixed k0.a_5 scope.
            header.invoke(k0.a_5, restartComposer, dirty >> 9 & 0x70 | 6);
            // The masks map this function's slots onto sd.h's. dirty & 0x7e passes text and
            // modifier as its first two slots. The second mask's slots start at the eleventh
            // argument: 0xc00 >> 3 gives 0x180 for overflow (13th), 0x180 << 6 gives 0x6000 for
            // maxLines (15th), and 0x30000 << 3 gives 0x180000 for the layout handler (17th).
            sd.h(text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, maxLines, 0,
                    textLayoutHandler, SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBodyStyle(),
                    restartComposer, dirty & 0x7e, dirty >> 3 & 0x380 | dirty << 6 & 0xe000 | dirty << 3 & 0x380000,
                    45052);
            // Closes the single column node opened above.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            Function1 finalHandler = textLayoutHandler;
            updateScope.a((nextComposer, ignoredChanged) -> updateRecipeDescriptionColumn(text, modifier, maxLines,
                    overflow, header, finalHandler, changed, defaults, nextComposer,
                    (Integer) ignoredChanged));
        }
    }

    public static Unit updateRecipeDescriptionColumn(String text, r modifier, int maxLines, int overflow,
            Function3 header, Function1 onTextLayout, int changed, int defaults, androidx.compose.runtime.r composer,
            int ignoredChanged) {
        recipeDescriptionColumn(text, modifier, maxLines, overflow, header, onTextLayout, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Default onTextLayout body; discards the layout result.
     */
    public static final Unit ignoreTextLayout(b4 result) {
        return Unit.INSTANCE;
    }
}
