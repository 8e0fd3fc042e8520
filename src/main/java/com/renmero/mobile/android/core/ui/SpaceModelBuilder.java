/*
 * Chained builder for SpaceModel_ that sets an id and a required Pair height.
 */
package com.renmero.mobile.android.core.ui;

import com.airbnb.epoxy.EpoxyBuildScope;

import kotlin.Pair;

@EpoxyBuildScope
public interface SpaceModelBuilder {

    SpaceModelBuilder id(CharSequence id);

    SpaceModelBuilder height(Pair height);
}
