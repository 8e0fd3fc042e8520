/*
 * Keeps one company as serialized text under a single key in a private preferences file.
 * saveCompany serializes the company and writes it; loadCompany reads the text and deserializes it
 * back. getCompany is the same load under another name.
 */
package co.lorbemex.android.clean.data.company.source;

import android.content.Context;
import android.content.SharedPreferences;

import co.lorbemex.android.clean.data.company.CompanyDataSource;
import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.commons.libs.uson.Serializer;
import co.lorbemex.android.commons.libs.uson.Uson;

import java.lang.ref.WeakReference;

/**
 * A data source that keeps the company in shared preferences.
 */
public class CompanyLocalDataSource implements CompanyDataSource {

    /**
     * Held weakly, so this slot does not keep the source from being collected.
     */
    public static WeakReference<CompanyLocalDataSource> instanceRef;
    public final Serializer serializer;
    public final SharedPreferences preferences;

    public CompanyLocalDataSource(Context context, Uson serializer) {
        this.serializer = serializer;
        // MODE_PRIVATE limits the file to this app. If the file name or the key "company" changes,
        // a company saved earlier is no longer found.
        this.preferences = context.getSharedPreferences("co.lorbemex.android.data.company", Context.MODE_PRIVATE);
    }

    /**
     * A missing or unparsable company is reported as not available.
     */
    @Override
    public final void loadCompany(LoadDataCallback<Company> callback) {
        // Company.class is given to deserialize explicitly, matching the type passed to serialize
        // in saveCompany.
        Company company = serializer.deserialize(preferences.getString("company", null), Company.class);
        if (company != null) {
            callback.onDataLoaded(company);
        } else {
            callback.onDataNotAvailable();
        }
    }

    public final void getCompany(LoadDataCallback<Company> callback) {
        loadCompany(callback);
    }

    @Override
    public final void saveCompany(Company company) {
        // apply writes to disk in the background and reports no failure. A load right after it
        // still sees the new value, because the in-memory preferences change at once.
        preferences.edit().putString("company", serializer.serialize(company, Company.class)).apply();
    }
}
