/*
 * Finishes GetMenu once the repository has loaded a menu. It narrows the menu's children with the
 * filter chosen by the request, then hands the menu to the use case callback. A failed load
 * becomes onError.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.domain.menu.filter.MenuFilterFactory;
import co.lorbemex.android.clean.entity.menu.Menu;

class GetMenuCallback implements LoadDataCallback<Menu> {

    public final GetMenu useCase;
    public final GetMenu.RequestValues values;

    public GetMenuCallback(GetMenu useCase, GetMenu.RequestValues values) {
        this.useCase = useCase;
        this.values = values;
    }

    @Override
    public final void onSuccess(Menu menu) {
        GetMenu.RequestValues values = this.values;
        GetMenu useCase = this.useCase;
        // The Menu is changed in place before delivery, so the callback receives the same object
        // with its children replaced by the filtered list.
        menu.setChildren(MenuFilterFactory.create(values.filter).filter(menu.getChildren()));
        useCase.callback.onSuccess(new GetMenu.ResponseValue(menu));
    }

    @Override
    public final void onFailure() {
        useCase.callback.onError();
    }

}
