package co.lorbemex.android.clean.data.menu;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.menu.MenuRoot;

/**
 * A source of the menu tree (the server, or the copy cached on the device) and of the selected
 * menu id, per company key.
 */
public interface MenuDataSource {

    void loadMenu(String lang, String key, LoadDataCallback<MenuRoot> callback);

    int getSelectedMenuId(String key);

    void clearMenu(String key);

    void saveMenu(String lang, MenuRoot menuRoot, String key);

    void saveSelectedMenuId(int menuId, String key);
}
