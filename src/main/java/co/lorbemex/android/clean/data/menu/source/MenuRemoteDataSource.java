/*
 * Fetches menus through ApiClient and wraps them in a MenuRoot together with a direct-access flag
 * read from a response header. A 200 status yields onLoaded, while any other status or a transport
 * failure yields onError. It stores nothing, so its selection and storage methods do nothing, and
 * getSelectedMenuId returns 0, which the repository reads as no selection.
 */
package co.lorbemex.android.clean.data.menu.source;

import co.lorbemex.android.api.ApiManager;
import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpHeaders;
import co.lorbemex.android.api.lib.HttpRequest;
import co.lorbemex.android.clean.data.ApiClient;
import co.lorbemex.android.clean.data.menu.MenuDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.MenuRoot;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public class MenuRemoteDataSource implements MenuDataSource {

    public static WeakReference<MenuRemoteDataSource> instanceRef;

    public final ApiClient apiClient;

    public MenuRemoteDataSource(ApiManager apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void loadMenu(String lang, String key, final LoadDataCallback<MenuRoot> callback) {
        // The ApiClient call takes the key first and the language second, the reverse of this
        // method's parameter order.
        apiClient.getMenus(key, lang, new ApiCallback<Menu[]>() {
            @Override
            public void onResponse(HttpRequest request, ApiResponse<Menu[]> response) {
                if (response.statusCode == HttpURLConnection.HTTP_OK) {
                    // The array is passed on as it is. A null array is accepted by
                    // MenuRepositoryImpl.findMenuById, which then finds nothing.
                    Menu[] menus = response.data;
                    HttpHeaders headers = response.headers;
                    if (headers == null) {
                        // Missing headers are replaced with an empty HttpHeaders so the lookup
                        // below can still be called.
                        headers = new HttpHeaders();
                    }
                    String headerValue = headers.getValue("Ujet-Direct-Access");
                    // Boolean.parseBoolean is true only for "true", ignoring case. For example,
                    // "TRUE" gives true, while "1" or "yes" gives false.
                    boolean isDirectAccessEnabled = headerValue != null && Boolean.parseBoolean(headerValue);
                    callback.onLoaded(new MenuRoot(menus, isDirectAccessEnabled));
                } else {
                    callback.onError();
                }
            }

            @Override
            public void onFailure(HttpRequest request, Throwable error) {
                callback.onError();
            }
        });
    }

    // no op
    @Override
    public final int getSelectedMenuId(String key) {
        return 0;
    }

    // no op
    @Override
    public final void clearMenu(String key) {
        // no op
    }

    // no op
    @Override
    public final void saveMenu(String lang, MenuRoot menuRoot, String key) {
        // no op
    }

    // no op
    @Override
    public final void saveSelectedMenuId(int menuId, String key) {
        // no op
    }
}
