/*
 * Adapts a company load result for the cached-only path of GetCompany: a loaded company is wrapped
 * in a ResponseValue and passed on, and any failure becomes an error report.
 */
package co.lorbemex.android.clean.domain.company.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;

class GetCompany$1 implements LoadDataCallback<Company> {
    public final GetCompany this$0;

    public GetCompany$1(GetCompany getCompany) {
        this.this$0 = getCompany;
    }

    @Override
    public final void onSuccess(Company company) {
        this.this$0.callback.onSuccess(new GetCompany.ResponseValue(company));
    }

    @Override
    public final void onFailure() {
        this.this$0.callback.onError();
    }
}
