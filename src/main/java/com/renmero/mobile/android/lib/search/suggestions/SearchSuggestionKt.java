/*
 * Renders one search suggestion as a row whose text highlights every case-insensitive occurrence
 * of the query, followed by the iconLambda icon passed to f3.b with the long-click handler.
 * findMatchIndices finds the occurrences, highlightMatches turns them into span styles, and
 * searchSuggestion composes the row, attaching the semantics block from
 * setSuggestionSemantics$lambda$4 and a restart lambda that re-enters it with the same arguments.
 */
package com.renmero.mobile.android.lib.search.suggestions;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material.f3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.p3;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class SearchSuggestionKt {

    // Start indices of every case-insensitive occurrence of subText in text.
    public static final List findMatchIndices(String text, String subText) {
        List indices = new ArrayList<>();
        // Without this early return indexOf would keep finding the empty string at the same index
        // and the loop would never end.
        if (subText.length() == 0) {
            return indices;
        }
        int index = StringsKt.indexOf(text, subText, 0, true);
        while (index > -1) {
            indices.add(Integer.valueOf(index));
            // Searching resumes after the end of each match, so matches never overlap: "aaaa" with
            // "aa" gives [0, 2], not [0, 1, 2].
            index = StringsKt.indexOf(text, subText, index + subText.length(), true);
        }
        return indices;
    }

    /**
     * Semantics block for a suggestion: passes the text to f1.g0, n.b.a() to f1.u0, and registers
     * through f1.B a lambda that runs the click handler.
     */
    public static final Unit setSuggestionSemantics$lambda$4(String str, final Function0 function0, j1 semantics) {
        semantics.getClass();
        f1.g0(semantics, str);
        f1.u0(semantics, n.b.a());
        f1.B(semantics, null, new Function0() {
            @Override
            public final Object invoke() {
                return SearchSuggestionKt.setSuggestionSemantics$lambda$4$lambda$3(function0);
            }
        }, 1, null);
        return Unit.INSTANCE;
    }

    public static final boolean setSuggestionSemantics$lambda$4$lambda$3(Function0 function0) {
        // Invokes the click handler and reports true regardless of its result.
        function0.invoke();
        return true;
    }

    // Applies the highlight span style to every match of the query in the text.
    public static final androidx.compose.ui.text.h highlightMatches(String text, String subText) {
        List matchIndices = findMatchIndices(text, subText);
        ArrayList spanStyles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchIndices, 10));
        Iterator it = matchIndices.iterator();
        while (it.hasNext()) {
            int start = ((Number) it.next()).intValue();
            // Each span covers start to start plus subText length; e.g. "Pepper pizza" with "p"
            // gives spans at 0, 2, 3 and 7, each one character long.
            spanStyles.add(new androidx.compose.ui.text.h.d(new p3(0L, 0L, d0.b.h(), null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, null, 65531, null), start, subText.length() + start));
        }
        // An empty or unmatched query leaves the span list empty, so the text carries no
        // highlight.
        return new androidx.compose.ui.text.h(text, spanStyles, null, 4, null);
    }

    public static final void searchSuggestion(r modifier, String text, String query, Function0 onClick, Function0 onLongClick, androidx.compose.runtime.r parentComposer, int changed) {
        int dirty = changed;
        modifier.getClass();
        text.getClass();
        query.getClass();
        onClick.getClass();
        onLongClick.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(1242203567);
        // Each argument has a three-bit slot in changed: 6, 48, 384, 3072 and 24576 for modifier,
        // text, query, onClick and onLongClick. An empty slot gets its high bit (4, 32, 256, 2048,
        // 16384) when the W or G check is true and its low bit (2, 16, 128, 1024, 8192) otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(query) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(onLongClick) ? 16384 : 8192;
        }
        // 9363 keeps bit 1 and each slot's low bit; the first argument is false only when all five
        // low bits are set and bit 1 is clear, the pattern 9362.
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(1242203567, dirty, -1, "com.renmero.mobile.android.lib.search.suggestions.SearchSuggestion (SearchSuggestion.kt:38)");
            }
            r clickableModifier = g0.o(modifier, false, null, null, null, onClick, 15, null);
            // The semantics block is rebuilt when the text or the click handler changes.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 7168) == 2048);
            Object semanticsBlock = composer.E();
            // invalid is true when text's slot is exactly 32 or onClick's slot is exactly 2048;
            // then, or when E() returns the sentinel, a new block is built and stored via v().
            if (invalid || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public final Object invoke(Object receiver) {
                        return SearchSuggestionKt.setSuggestionSemantics$lambda$4(text, onClick, (j1) receiver);
                    }
                };
                composer.v(semanticsBlock);
            }
            r semanticsModifier = a0.a(clickableModifier, (Function1) semanticsBlock);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The theme's item spacing is read twice, here for the gap between children and below
            // as the first of e3.q's four values.
            z0 measurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getItemSpacing()), c.a_5.i(), composer, 48);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 compositionLocalMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a composeUiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = composeUiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            // The row's own node and both children fall between composer.J() here and composer.x()
            // after the icon.
            composer.J();
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, composeUiNode.m());
            b6.g(updater, compositionLocalMap, composeUiNode.o());
            b6.g(updater, hashCode, composeUiNode.l());
            b6.f(updater, composeUiNode.j());
            b6.g(updater, materializedModifier, composeUiNode.n());
            // Row content: the highlighted text followed by the long-click icon button.
            r textModifier = e3.q(androidx.compose.foundation.layout.w3.c(x3.a_5, r.M0, 1.0F, false, 2, null), saltTheme.getSpacing(composer, 6).getItemSpacing(),
                    0.0F, 0.0F, 0.0F, 14, null);
            sd.i(highlightMatches(text, query), textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 262140);
            // (dirty >> 12) & 14 moves onLongClick's slot into the lowest slot for f3.b, so 16384
            // becomes 4 and 8192 becomes 2; 24576 is ORed in as passed.
            f3.b(onLongClick, null, false, null, SearchSuggestionComposableSingletons.INSTANCE.getIconLambda(), composer, ((dirty >> 12) & 14) | 24576, 14);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        // The restart lambda passes the caller's original changed, not dirty, so slots the caller
        // left empty are checked again on the next pass.
        if (scope != null) {
            scope.a((nextComposer, force) -> searchSuggestion$lambda$17(modifier, text, query, onClick, onLongClick, changed, nextComposer, force));
        }
    }

    public static Unit searchSuggestion$lambda$17(r modifier, String text, String query, Function0 onClick, Function0 onLongClick, int changed, androidx.compose.runtime.r composer, int force) {
        // Re-enters searchSuggestion with changed | 1 passed through w3.a; force is ignored.
        searchSuggestion(modifier, text, query, onClick, onLongClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
