// Stand-in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf is not served):
// instrument hands the connection back as it is, but for a plain HTTP connection of the JVM (Robolectric's host):
// that one comes back wrapped, each call handed on to it, its header fields keyed without case as Android's
// HttpURLConnection keys them (the JVM's keep the server's case; the support SDK reads "content-type").
// Not the project's own code.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.net.ssl.HttpsURLConnection;

/**
 * Unlike Firebase Performance, which wraps HTTP and HTTPS connections to record network metrics,
 * this stub records nothing. It wraps only a plain JVM HTTP connection, and only so that its
 * headers are keyed without regard to case.
 */
public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        if (connection instanceof HttpURLConnection && !(connection instanceof HttpsURLConnection)
                && connection.getClass().getName().startsWith("sun.net.")) {
            return new AndroidHeaders((HttpURLConnection) connection);
        }
        return connection;
    }

    private static class AndroidHeaders extends HttpURLConnection {
        private final HttpURLConnection c;

        AndroidHeaders(HttpURLConnection c) {
            super(c.getURL());
            this.c = c;
        }

        @Override public Map<String, List<String>> getHeaderFields() {
            // With the case-insensitive comparator, "Content-Type" and "content-type" find the
            // same entry, and keys that differ only in case merge, the last one put winning.
            // nullsFirst lets the JVM's null key for the status line sort without throwing.
            Map<String, List<String>> fields = new TreeMap<>(Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER));
            fields.putAll(c.getHeaderFields());
            return fields;
        }

        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public void setDoInput(boolean doInput) { c.setDoInput(doInput); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean useCaches) { c.setUseCaches(useCaches); }
        @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { c.setInstanceFollowRedirects(follow); }
        @Override public void setChunkedStreamingMode(int chunkLength) { c.setChunkedStreamingMode(chunkLength); }
        @Override public void setFixedLengthStreamingMode(int contentLength) { c.setFixedLengthStreamingMode(contentLength); }
        @Override public void setFixedLengthStreamingMode(long contentLength) { c.setFixedLengthStreamingMode(contentLength); }
        @Override public void setRequestMethod(String method) throws ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public String getContentEncoding() { return c.getContentEncoding(); }
    }
}
