/*
 * Chainable setters for a slot confirmation card model, each returning the builder: a numeric or
 * string id, styled text, two flags, a title and a badge string resource; @EpoxyBuildScope marks
 * it as a Kotlin DSL scope.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui;

import android.text.Spannable;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface SlotConfirmationCardEpoxyViewModelBuilder {

    SlotConfirmationCardEpoxyViewModelBuilder id(long id);

    SlotConfirmationCardEpoxyViewModelBuilder withStringId(CharSequence key);

    SlotConfirmationCardEpoxyViewModelBuilder spanned(Spannable spanned);

    SlotConfirmationCardEpoxyViewModelBuilder alert(boolean alert);

    SlotConfirmationCardEpoxyViewModelBuilder doubleArrow(boolean doubleArrow);

    SlotConfirmationCardEpoxyViewModelBuilder title(CharSequence title);

    SlotConfirmationCardEpoxyViewModelBuilder cardBadgeTextRes(int cardBadgeTextRes);
}
