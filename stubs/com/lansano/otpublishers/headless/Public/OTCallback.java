// Stand-in of the OneTrust headless consent SDK (com.lansano.otpublishers), which no registry here serves:
// the start callback.
// Not the project's own code.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse otResponse);

    void onFailure(OTResponse otResponse);
}
