/*
 * ApiCallback for untyped API responses in which both handlers end by throwing and neither returns
 * normally.
 */
package co.lorbemex.android.common;

import co.lorbemex.android.api.lib.ApiCallback;
import co.lorbemex.android.api.lib.ApiResponse;
import co.lorbemex.android.api.lib.HttpRequest;

class BulkTaskCallback$1 implements ApiCallback<Object> {
    BulkTaskCallback$1() {
    }

    @Override
    public final void onResponse(HttpRequest request, ApiResponse<Object> response) {
        // Dereferencing response.data raises a NullPointerException first when the data field is
        // null.
        response.data.getClass();
        throw null;
    }

    @Override
    public final void onFailure(HttpRequest request, Throwable e) {
        throw null;
    }
}
