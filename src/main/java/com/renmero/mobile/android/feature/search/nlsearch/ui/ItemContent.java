/*
 * Draws one suggestion entry: it reads the string at the given index from suggestions and emits a
 * SaltButton whose fourth argument is that string. The onSuggestionClick callback is wrapped in a
 * SuggestionClick and passed to impressionFast inside the button's modifier. The
 * onSuggestionAction callback is wrapped in a SuggestionAction and passed as the button's
 * Function0. Each wrapper is stored through the composer and rebuilt when its callback, the
 * suggestion or the index is flagged, or when E returns r.a_5.a().
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ItemContent implements Function4 {
    public final Function3 onSuggestionAction;
    public final Function3 onSuggestionClick;
    public final List suggestions;

    public ItemContent(List suggestions, Function3 onSuggestionClick, Function3 onSuggestionAction) {
        this.suggestions = suggestions;
        this.onSuggestionClick = onSuggestionClick;
        this.onSuggestionAction = onSuggestionAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((e) obj, ((Number) obj2).intValue(), (r) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed mask has two bits per argument: mask 6 for item and mask 48 for index. A slot
     * that is still zero is filled from the composer's answer, with 4 or 2 for item and 32 or 16
     * for index.
     */
    public final void renderItem(e item, int index, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.c(index) ? 32 : 16;
        }
        if (!composer.r((changed & 147) != 146, changed & 1)) {
            composer.N();
            return;
        }
        if (t.j()) {
            t.m(2039820996, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        String suggestion = (String) this.suggestions.get(index);
        composer.X(469421480);
        ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
        ButtonSize buttonSize = ButtonSize.S;
        androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
        // A key such as "shoes_3" keeps the same text at two indexes distinct.
        String impressionKey = suggestion + "_" + index;
        boolean invalidClick = composer.W(this.onSuggestionClick) | composer.W(suggestion);
        // Tells whether the index is unknown to have stayed the same.
        int indexChanged = (changed & 112) ^ 48;
        // Example: if changed & 112 is 16, indexChanged is 16 ^ 48 = 32, which is not above 32, so
        // c(index) is not asked and the index alone does not rebuild the wrapper. If changed & 112
        // is 80, indexChanged is 96 and c(index) decides.
        invalidClick = invalidClick | ((indexChanged > 32 && composer.c(index)) || (changed & 48) == 32);
        Object cachedClick = composer.E();
        if (invalidClick || cachedClick == r.a_5.a()) {
            cachedClick = new SuggestionClick(this.onSuggestionClick, suggestion, index);
            composer.v(cachedClick);
        }
        androidx.compose.ui.r impressionModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(companion, impressionKey, 0L, 0.01f, (Function1) cachedClick));
        boolean invalidAction = composer.W(this.onSuggestionAction) | composer.W(suggestion) | ((indexChanged > 32 && composer.c(index)) || (changed & 48) == 32);
        Object cachedAction = composer.E();
        if (invalidAction || cachedAction == r.a_5.a()) {
            cachedAction = new SuggestionAction(this.onSuggestionAction, suggestion, index);
            composer.v(cachedAction);
        }
        SaltButtonKt.SaltButton(buttonStyle2, (Function0) cachedAction, impressionModifier, suggestion, null, buttonSize, null, false, false, null, null, composer, 196614, 0, 2000);
        composer.R();
        if (t.j()) {
            t.l();
        }
    }
}
