/*
 * Runs GetMenus once a language is chosen. It clears the menu cache when refresh is set, then
 * loads either the filtered menus or the full menu for the company.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.language.LanguageChooser;

class GetMenusLanguageCallback
        implements LanguageChooser.Callback {

    public final GetMenus useCase;
    public final GetMenus.RequestValues values;

    public GetMenusLanguageCallback(GetMenus useCase, GetMenus.RequestValues values) {
        this.useCase = useCase;
        this.values = values;
    }

    @Override
    public final void onLanguageChosen(String language) {
        GetMenus.RequestValues values = this.values;
        GetMenus useCase = this.useCase;

        if (values.refresh) {
            useCase.menuRepository.invalidateCache();
        }
        // Both branches reuse the single useCase.menusCallback, so that one callback receives the
        // result of whichever load ran.
        if (values.filtered) {
            useCase.menuRepository.getFilteredMenus(language, values.companyId, useCase.menusCallback);
        } else {
            useCase.menuRepository.loadMenu(language, values.companyId, useCase.menusCallback);
        }
    }

}
