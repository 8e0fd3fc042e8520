/*
 * Loads the company through a CompanyRepository and reports it to the use case callback. execute
 * may first invalidate the repository, then asks for either the local copy only or a full load.
 * GetCompany$1 or GetCompany$2 turns the repository's answer into a ResponseValue or an error.
 */
package co.lorbemex.android.clean.domain.company.usecase;

import co.lorbemex.android.clean.data.company.CompanyRepositoryImpl;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.company.CompanyRepository;
import co.lorbemex.android.clean.entity.company.Company;

public class GetCompany extends UseCase<GetCompany.RequestValues, GetCompany.ResponseValue> {
    public final CompanyRepository repository;

    public GetCompany(CompanyRepositoryImpl companyRepository) {
        this.repository = companyRepository;
    }

    @Override // co.lorbemex.android.clean.domain.UseCase
    public final void execute(RequestValues requestValues) {
        // Invalidation happens first so that whichever load follows runs on an already invalidated
        // repository.
        if (requestValues.refresh) {
            this.repository.invalidate();
        }
        if (requestValues.cachedOnly) {
            this.repository.loadLocalCompany(new GetCompany$1(this));
        } else {
            this.repository.loadCompany(new GetCompany$2(this));
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final boolean cachedOnly;
        public final boolean refresh;

        public RequestValues(boolean refresh) {
            this.refresh = refresh;
            // Requests built this way never set cachedOnly, so execute always takes the full
            // loadCompany path for them.
            this.cachedOnly = false;
        }

        // The int argument only tells this overload apart from the one above.
        public RequestValues(boolean cachedOnly, int i) {
            // refresh stays false here, so the two flags are never both true and a cached-only
            // request never invalidates first.
            this.refresh = false;
            this.cachedOnly = cachedOnly;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public final Company company;

        public ResponseValue(Company company) {
            this.company = company;
        }

        public final Company getCompany() {
            return this.company;
        }
    }
}
