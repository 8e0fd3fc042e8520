/*
 * Hilt entry point in the fragment component whose inject method fills a SearchEntryFragment's
 * dependencies.
 */
package com.renmero.mobile.android.feature.search.entry.view;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SearchEntryInjector {

    public void inject(SearchEntryFragment searchEntryFragment);
}
