/*
 * Binds search-feature implementations to the interfaces the singleton graph asks for: navigators,
 * the suggestions view model type, the results repository and the suggestions source. Four
 * Navigator implementations are also entered into a multibound map, each under its DestinationKey
 * class, so whoever injects that map can look a navigator up by the destination or action class it
 * was given.
 */
package com.renmero.mobile.android.feature.search.nlsearch.di;

import com.renmero.mobile.android.feature.search.nlsearch.domain.NLSearchSuggestionsProvider;
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The natural-language search suggestions that the toolbar and the search entry take. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class NLSearchBindModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.search.navigation.SearchNavigator bindSearchNavigator(com.renmero.mobile.android.feature.search.navigation.SearchNavigatorImpl impl);

    /**
     * SearchResultsNavigation is served by SearchResultsNavigatorImpl, a class apart from the
     * SearchResultsNavigator entered into the map below.
     */
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.search.navigation.SearchResultsNavigation bindSearchResultsNavigation(com.renmero.mobile.android.feature.search.navigation.SearchResultsNavigatorImpl impl);

    /**
     * A key class may appear only once in the Navigator map across the component's modules; Dagger
     * rejects a duplicate key at build time.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.search.navigation.SearchResultsNavigationKey.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSearchResultsNavigator(com.renmero.mobile.android.feature.search.navigation.SearchResultsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.search.navigation.NLSearchResultsNavigationKey.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindNLSearchResultsNavigator(com.renmero.mobile.android.feature.search.navigation.NLSearchResultsNavigator impl);

    /**
     * The key class comes from lib.search, so library code holding a NaturalLanguageSearchRoute
     * reaches this feature's navigator without depending on it.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.search.navigation.NaturalLanguageSearchRoute.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindNaturalLanguageSearchNavigator(com.renmero.mobile.android.feature.search.navigation.NaturalLanguageSearchNavigator impl);

    /**
     * An action class rather than a route is the key here, so the history action resolves to the
     * entry fragment's navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.search.navigation.SearchHistoryNavigationAction.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSearchEntryFragmentNavigator(com.renmero.mobile.android.feature.search.navigation.SearchEntryFragmentNavigator impl);

    @Binds
    abstract com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsViewModel bindSearchSuggestionsViewModel(com.renmero.mobile.android.feature.search.suggestions.SearchSuggestionsProvider impl);

    @Binds
    abstract com.renmero.mobile.android.feature.search.results.data.SearchResultsRepository bindSearchResultsRepository(com.renmero.mobile.android.feature.search.results.data.SearchResultsRepositoryImpl impl);

    /**
     * The natural-language provider is what every injection of SearchSuggestionsSource in the
     * singleton graph receives.
     */
    @Binds
    public abstract SearchSuggestionsSource bindSearchSuggestionsSource(NLSearchSuggestionsProvider impl);
}
