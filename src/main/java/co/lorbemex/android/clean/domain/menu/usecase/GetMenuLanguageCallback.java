/*
 * Second step of GetMenu. Once a language is chosen, it loads the requested menu id in that
 * language for the request's company and chains GetMenuCallback to filter and deliver it.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.language.LanguageChooser;

class GetMenuLanguageCallback implements LanguageChooser.Callback {

    public final GetMenu useCase;
    public final GetMenu.RequestValues values;

    public GetMenuLanguageCallback(GetMenu useCase, GetMenu.RequestValues values) {
        this.useCase = useCase;
        this.values = values;
    }

    @Override
    public final void onLanguageChosen(String language) {
        GetMenu.RequestValues values = this.values;
        GetMenu useCase = this.useCase;

        // Invalidation runs before the load, so a refresh request reaches the repository only
        // after its cache has been cleared.
        if (values.refresh) {
            useCase.menuRepository.invalidateCache();
        }
        useCase.menuRepository.loadMenuById(values.menuId, language, values.companyId, new GetMenuCallback(useCase, values));
    }

}
