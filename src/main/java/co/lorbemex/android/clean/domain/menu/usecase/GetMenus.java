/*
 * Loads the root menus after the language chooser picks a language, through
 * GetMenusLanguageCallback, which is given this use case and the request. The public menusCallback
 * turns a loaded MenuRoot into a ResponseValue for the use case's callback. It adds the fresh flag
 * that execute stored in the shared field.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.language.LanguageChooser;
import co.lorbemex.android.clean.domain.menu.MenuRepository;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.MenuRoot;

/**
 * Loads the root menus of a company key in the language that the language chooser picks.
 */
public class GetMenus extends UseCase<GetMenus.RequestValues, GetMenus.ResponseValue> {
    public final MenuRepository menuRepository;
    public final LanguageChooser languageChooser;
    /**
     * Shared between execute and menusCallback. It holds the refresh flag of the latest execute,
     * and menusCallback reads it when the menus arrive.
     */
    private boolean fresh;

    public final LoadDataCallback<MenuRoot> menusCallback = new LoadDataCallback<MenuRoot>() {
        @Override
        public void onLoaded(MenuRoot root) {
            // A null menu array still goes to onSuccess here; ResponseValue marks that case
            // through isSuccess.
            callback.onSuccess(new ResponseValue(root.getMenus(), root.isDirectAccess(), fresh));
        }

        @Override
        public void onError() {
            callback.onError();
        }
    };

    public GetMenus(MenuRepository menuRepository, LanguageChooser languageChooser) {
        this.menuRepository = menuRepository;
        this.languageChooser = languageChooser;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // A refresh request is answered from the server, so its menus count as fresh.
        fresh = requestValues.refresh;
        // fresh is set first, so it is already in place whenever menusCallback runs for this
        // request.
        languageChooser.start(new GetMenusLanguageCallback(this, requestValues));
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final boolean refresh;
        public final String companyId;
        public final boolean filtered;

        public RequestValues(boolean refresh, String companyId, boolean filtered) {
            this.refresh = refresh;
            this.companyId = companyId;
            this.filtered = filtered;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final Menu[] menus;
        private final boolean directAccess;
        private final boolean fresh;

        public ResponseValue(Menu[] menus, boolean directAccess, boolean fresh) {
            this.menus = menus;
            this.directAccess = directAccess;
            this.fresh = fresh;
        }

        public Menu[] getMenus() {
            // Never returns null, so callers may loop over the result; a null array becomes an
            // empty one.
            return menus == null ? new Menu[0] : menus;
        }

        public boolean isSuccess() {
            // Tells a null array apart from an empty one, which getMenus hides.
            return menus != null;
        }

        public boolean isSingleRoot() {
            // Uses getMenus, so a null array counts as zero menus and gives false.
            return getMenus().length == 1;
        }

        public boolean getDirectAccess() {
            return directAccess;
        }

        public boolean isFresh() {
            return fresh;
        }

        public boolean getFromCache() {
            // Always the opposite of isFresh.
            return !fresh;
        }
    }
}
