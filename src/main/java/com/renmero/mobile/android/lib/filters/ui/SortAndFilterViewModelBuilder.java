/*
 * Declares the chained setters for a sort-and-filter row in an Epoxy list, and each returns the
 * builder so calls can be strung together. SortAndFilterViewModel_ implements it: it stores each
 * value and copies it onto the view when bound.
 */
package com.renmero.mobile.android.lib.filters.ui;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import java.util.List;

@EpoxyBuildScope
public interface SortAndFilterViewModelBuilder {
    SortAndFilterViewModelBuilder activeFiltersCounter(int i);

    SortAndFilterViewModelBuilder bottomMargin(Integer num);

    SortAndFilterViewModelBuilder filterClickListener(View.OnClickListener onClickListener);

    /**
     * Takes a model-aware listener, which the implementation wraps into a View click listener; the
     * overload above stores a View listener directly.
     */
    SortAndFilterViewModelBuilder filterClickListener(OnModelClickListener onModelClickListener);

    SortAndFilterViewModelBuilder filters(List list);

    SortAndFilterViewModelBuilder id(CharSequence charSequence);

    SortAndFilterViewModelBuilder showFilterButton(boolean z);

    SortAndFilterViewModelBuilder showSortButton(boolean z);

    SortAndFilterViewModelBuilder smallButtonSize(boolean z);

    SortAndFilterViewModelBuilder sortClickListener(OnModelClickListener onModelClickListener);

    SortAndFilterViewModelBuilder sortOptions(List list);

    SortAndFilterViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
