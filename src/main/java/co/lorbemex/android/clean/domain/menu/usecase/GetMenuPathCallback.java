/*
 * Completes GetMenuPath. It takes the loaded root's top-level menus, asks GetMenuPath.findPath for
 * the chain leading to the requested menu id, and passes that list to deliver.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.menu.Menu;
import co.lorbemex.android.clean.entity.menu.MenuRoot;

import java.util.List;

class GetMenuPathCallback implements LoadDataCallback<MenuRoot> {

    public final GetMenuPath useCase;
    public final GetMenuPath.RequestValues values;

    public GetMenuPathCallback(GetMenuPath useCase, GetMenuPath.RequestValues values) {
        this.useCase = useCase;
        this.values = values;
    }

    @Override
    public final void onSuccess(MenuRoot root) {
        GetMenuPath.RequestValues values = this.values;
        GetMenuPath useCase = this.useCase;
        Menu[] menuChildren = root.getMenus();
        List<Menu> path = GetMenuPath.findPath(menuChildren, values.menuId);
        useCase.deliver(path);
    }

    @Override
    public final void onFailure() {
        // The cast selects the deliver overload that takes a List<Menu>. A failed load is passed
        // on as a null path instead of going to an error callback.
        this.useCase.deliver((List<Menu>) null);
    }

}
