/*
 * Passes a loaded selected-menu id, unchanged, to GetSelectedMenuId's callback inside a
 * ResponseValue, or turns a failed load into onError.
 */
package co.lorbemex.android.clean.domain.menu.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;

class GetSelectedMenuIdCallback implements LoadDataCallback<Integer> {

    public final GetSelectedMenuId useCase;

    public GetSelectedMenuIdCallback(GetSelectedMenuId useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onSuccess(Integer id) {
        this.useCase.callback.onSuccess(new GetSelectedMenuId.ResponseValue(id));
    }

    @Override
    public final void onFailure() {
        this.useCase.callback.onError();
    }

}
