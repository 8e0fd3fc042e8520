/*
 * Loads the company by callback, either from any source or from the local copy only, and offers
 * invalidate.
 */
package co.lorbemex.android.clean.domain.company;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;

public interface CompanyRepository {
    void loadCompany(LoadDataCallback<Company> callback);

    void loadLocalCompany(LoadDataCallback<Company> callback);

    void invalidate();
}
