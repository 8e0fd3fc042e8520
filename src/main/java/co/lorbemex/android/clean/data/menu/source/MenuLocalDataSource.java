/*
 * Caches one serialized menu tree and a selected menu id in two SharedPreferences files. One file
 * is used when the key is null or empty, the other when a key is given. Each file holds a single
 * menu, tagged with its language and, for the keyed file, its key. A load succeeds only when these
 * tags match the request, so saving for another language or key replaces the earlier entry. The
 * serializer turns a MenuRoot into a string on save and back into a MenuRoot on load.
 */
package co.lorbemex.android.clean.data.menu.source;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.lorbemex.android.clean.data.menu.MenuDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.menu.MenuRoot;
import co.lorbemex.android.commons.libs.uson.Serializer;
import co.lorbemex.android.commons.libs.uson.Uson;

import java.lang.ref.WeakReference;

public class MenuLocalDataSource implements MenuDataSource {
    private static final String SHARED_PREFERENCE_FOR_MENU = "co.lorbemex.android.data.menu";
    private static final String SHARED_PREFERENCE_FOR_DAP = "co.lorbemex.android.data.dap_menu";

    public static WeakReference<MenuLocalDataSource> instanceRef;

    public final Serializer serializer;

    public final SharedPreferences globalPrefs;
    /**
     * Holds the menu, language, key and selected id for the most recent non-empty key only.
     */
    public final SharedPreferences keyedPrefs;

    public MenuLocalDataSource(Context context, Uson serializer) {
        globalPrefs = context.getSharedPreferences(SHARED_PREFERENCE_FOR_MENU, Context.MODE_PRIVATE);
        keyedPrefs = context.getSharedPreferences(SHARED_PREFERENCE_FOR_DAP, Context.MODE_PRIVATE);

        this.serializer = serializer;
    }

    @Override
    public final void loadMenu(String lang, String key, LoadDataCallback<MenuRoot> callback) {
        if (TextUtils.isEmpty(key)) {
            SharedPreferences prefs = globalPrefs;
            // A language mismatch, including when nothing has been saved yet, yields onError so
            // the repository can fall back to the remote source.
            if (!prefs.getString("lang", "").equals(lang)) {
                callback.onError();
                return;
            }

            String serializedMenu = prefs.getString("menu_root", null);

            // A null result from the serializer is treated as unreadable data.
            MenuRoot menuRoot = serializer.deserialize(serializedMenu, MenuRoot.class);
            if (menuRoot != null) {
                callback.onLoaded(menuRoot);
            } else {
                // invalid data
                callback.onError();
            }
        } else {
            SharedPreferences prefs = keyedPrefs;
            String savedLang = prefs.getString("lang", "");
            String savedKey = prefs.getString("key", "");
            // Both the language and the key must match the saved ones. A menu saved for another
            // key counts as absent.
            if (!savedLang.equals(lang) || !savedKey.equals(key)) {
                callback.onError();
                return;
            }

            String serializedMenu = prefs.getString("menu_root", null);

            MenuRoot menuRoot = serializer.deserialize(serializedMenu, MenuRoot.class);
            if (menuRoot != null) {
                callback.onLoaded(menuRoot);
            } else {
                // invalid data
                callback.onError();
            }
        }
    }

    @Override
    public final int getSelectedMenuId(String key) {
        // Uses the same null-or-empty key rule as loadMenu, so the id is read from the file the
        // menu went into.
        SharedPreferences prefs = TextUtils.isEmpty(key) ? globalPrefs : keyedPrefs;
        return prefs.getInt("selected_menu_id", 0);
    }

    @Override
    public final void clearMenu(String key) {
        SharedPreferences prefs = keyedPrefs;
        String savedKey = prefs.getString("key", "");
        // Acts only on the keyed file and only when the key matches the saved one, so an empty key
        // leaves the global cache alone. clear() also removes the selected_menu_id stored in that
        // file.
        if (!TextUtils.isEmpty(key) && key.equals(savedKey)) {
            keyedPrefs.edit().clear().apply();
        }
    }

    @Override
    public final void saveMenu(String lang, MenuRoot menuRoot, String key) {
        // Serialized once, before the branch, and the same string is written to whichever file the
        // key selects.
        String serializedMenu = serializer.serialize(menuRoot, MenuRoot.class);

        if (TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = globalPrefs.edit()
                .putString("menu_root", serializedMenu)
                .putString("lang", lang);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = keyedPrefs.edit()
                .putString("menu_root", serializedMenu)
                .putString("lang", lang)
                .putString("key", key);
            editor.apply();
        }
    }

    @Override
    public final void saveSelectedMenuId(int menuId, String key) {
        SharedPreferences.Editor editor = TextUtils.isEmpty(key) ? globalPrefs.edit() : keyedPrefs.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.putInt("selected_menu_id", menuId).apply();
    }
}
