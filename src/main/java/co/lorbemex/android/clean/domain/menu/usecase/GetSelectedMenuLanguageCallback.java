/*
 * Runs after a language is chosen for GetSelectedMenu. It asks the menu repository for the
 * selected menu of the request's company in that language, and GetSelectedMenuCallback forwards
 * the outcome.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.language.LanguageChooser;

class GetSelectedMenuLanguageCallback
        implements LanguageChooser.Callback {

    public final GetSelectedMenu useCase;
    public final GetSelectedMenu.RequestValues values;

    public GetSelectedMenuLanguageCallback(GetSelectedMenu useCase, GetSelectedMenu.RequestValues values) {
        this.useCase = useCase;
        this.values = values;
    }

    @Override
    public final void onLanguageChosen(String language) {
        GetSelectedMenu.RequestValues values = this.values;
        GetSelectedMenu useCase = this.useCase;

        // Only companyId is read from the request; there is no refresh or cache step on this path.
        useCase.menuRepository.loadSelectedMenu(language,
                values.companyId,
                new GetSelectedMenuCallback(useCase));
    }

}
