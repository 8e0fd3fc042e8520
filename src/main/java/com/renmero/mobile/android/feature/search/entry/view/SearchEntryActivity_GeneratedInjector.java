package com.renmero.mobile.android.feature.search.entry.view;

/**
 * The generated activity component is cast to this in Hilt_SearchEntryActivity.injectIfNecessary.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SearchEntryActivity_GeneratedInjector {

    public void inject(SearchEntryActivity searchEntryActivity);
}
