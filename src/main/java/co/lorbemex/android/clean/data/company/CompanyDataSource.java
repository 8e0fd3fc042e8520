/*
 * Loads the company through a callback and stores one; the remote source's save does nothing.
 */
package co.lorbemex.android.clean.data.company;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;

public interface CompanyDataSource {
    void loadCompany(LoadDataCallback<Company> callback);

    void saveCompany(Company company);
}
