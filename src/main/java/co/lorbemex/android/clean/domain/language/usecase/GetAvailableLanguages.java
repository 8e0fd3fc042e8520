/*
 * Starts by loading the company through the company repository. The answer goes to
 * GetAvailableLanguagesCallback, which receives this use case and can reach both repositories
 * through their public fields. The language list ends up in a ResponseValue.
 */
package co.lorbemex.android.clean.domain.language.usecase;

import co.lorbemex.android.clean.data.company.CompanyRepositoryImpl;
import co.lorbemex.android.clean.data.device.DeviceRepositoryImpl;
import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.company.CompanyRepository;
import co.lorbemex.android.clean.domain.device.DeviceRepository;

import java.util.ArrayList;

/**
 * The languages that the company enables and the device's SDK resources support.
 */
public class GetAvailableLanguages extends UseCase<GetAvailableLanguages.RequestValues, GetAvailableLanguages.ResponseValue> {
    public final CompanyRepository companyRepository;
    public final DeviceRepository deviceRepository;

    /**
     * Takes concrete implementations but keeps them under their interface types.
     */
    public GetAvailableLanguages(CompanyRepositoryImpl companyRepository, DeviceRepositoryImpl deviceRepository) {
        this.companyRepository = companyRepository;
        this.deviceRepository = deviceRepository;
    }

    @Override
    protected void execute(RequestValues requestValues) {
        // Nothing is reported here; the callback, given this instance, is the only path to a
        // result.
        companyRepository.loadCompany(new GetAvailableLanguagesCallback(this));
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private final ArrayList<String> languages;

        public ResponseValue(ArrayList<String> languages) {
            this.languages = languages;
        }

        /**
         * Returns the list itself, so changes made by the caller show in this value.
         */
        public ArrayList<String> getLanguages() {
            return languages;
        }
    }
}
