/*
 * Serves menu requests from a remote source and a local cache, and the needsRemoteRefresh flag
 * decides which one is tried first. While the flag is set, loadMenu and loadMenuById go straight
 * to the remote source. A successful remote load clears the flag and writes the result to the
 * local source. Later calls then read the cache, and they fall back to the remote source when the
 * cache reports an error or lacks the requested menu. invalidateCache sets the flag again.
 * Selected-menu ids are kept only by the local source.
 */
package co.lorbemex.android.clean.data.menu;

import co.lorbemex.android.clean.data.menu.source.MenuLocalDataSource;
import co.lorbemex.android.clean.data.menu.source.MenuRemoteDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.menu.MenuRepository;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.MenuRoot;

import java.lang.ref.WeakReference;

/**
 * Loads menus from the remote data source and caches them in the local data source.
 */
public class MenuRepositoryImpl implements MenuRepository {

    public static WeakReference<MenuRepositoryImpl> instanceRef;

    public final MenuDataSource localDataSource;
    public final MenuDataSource remoteDataSource;

    /**
     * Starts true, so the first menu load on a new instance always goes remote. It is cleared only
     * inside a successful remote load and set again only by invalidateCache.
     */
    public boolean needsRemoteRefresh = true;

    public MenuRepositoryImpl(MenuLocalDataSource localDataSource, MenuRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public final void loadSelectedMenu(final String lang, final String key, final LoadDataCallback<Menu> callback) {
        int selectedMenuId = localDataSource.getSelectedMenuId(key);
        // The local source returns 0 when no id was stored for this key, so 0 is reported as an
        // error instead of being looked up.
        if (selectedMenuId == 0) {
            callback.onError();
        } else {
            loadMenuById(selectedMenuId, lang, key, callback);
        }
    }

    @Override
    public final void loadLocalMenu(String lang, String key, final LoadDataCallback<MenuRoot> callback) {
        // Reads only the cache, whatever needsRemoteRefresh says, and never falls back to the
        // remote source.
        localDataSource.loadMenu(lang, key, new LoadDataCallback<MenuRoot>() {
            @Override
            public void onLoaded(MenuRoot data) {
                callback.onLoaded(data);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    @Override
    public final void loadMenuById(final int menuId, final String lang, final String key, final LoadDataCallback<Menu> callback) {
        if (needsRemoteRefresh) {
            fetchSelectedMenu(menuId, lang, key, callback);
        } else {
            localDataSource.loadMenu(lang, key, new LoadDataCallback<MenuRoot>() {
                @Override
                public void onLoaded(MenuRoot data) {
                    // The search covers nested menus. For example, id 7 sitting under menu 3's
                    // children is still found.
                    Menu selectedMenu = findMenuById(data.getMenus(), menuId);
                    if (selectedMenu != null) {
                        callback.onLoaded(selectedMenu);
                    } else {
                        // desynced. fetch remote.
                        fetchSelectedMenu(menuId, lang, key, callback);
                    }
                }

                @Override
                public void onError() {
                    // A cache error (language or key mismatch, or unreadable data) is handled like
                    // a cache miss and goes remote.
                    fetchSelectedMenu(menuId, lang, key, callback);
                }
            });
        }
    }

    @Override
    public final void loadMenu(final String lang, final String key, final LoadDataCallback<MenuRoot> callback) {
        if (needsRemoteRefresh) {
            fetchRemoteMenu(lang, key, callback);
        } else {
            // load from the local cache if it exists
            localDataSource.loadMenu(lang, key, new LoadDataCallback<MenuRoot>() {
                @Override
                public void onLoaded(MenuRoot data) {
                    callback.onLoaded(data);
                }

                @Override
                public void onError() {
                    // fall back to the remote data source
                    fetchRemoteMenu(lang, key, callback);
                }
            });
        }
    }

    @Override
    public final void loadSelectedMenuId(String key, LoadDataCallback<Integer> callback) {
        int selectedMenuId = localDataSource.getSelectedMenuId(key);
        if (selectedMenuId == 0) {
            callback.onError();
        } else {
            callback.onLoaded(selectedMenuId);
        }
    }

    @Override
    public final void invalidateCache() {
        needsRemoteRefresh = true;
    }

    @Override
    public final void saveSelectedMenuId(int menuId, String key) {
        localDataSource.saveSelectedMenuId(menuId, key);
    }

    /**
     * The menu is saved and the flag cleared before the caller's callback runs, so the caller sees
     * a filled cache. A remote error leaves both the flag and the cache unchanged.
     */
    public final void fetchRemoteMenu(final String lang, final String key, final LoadDataCallback<MenuRoot> callback) {
        remoteDataSource.loadMenu(lang, key, new LoadDataCallback<MenuRoot>() {
            @Override
            public void onLoaded(MenuRoot data) {
                needsRemoteRefresh = false;
                localDataSource.saveMenu(lang, data, key);
                callback.onLoaded(data);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    /**
     * Loads the whole menu tree remotely, caches it, then looks up menuId in it. The tree is saved
     * before the lookup, so when the id is missing, clearMenu drops the cached copy for this key
     * again and the caller gets onError.
     */
    public final void fetchSelectedMenu(final int menuId, final String lang, final String key, final LoadDataCallback<Menu> callback) {
        final LoadDataCallback<MenuRoot> fallbackCallback = new LoadDataCallback<MenuRoot>() {
            @Override
            public void onLoaded(MenuRoot data) {
                Menu selectedMenu = findMenuById(data.getMenus(), menuId);
                if (selectedMenu != null) {
                    callback.onLoaded(selectedMenu);
                } else {
                    // menu has changed; clear the cached menu for this key
                    localDataSource.clearMenu(key);
                    callback.onError();
                }
            }

            @Override
            public void onError() {
                callback.onError();
            }
        };

        remoteDataSource.loadMenu(lang, key, new LoadDataCallback<MenuRoot>() {
            @Override
            public void onLoaded(MenuRoot data) {
                // Cleared before the lookup, so a later failed lookup still leaves the repository
                // reading from the cache next time.
                needsRemoteRefresh = false;
                localDataSource.saveMenu(lang, data, key);
                fallbackCallback.onLoaded(data);
            }

            @Override
            public void onError() {
                fallbackCallback.onError();
            }
        });
    }

    /**
     * Depth-first, pre-order search that returns the first match and null for a null or empty
     * array. For example, with menus [A(id 1, children [B(id 2)]), C(id 3)] and id 2, A does not
     * match, its children are searched next, and B is returned before C is checked.
     */
    public static Menu findMenuById(final Menu[] menus, int id) {
        if (menus != null && menus.length != 0) {
            for (Menu menu : menus) {
                if (menu.getId() == id) {
                    return menu;
                }

                Menu result = findMenuById(menu.getChildren(), id);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }
}
