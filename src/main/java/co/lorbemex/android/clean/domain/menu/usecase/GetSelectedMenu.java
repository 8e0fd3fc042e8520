/*
 * Asks the language chooser for a language and leaves the rest to GetSelectedMenuLanguageCallback,
 * which is given this use case and the request. ResponseValue holds one menu for the use case's
 * callback.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.language.LanguageChooser;
import co.lorbemex.android.clean.domain.menu.MenuRepository;
import co.lorbemex.android.clean.entity.menu.Menu;

/**
 * Loads the menu that the user selected for a company key.
 */
public class GetSelectedMenu extends UseCase<GetSelectedMenu.RequestValues, GetSelectedMenu.ResponseValue> {
    public final MenuRepository menuRepository;
    public final LanguageChooser languageChooser;

    public GetSelectedMenu(MenuRepository menuRepository, LanguageChooser languageChooser) {
        this.menuRepository = menuRepository;
        this.languageChooser = languageChooser;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // No load happens here; the menu repository sits in a public field that the callback can
        // reach.
        languageChooser.start(new GetSelectedMenuLanguageCallback(this, requestValues));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * The company key under which the selected menu is stored.
         */
        public final String companyId;

        public RequestValues(String companyId) {
            this.companyId = companyId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final Menu menu;

        public ResponseValue(Menu menu) {
            this.menu = menu;
        }

        public Menu getMenu() {
            return menu;
        }
    }
}
