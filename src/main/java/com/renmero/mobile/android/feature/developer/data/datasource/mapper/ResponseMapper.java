package com.renmero.mobile.android.feature.developer.data.datasource.mapper;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Response;

public final class ResponseMapper {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    // Only 200 and 403 count as a successful response
    public final Result<String, String> mapResponse(Response response) {
        int code = response.code();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_FORBIDDEN) {
            // Both branches build the same text, for example "Response: 404 " followed by message().
            // Only the Result type differs.
            return new Result.Failure<>("Response: " + response.code() + " " + response.message());
        }
        return new Result.Success<>("Response: " + response.code() + " " + response.message());
    }

    public final Result.Failure<String> mapError(IOException error) {
        String message = error.getMessage();
        // An IOException without a message becomes "Error: unknown" rather than "Error: null".
        if (message == null) {
            message = "unknown";
        }
        return new Result.Failure<>("Error: " + message);
    }
}
