/*
 * Builds the natural-language suggestion section as a single column. It emits a heading string
 * from resources, then a lazy list, then a SaltDivider padded by the page margins, in that order.
 * The list content is a Function1 kept through the composer that calls addSuggestionItems. That
 * method registers one item per suggestion, using an ItemKeyLookup and an ItemContent that draws
 * each entry and carries both callbacks. The restart scope re-enters NLSuggestions through
 * NLSuggestions$lambda$1 with the same arguments.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Shows a title above the list of natural-language search suggestions, followed by a divider.
 */
public abstract class NLSuggestionsKt {
    /**
     * The changed mask has three bits per parameter, and the result goes into dirty. Mask 14 is
     * for suggestions: 4 or 2 is set, and bit 8 picks G instead of W. Mask 112 is for
     * onSuggestionAction (32 or 16), and mask 896 is for onSuggestionClick (256 or 128).
     */
    public static final void NLSuggestions(final List suggestions, final Function3 onSuggestionAction, final Function3 onSuggestionClick, r rVar, final int changed) {
        int dirty;
        r composer = rVar.h(-138364742);
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(suggestions) : composer.G(suggestions)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onSuggestionAction) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onSuggestionClick) ? 256 : 128;
        }
        // Example: dirty & 147 equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear.
        // Only then is false passed as r's first argument. A false result from r leads to N, and
        // the column is not emitted.
        if (!composer.r((dirty & 147) != 146, dirty & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-138364742, dirty, -1, "com.renmero.mobile.android.feature.search.nlsearch.ui.NLSuggestions (NLSuggestions.kt:30)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r columnModifier = e3.o(companion, 0.0f, saltTheme.getSpacing(composer, 6).getSpacing4x(), 1, null);
            k arrangement = k.a;
            z0 measurePolicy = g0.a(arrangement.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            String title = androidx.compose.ui.res.h.c(ResourceIds.nl_suggestions_title, composer, 0);
            j4 titleStyle = saltTheme.getTypography(composer, 6).getHeading();
            androidx.compose.ui.r titlePadding = e3.o(companion, saltTheme.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.$stable), 0.0f, 2, null);
            androidx.compose.ui.r titleModifier = ModifierExtensions.mergeDescendantsIf$default(titlePadding, false, 1, null);
            sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            androidx.compose.ui.r listModifier = a4.h(companion, 0.0f, 1, null);
            k.f itemArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getSpacingDouble());
            h3 contentPadding = e3.f(saltTheme.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.$stable), saltTheme.getSpacing(composer, 6).getSpacing4x());
            // Rebuild the list content when the suggestions or either callback changed.
            boolean invalid = ((dirty & 112) == 32) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.G(suggestions))) | ((dirty & 896) == 256);
            Object cached = composer.E();
            if (invalid || cached == r.a_5.a()) {
                // The lambda captures the list and both callbacks as they were when it was built,
                // so reusing it after they change would keep the old values.
                cached = new Function1() {
                    @Override
                    public final Object invoke(Object lazyListScope) {
                        return NLSuggestionsKt.addSuggestionItems(suggestions, onSuggestionClick, onSuggestionAction, (q0) lazyListScope);
                    }
                };
                composer.v(cached);
            }
            d.d(listModifier, null, contentPadding, false, itemArrangement, null, null, false, null, (Function1) cached, composer, 6, 490);
            SaltDividerKt.RenderSaltDivider(e3.o(companion, saltTheme.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.$stable), 0.0f, 2, null), null, composer, 0, 2);
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        // l() may return null, and then no restart lambda is registered.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((nextComposer, force) -> NLSuggestionsKt.NLSuggestions$lambda$1(suggestions, onSuggestionAction, onSuggestionClick, changed, nextComposer, ((Integer) force).intValue()));
        }
    }

    /**
     * Registers suggestions.size() items, none for an empty list, with a null second argument. It
     * passes an ItemKeyLookup whose keyAt reads the entry and returns null for every index.
     * ItemContent is wrapped by p.b under the same group key that renderItem passes to t.m. Always
     * returns Unit.
     */
    public static final Unit addSuggestionItems(List suggestions, Function3 onSuggestionClick, Function3 onSuggestionAction, q0 lazyListScope) {
        lazyListScope.i(suggestions.size(), null, new ItemKeyLookup(suggestions), androidx.compose.runtime.internal.p.b(2039820996, true, new ItemContent(suggestions, onSuggestionClick, onSuggestionAction)));
        return Unit.INSTANCE;
    }

    /**
     * w3.a receives changed with bit 1 added before NLSuggestions is called again.
     */
    public static Unit NLSuggestions$lambda$1(List suggestions, Function3 onSuggestionAction, Function3 onSuggestionClick, int changed, r composer, int force) {
        NLSuggestions(suggestions, onSuggestionAction, onSuggestionClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
