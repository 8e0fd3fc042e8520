/*
 * Wraps an OkHttp response body so its bytes can be read more than once. The first call to
 * getBuffer, made directly or through source, drains the delegate into an okio Buffer and closes
 * the delegate. Each later call to source returns a clone of that buffer. Content type and length
 * still come from the delegate, and a null delegate gives an empty buffer and a length of 0.
 */
package com.renmero.mobile.android.core.webservices.rest.legacy;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public final class BufferedResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final Lazy lazyBuffer;

    public BufferedResponseBody(final ResponseBody delegate) {
        this.delegate = delegate;
        // LazyKt.lazy without a mode argument is synchronized, so concurrent first reads fill the
        // buffer only once.
        this.lazyBuffer = LazyKt.lazy(() -> createBuffer(this));
    }

    // Reads the whole delegate body once so that it can be served again.
    public static Buffer createBuffer(final BufferedResponseBody body) {
        final Buffer buffer = new Buffer();
        final ResponseBody delegate = body.delegate;
        if (delegate != null) {
            try {
                buffer.writeAll(delegate.source());
            } catch (IOException e) {
                BufferedResponseBody.<RuntimeException>rethrow(e);
            } finally {
                delegate.close();
            }
        }
        return buffer;
    }

    // Lets the checked IOException pass through the lazy initializer unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    public final Buffer getBuffer() {
        return (Buffer) this.lazyBuffer.getValue();
    }

    @Override
    public MediaType contentType() {
        return delegate != null ? delegate.contentType() : null;
    }

    @Override
    public long contentLength() {
        return delegate != null ? delegate.contentLength() : 0;
    }

    @Override
    public BufferedSource source() {
        // A clone has its own read position, so draining one returned source leaves the bytes in
        // place for the next caller.
        return getBuffer().clone();
    }
}
