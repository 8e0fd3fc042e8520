package co.lorbemex.android.clean.data.company.source;

import co.lorbemex.android.clean.data.ApiClient;
import co.lorbemex.android.clean.data.company.CompanyDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;

import java.lang.ref.WeakReference;

/**
 * A data source that loads the company from the server.
 */
public class CompanyRemoteDataSource implements CompanyDataSource {

    public static WeakReference<CompanyRemoteDataSource> cachedRef;
    public final ApiClient apiClient;

    public CompanyRemoteDataSource(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void loadCompany(LoadDataCallback<Company> callback) {
        apiClient.getCompany(new CompanyRemoteCallback(callback));
    }

    /**
     * The server is not written to; saving is the local source's.
     */
    @Override
    public final void saveCompany(Company company) {
    }
}
