/*
 * Adapts a three-argument callback into a no-argument Function0. Each invocation passes the stored
 * suggestion and index plus a new SearchSourceType of kind NL_SUGGESTION, then returns Unit.
 * ItemContent builds one per entry as the button's action.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import com.renmero.mobile.android.feature.search.SearchSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SuggestionAction implements Function0 {
    public final Function3 callback;
    public final int index;
    public final String suggestion;

    public SuggestionAction(Function3 callback, String suggestion, int index) {
        this.callback = callback;
        this.suggestion = suggestion;
        this.index = index;
    }

    public final void onClick() {
        this.callback.invoke(this.suggestion, this.index, new SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.NL_SUGGESTION));
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
