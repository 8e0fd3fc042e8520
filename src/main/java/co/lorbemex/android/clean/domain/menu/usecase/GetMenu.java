/*
 * Asks the language chooser for a language first. GetMenuLanguageCallback, given this use case and
 * the request, carries the work on, and it can reach the menu repository through its public field.
 * The answer is a ResponseValue holding one menu.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.language.LanguageChooser;
import co.lorbemex.android.clean.domain.menu.MenuRepository;
import co.lorbemex.android.clean.entity.menu.Menu;

/**
 * Loads one menu by id, with its hidden children left out.
 */
public class GetMenu extends UseCase<GetMenu.RequestValues, GetMenu.ResponseValue> {
    public final MenuRepository menuRepository;
    public final LanguageChooser languageChooser;

    public GetMenu(MenuRepository menuRepository, LanguageChooser languageChooser) {
        this.menuRepository = menuRepository;
        this.languageChooser = languageChooser;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // Nothing is loaded here directly; the result depends on when the chooser calls back.
        languageChooser.start(new GetMenuLanguageCallback(this, requestValues));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final int menuId;
        public final String companyId;
        /**
         * Carried to the language callback with the rest of the request; it is not read in this
         * class.
         */
        public final boolean refresh;
        /**
         * Always true: it is set in its declaration and, being final, cannot be changed by the
         * constructor.
         */
        public final boolean filter = true;

        public RequestValues(int menuId, String companyId, boolean refresh) {
            this.menuId = menuId;
            this.companyId = companyId;
            this.refresh = refresh;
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
