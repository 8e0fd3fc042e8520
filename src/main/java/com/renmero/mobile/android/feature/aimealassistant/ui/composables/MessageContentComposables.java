/*
 * Turns one assistant message into UI. AiMealAssistantMessageContent takes the index StateIndexKt
 * gives for the message and hands the message, the URL builder, the callbacks that branch needs
 * and the modifier to the matching card, or to RichText for plain text. RichText splits a body
 * string with RichTextParser and stacks the blocks in a column, sending paragraphs to BodyText and
 * list items to ListItem, which pairs a marker with BodyText. Each composable packs per-parameter
 * flags into one int, passes slices of it to its children by shifting, and registers a Restart
 * wrapper that re-enters it with the captured arguments.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MessageContentComposables {
    /**
     * All four Restart methods share this shape: they re-run their composable with the arguments
     * captured on the last entry, set bit 0 of changed and drop their final int.
     */
    public static Unit AiMealAssistantMessageContentRestart(final AiMealAssistantModel message, final UrlBuilder urlBuilder, final Function1 onSearchProducts, final Function0 onStartOverClick, final Function1 onConfigureMeal, final Function1 onMealProductClick, final Function1 onRecipeProductClick, final Function1 onRecipeClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        AiMealAssistantMessageContent(message, urlBuilder, onSearchProducts, onStartOverClick, onConfigureMeal, onMealProductClick, onRecipeProductClick, onRecipeClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit RichTextRestart(String text, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        RichText(text, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit ListItemRestart(String marker, androidx.compose.ui.text.h text, int changed, androidx.compose.runtime.r composer, int ignored) {
        ListItem(marker, text, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit BodyTextRestart(androidx.compose.ui.text.h text, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        BodyText(text, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void AiMealAssistantMessageContent(final AiMealAssistantModel message, final UrlBuilder urlBuilder, final Function1 onSearchProducts, final Function0 onStartOverClick, final Function1 onConfigureMeal, final Function1 onMealProductClick, final Function1 onRecipeProductClick, final Function1 onRecipeClick, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(170510604);
        // Compose change flags for each parameter
        if ((changed & 6) == 0) {
            // Parameter i owns a slot starting at bit 1 + 3*i, and 4 or 2 in that slot are the two
            // outcomes written here. For message and urlBuilder, bit 8 or 64 of changed decides
            // whether W or G is asked. Example: message lands at 4 or 2 and urlBuilder at 32 or
            // 16.
            dirty = (((changed & 8) == 0 ? composer.W(message) : composer.G(message)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onSearchProducts) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onStartOverClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(onConfigureMeal) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.G(onMealProductClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.G(onRecipeProductClick) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.G(onRecipeClick) ? 8388608 : 4194304;
        }
        // Bit 256 of defaults marks the modifier as left out by the caller. Its slot is then
        // filled with both bits (100663296 = 6 << 24), so no check is made, and r.M0 is swapped in
        // only inside the branch below.
        int modifierDefault = defaults & 256;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 100663296;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((100663296 & changed) == 0) {
                dirty |= composer.W(modifier) ? 67108864 : 33554432;
            }
        }
        // The mask 38347923 is bit 0 plus the 2 bit of all nine slots (2 + 16 + 128 + ... +
        // 33554432 = 38347922). The first argument is false only when every one of those 2 bits is
        // set and bit 0 is clear.
        if (composer.r((dirty & 38347923) != 38347922, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(170510604, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantMessageContent (AiMealAssistantMessageContent.kt:32)");
            }
            // Index of the message's subtype
            int stateIndex = StateIndexKt.invoke(message, 0);
            if (stateIndex == 0) {
                composer.X(651953024);
                // The modifier slot starts at bit 24. Shifting by 21 and masking with 112 moves it
                // to RichText's second slot, so 67108864 arrives as 32 and 33554432 as 16.
                RichText(((AiMealAssistantModel.Text) message).getBody(), currentModifier, composer, (dirty >> 21) & 112, 0);
                composer.R();
            } else if (stateIndex == 1) {
                composer.X(651956396);
                final AiMealAssistantModel.ImportedMeal mealResponse = (AiMealAssistantModel.ImportedMeal) message;
                // messageChanged is true when the message slot holds 4, or when bit 8 is set and
                // G(message) is true. configureChanged is true when onConfigureMeal's slot (mask
                // 57344) holds exactly 16384.
                boolean messageChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(message));
                boolean configureChanged = (dirty & 57344) == 16384;
                Object configureAction = composer.E();
                // The lambda that calls onConfigureMeal with this message comes from the slot E()
                // returns. It is rebuilt and stored with v() only when either flag is set or the
                // slot holds r.a_5.a(); otherwise the stored instance is passed again.
                if ((messageChanged | configureChanged) || configureAction == androidx.compose.runtime.r.a_5.a()) {
                    configureAction = new Function0() {
                        @Override
                        public final Object invoke() {
                            return MessageContentComposables.invokeAction(onConfigureMeal, message);
                        }
                    };
                    composer.v(configureAction);
                }
                // Flags are remapped to the card's argument order. Message, urlBuilder and
                // onSearchProducts keep slots 0 to 2, onMealProductClick moves from bit 15 to bit
                // 12 (>> 3, mask 57344), and the modifier moves from bit 24 to bit 15 (>> 9, mask
                // 458752). The slot for the configure lambda is left at 0.
                AiMealAssistantImportedMealCardKt.AiMealAssistantImportedMealCard(mealResponse, urlBuilder, onSearchProducts, (Function0) configureAction, onMealProductClick, currentModifier, composer, AiMealAssistantModel.ImportedMeal.$stable | (dirty & 14) | (dirty & 112) | (dirty & 896) | ((dirty >> 3) & 57344) | ((dirty >> 9) & 458752), 0);
                composer.R();
            } else if (stateIndex == 2) {
                composer.X(651968161);
                // onStartOverClick moves from bit 9 to bit 6 (>> 3, mask 896) to become slot 2,
                // and the modifier moves from bit 24 to bit 9 (>> 15, mask 7168) to become slot 3.
                AiMealAssistantAddedToTrolleyCardKt.AiMealAssistantAddedToTrolleyCard((AiMealAssistantModel.AddedToTrolleyMeal) message, urlBuilder, onStartOverClick, currentModifier, composer, AiMealAssistantModel.AddedToTrolleyMeal.$stable | (dirty & 14) | (dirty & 112) | ((dirty >> 3) & 896) | ((dirty >> 15) & 7168), 0);
                composer.R();
            } else if (stateIndex != 3) {
                composer.X(651952402);
                composer.R();
                si.a();
                return;
            } else {
                composer.X(651977010);
                AiMealAssistantModel.RetailerRecipeSuggestions recipeResults = (AiMealAssistantModel.RetailerRecipeSuggestions) message;
                int recipeFlags = AiMealAssistantModel.RetailerRecipeSuggestions.$stable | (dirty & 14) | (dirty & 112) | (dirty & 896);
                int shiftedDirty = dirty >> 9;
                // Shifting by 9 lines onRecipeProductClick up with slot 3 and onRecipeClick with
                // slot 4. onMealProductClick already sits at bit 15, which is this callee's slot
                // 5, so it passes unshifted. The modifier moves from bit 24 to bit 18 (>> 6, mask
                // 3670016) for slot 6.
                AiMealAssistantRetailerRecipeSuggestionsKt.AiMealAssistantRetailerRecipeSuggestions(recipeResults, urlBuilder, onSearchProducts, onRecipeProductClick, onRecipeClick, onMealProductClick, currentModifier, composer, recipeFlags | (shiftedDirty & 7168) | (shiftedDirty & 57344) | (dirty & 458752) | ((dirty >> 6) & 3670016), 0);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda captures the modifier as set in this pass, so after the default branch
            // ran it carries r.M0 rather than the caller's argument.
            final r finalModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return MessageContentComposables.AiMealAssistantMessageContentRestart(message, urlBuilder, onSearchProducts, onStartOverClick, onConfigureMeal, onMealProductClick, onRecipeProductClick, onRecipeClick, finalModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Adapts a Function1 to the no-argument lambda the imported-meal card takes, passing the
     * captured message and discarding the callback's result.
     */
    public static final Unit invokeAction(Function1 function1, AiMealAssistantModel aiMealAssistantModel) {
        function1.invoke(aiMealAssistantModel);
        return Unit.INSTANCE;
    }

    public static final void RichText(final String text, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1209687497);
        if ((changed & 6) == 0) {
            dirty = (composer.W(text) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults means the caller left out the modifier. Its slot is then set to 48,
        // and r.M0 replaces the modifier only when the body below runs.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // 19 is bit 0 plus the 2 bits of both slots, so the test argument is false only when dirty
        // & 19 equals 18.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1209687497, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.RichText (AiMealAssistantMessageContent.kt:62)");
            }
            // The parse result is held in the slot from E(). It is redone only when the text slot
            // holds 4 or the slot holds r.a_5.a(); a pass with the text flagged 2 reuses the
            // earlier block list.
            boolean textChanged = (dirty & 14) == 4;
            Object segments = composer.E();
            if (textChanged || segments == androidx.compose.runtime.r.a_5.a()) {
                segments = RichTextParser.INSTANCE.parse(text);
                composer.v(segments);
            }
            List list = (List) segments;
            // Blocks are spaced by SaltTheme's block spacing. The sequence that follows calls M
            // with the factory when f() is true and u() otherwise, then writes the measure policy,
            // local map, key hash and modifier through b6.
            z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getBlockSpacing()), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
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
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            composer.X(1904135867);
            // Blocks are drawn in list order. The casts show that indices 0, 1 and 2 stand for
            // paragraph, bullet list and numbered list.
            for (RichTextBlock segment : (List<RichTextBlock>) list) {
                // Index of the segment's subtype
                int segmentType = EventIndexKt.invoke(segment, 0);
                if (segmentType != 0) {
                    if (segmentType != 1) {
                        if (segmentType == 2) {
                            composer.X(1775370057);
                            RichTextBlock.NumberedList numberedList = (RichTextBlock.NumberedList) segment;
                            int index = 0;
                            // The label is built by Java's left-to-right + from getStart(), the
                            // zero-based position and a period. If getStart() returns the int 1,
                            // the items read 1., 2., 3.
                            for (Object item : numberedList.getItems()) {
                                int nextIndex = index + 1;
                                // index goes negative only after wrapping past Integer.MAX_VALUE;
                                // throwIndexOverflow then throws instead of drawing another label.
                                if (index < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                }
                                androidx.compose.ui.text.h itemText = androidx.compose.ui.text.h.of(((RichTextBlock.Paragraph) item).getText());
                                ListItem(numberedList.getStart() + index + ".", itemText, composer, 0);
                                index = nextIndex;
                            }
                            composer.R();
                            continue;
                        }
                        // Any other block index calls si.a and returns, so no later blocks are
                        // drawn and the rest of this method does not run.
                        composer.X(-774021665);
                        composer.R();
                        si.a();
                        return;
                    }
                    composer.X(1775261371);
                    for (RichTextBlock block : ((RichTextBlock.BulletList) segment).getItems()) {
                        androidx.compose.ui.text.h item = androidx.compose.ui.text.h.of(((RichTextBlock.Paragraph) block).getText());
                        // changed 6 fills the marker's slot with both bits, so ListItem takes the
                        // constant bullet without asking W about it. The numbered branch passes 0
                        // because its label is built anew for each item.
                        ListItem("\u2022", item, composer, 6);
                    }
                    composer.R();
                    continue;
                }
                composer.X(-774020082);
                // Paragraphs get no modifier: null with defaults bit 2 makes BodyText use r.M0.
                BodyText(androidx.compose.ui.text.h.of(((RichTextBlock.Paragraph) segment).getText()), null, composer, 0, 2);
                composer.R();
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final r finalModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return MessageContentComposables.RichTextRestart(text, finalModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final void BodyText(final androidx.compose.ui.text.h text, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(1511813811);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same defaulting as RichText: defaults bit 2 sets the modifier slot to 48 and swaps in
        // r.M0 only inside the body.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            if (t.j()) {
                t.m(1511813811, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.BodyText (AiMealAssistantMessageContent.kt:92)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 style = theme.getTypography(composer, 6).getBody();
            // Colour and style come from SaltTheme. dirty & 126 passes both the text slot and the
            // modifier slot (bits 1 to 6) to sd.i unchanged.
            sd.i(text, currentModifier, theme.getColors(composer, 6).getBodyTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, composer, dirty & 126, 0, 262136);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final r finalModifier = currentModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return MessageContentComposables.BodyTextRestart(text, finalModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final void ListItem(final String marker, final androidx.compose.ui.text.h text, androidx.compose.runtime.r parentComposer, final int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-586389951);
        if ((changed & 6) == 0) {
            dirty = (composer.W(marker) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(text) ? 32 : 16;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-586389951, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.ListItem (AiMealAssistantMessageContent.kt:81)");
            }
            r.a modifierCompanion = r.M0;
            // The semantics lambda captures nothing, so it is created once, stored with v() when
            // the slot holds r.a_5.a(), and reused on every later pass.
            Object semanticsBlock = composer.E();
            if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return MessageContentComposables.consumeSemantics((j1) obj);
                    }
                };
                composer.v(semanticsBlock);
            }
            // a0.c receives true and consumeSemantics. The marker and text are then laid out with
            // the theme's item spacing between them.
            r mergedModifier = a0.c(modifierCompanion, true, (Function1) semanticsBlock);
            z0 measurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, mergedModifier);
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
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The marker gets a modifier from a4.x with 16.0f, and changed 48 marks that argument
            // as given. The text gets w3.c(rowScope, ..., 1.0f, ...). Shifting by 3 and masking
            // with 14 moves ListItem's text slot into BodyText's first slot.
            BodyText(new androidx.compose.ui.text.h(marker, null, 2, null), a4.x(modifierCompanion, androidx.compose.ui.unit.h.g(16.0f), 0.0f, 2, null), composer, 48, 0);
            BodyText(text, androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null), composer, (dirty >> 3) & 14, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return MessageContentComposables.ListItemRestart(marker, text, changed, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Body of the semantics block for each list row; it sets nothing and only returns Unit.
     */
    public static final Unit consumeSemantics(j1 semantics) {
        return Unit.INSTANCE;
    }
}
