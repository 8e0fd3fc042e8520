/*
 * Epoxy builder for the box-with-text model, with an id set from a number or text.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import com.airbnb.epoxy.EpoxyBuildScope;

@EpoxyBuildScope
public interface BoxWithTextViewModelBuilder {

    BoxWithTextViewModelBuilder id(long id);

    BoxWithTextViewModelBuilder id(CharSequence key);
}
