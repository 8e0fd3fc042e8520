/*
 * Finds a menu by id in the menu tree and turns the chain of its ancestors into text. Work starts
 * with the language chooser and GetMenuPathLanguageCallback. deliver and findPath are
 * package-private, so that callback, in the same package, can use them. deliver answers the use
 * case's callback with the names joined by the separator.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.language.LanguageChooser;
import co.lorbemex.android.clean.domain.menu.MenuRepository;
import co.lorbemex.android.clean.entity.menu.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the path from a root menu down to a menu, and gives it as the menus' names.
 */
public class GetMenuPath extends UseCase<GetMenuPath.RequestValues, GetMenuPath.ResponseValue> {
    /**
     * Placed only between names, never before the first or after the last.
     */
    private static final String SEPARATOR = " > ";

    public final MenuRepository menuRepository;
    public final LanguageChooser languageChooser;

    public GetMenuPath(MenuRepository menuRepository, LanguageChooser languageChooser) {
        this.menuRepository = menuRepository;
        this.languageChooser = languageChooser;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        languageChooser.start(new GetMenuPathLanguageCallback(this, requestValues));
    }

    /**
     * A path not found (null) is an error.
     */
    final void deliver(List<Menu> path) {
        if (path == null) {
            callback.onError();
            return;
        }
        // An empty path list is not an error: it gives an empty string to onSuccess.
        StringBuilder menuPath = new StringBuilder();
        for (Menu menu : path) {
            if (menuPath.length() > 0) {
                menuPath.append(SEPARATOR);
            }
            menuPath.append(menu.getName());
        }
        callback.onSuccess(new ResponseValue(menuPath.toString()));
    }

    /**
     * The menus from a root down to the menu with the id, or null when no menu has it.
     */
    static List<Menu> findPath(Menu[] menus, int menuId) {
        if (menus == null) {
            return null;
        }
        // Searches depth-first in array order: each menu is checked before its children, and the
        // first match wins, so a duplicate id that is deeper or later is never reached.
        for (Menu menu : menus) {
            if (menu.getId() == menuId) {
                List<Menu> path = new ArrayList<>();
                path.add(menu);
                return path;
            }
            List<Menu> childPath = findPath(menu.getChildren(), menuId);
            if (childPath != null) {
                // Prepends each ancestor as the recursion unwinds. For A > B > C with C the
                // target, [C] becomes [B, C] and then [A, B, C], which deliver writes as "A > B >
                // C".
                childPath.add(0, menu);
                return childPath;
            }
        }
        return null;
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final int menuId;
        public final String companyId;

        public RequestValues(int menuId, String companyId) {
            this.menuId = menuId;
            this.companyId = companyId;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final String menuPath;

        public ResponseValue(String menuPath) {
            this.menuPath = menuPath;
        }

        public String getMenuPath() {
            return menuPath;
        }
    }
}
