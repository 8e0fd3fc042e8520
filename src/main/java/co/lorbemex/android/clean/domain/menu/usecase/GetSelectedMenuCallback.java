/*
 * Forwards the repository's selected-menu result to GetSelectedMenu's callback. A loaded menu is
 * wrapped unchanged in a ResponseValue, with no filtering, and a failed load becomes onError.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.menu.Menu;

class GetSelectedMenuCallback implements LoadDataCallback<Menu> {

    public final GetSelectedMenu useCase;

    public GetSelectedMenuCallback(GetSelectedMenu useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onSuccess(Menu menu) {
        this.useCase.callback.onSuccess(new GetSelectedMenu.ResponseValue(menu));
    }

    @Override
    public final void onFailure() {
        this.useCase.callback.onError();
    }

}
