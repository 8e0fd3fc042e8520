/*
 * Adapts a three-argument callback into a one-argument Function1 that ignores its argument. Each
 * invocation passes the stored suggestion and index plus a new SearchSourceType of kind
 * NL_SUGGESTION. ItemContent passes it to impressionFast, not to the button.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import com.renmero.mobile.android.feature.search.SearchSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SuggestionClick implements Function1 {
    public final Function3 callback;
    public final int index;
    public final String suggestion;

    public SuggestionClick(Function3 callback, String suggestion, int index) {
        this.callback = callback;
        this.suggestion = suggestion;
        this.index = index;
    }

    public final void onSuggestionClick(Object it) {
        this.callback.invoke(this.suggestion, this.index, new SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.NL_SUGGESTION));
    }

    @Override
    public Object invoke(Object obj) {
        onSuggestionClick(obj);
        return Unit.INSTANCE;
    }
}
