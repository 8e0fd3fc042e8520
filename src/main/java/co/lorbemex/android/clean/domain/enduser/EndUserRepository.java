/*
 * Reads and stores the end user and their language. Reads answer through a LoadDataCallback, while
 * the two saves return nothing and report no result.
 */
package co.lorbemex.android.clean.domain.enduser;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.enduser.EndUser;

public interface EndUserRepository {
    void getEndUser(LoadDataCallback<EndUser> callback);

    void saveEndUser(EndUser user);

    void getLanguage(LoadDataCallback<String> callback);

    void saveLanguage(String lang);
}
