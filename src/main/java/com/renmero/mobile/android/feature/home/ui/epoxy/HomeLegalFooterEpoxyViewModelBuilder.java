package com.renmero.mobile.android.feature.home.ui.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Exposes the footer header, its two HTML items, the redirect callback, a visibility-state listener
 * and the ids. Each call returns the builder for chaining.
 */
@EpoxyBuildScope
public interface HomeLegalFooterEpoxyViewModelBuilder
{

	HomeLegalFooterEpoxyViewModelBuilder homeLegalFooterHeader( CharSequence headerText );

	HomeLegalFooterEpoxyViewModelBuilder htmlDataForItemOne( String htmlDataForItemOne );

	HomeLegalFooterEpoxyViewModelBuilder htmlDataForItemTwo( String htmlDataForItemTwo );

	HomeLegalFooterEpoxyViewModelBuilder redirectUrlCallback( Function1<? super String, Unit> redirectUrlCallback );

	HomeLegalFooterEpoxyViewModelBuilder visibilityStateChangedListener( OnModelVisibilityStateChangedListener<HomeLegalFooterEpoxyViewModel_, HomeLegalFooterEpoxyView> visibilityStateChangedListener );

	HomeLegalFooterEpoxyViewModelBuilder id( long id );

	HomeLegalFooterEpoxyViewModelBuilder id( CharSequence id );

}
