/*
 * Turns a Throwable into a string resource id by asking a resolver for the first matching error
 * category from index 0 and mapping that index to a message.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import com.renmero.mobile.android.core.ResourceIds;

import org.jetbrains.annotations.NotNull;

public final class AddressErrorMessageMapper {

    @NotNull
    public static final AddressErrorMessageMapper INSTANCE = new AddressErrorMessageMapper();

    public final int errorMessageRes(@NotNull Throwable error) {
        // IOException resolves to 2 and shares error_connection with ModelException at 1; a null
        // error gives -1 and no match gives -2, and both land on error_address_generic.
        switch (ErrorCategoryResolver.resolveErrorCategory(error, 0)) {
            case 0:
                return ResourceIds.error_server;
            case 1:
            case 2:
                return ResourceIds.error_connection;
            case 3:
                return ResourceIds.error_request;
            case 4:
                return ResourceIds.error_address_rejected;
            default:
                return ResourceIds.error_address_generic;
        }
    }

    public final int extendedErrorMessageRes(@NotNull Throwable error) {
        // The extended resolver adds the AddressFailure types: indexes 4 and 5 share
        // error_delivery_address_rejected, 6 gives the failed message, and 7, -1 and -2 fall to
        // the generic one.
        switch (ExtendedErrorCategoryResolver.resolveExtendedErrorCategory(error, 0)) {
            case 0:
                return ResourceIds.error_server;
            case 1:
            case 2:
                return ResourceIds.error_connection;
            case 3:
                return ResourceIds.error_request;
            case 4:
            case 5:
                return ResourceIds.error_delivery_address_rejected;
            case 6:
                return ResourceIds.error_delivery_address_failed;
            case 7:
            default:
                return ResourceIds.error_delivery_address_generic;
        }
    }
}
