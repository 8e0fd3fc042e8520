/*
 * Declares the menu lookups by language and company key, and the stored selected-menu id.
 * getFilteredMenus builds on loadMenu, so whatever an implementation's loadMenu returns also
 * drives the filtered list.
 */
package co.lorbemex.android.clean.domain.menu;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.menu.filter.MenuFilterFactory;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.MenuRoot;

/**
 * The menus of a company key in a language, and the menu the user selected.
 */
public interface MenuRepository {

    void loadSelectedMenu(String lang, String key, LoadDataCallback<Menu> callback);

    void loadLocalMenu(String lang, String key, LoadDataCallback<MenuRoot> callback);

    void loadMenuById(int menuId, String lang, String key, LoadDataCallback<Menu> callback);

    void loadMenu(String lang, String key, LoadDataCallback<MenuRoot> callback);

    void loadSelectedMenuId(String key, LoadDataCallback<Integer> callback);

    void invalidateCache();

    void saveSelectedMenuId(int menuId, String key);

    /**
     * The menu tree without its hidden top-level menus.
     */
    default void getFilteredMenus(String lang, String key, final LoadDataCallback<MenuRoot> callback) {
        // Loads the full tree first, then filters only the array of top-level menus; the filter
        // does not descend into children.
        loadMenu(lang, key, new LoadDataCallback<MenuRoot>() {
            @Override
            public void onLoaded(MenuRoot data) {
                // Builds a new MenuRoot that keeps the direct-access flag. For top-level menus A,
                // B (hidden) and C the result holds A and C, and a null menu array stays null.
                callback.onLoaded(new MenuRoot(MenuFilterFactory.create(true).filter(data.getMenus()), data.isDirectAccess()));
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }
}
