/*
 * Runs after a language is chosen for GetMenuPath. It loads the company's whole menu root in that
 * language and chains GetMenuPathCallback, which searches it for the requested id. No cache
 * invalidation happens here.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.language.LanguageChooser;

class GetMenuPathLanguageCallback
        implements LanguageChooser.Callback {

    public final GetMenuPath useCase;
    public final GetMenuPath.RequestValues values;

    public GetMenuPathLanguageCallback(GetMenuPath useCase, GetMenuPath.RequestValues values) {
        this.useCase = useCase;
        this.values = values;
    }

    @Override
    public final void onLanguageChosen(String language) {
        GetMenuPath.RequestValues values = this.values;
        GetMenuPath useCase = this.useCase;
        // The whole tree is loaded rather than a single menu, because the path search has to walk
        // it from the top.
        useCase.menuRepository.loadMenu(language, values.companyId, new GetMenuPathCallback(useCase, values));
    }

}
