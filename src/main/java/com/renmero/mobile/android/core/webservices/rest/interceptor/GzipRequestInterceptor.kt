package com.renmero.mobile.android.core.webservices.rest.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Инструмент для добавления gzip компрессии для запросов.
 *
 * Для обозначения запросов, которые будут сжиматься требуется указать заголовок [MARKER_HEADER_GZIP_REQUEST] c
 * любым значением, т.к. значение будет отброшено.
 */
class GzipRequestInterceptor : Interceptor {

    /**
     * Интерцепт запросов, для всех отмеченных [MARKER_HEADER_GZIP_REQUEST] добавляет заголовок [HTTP_HEADER_CONTENT_ENCODING].
     * Процесс сжатия зависит от размера тела при помощи метода [compressBody].
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBody = originalRequest.body
        val activeMethod = originalRequest.method

        // An existing Content-Encoding header is left alone so the body is never encoded twice.
        if (requestBody != null &&
            originalRequest.header(MARKER_HEADER_GZIP_REQUEST) != null &&
            originalRequest.header(HTTP_HEADER_CONTENT_ENCODING) == null
        ) {
            // убираем метку и добавляем gzip header
            val builder = originalRequest.newBuilder()
                .removeHeader(MARKER_HEADER_GZIP_REQUEST)
                .header(HTTP_HEADER_CONTENT_ENCODING, HTTP_HEADER_GZIP_ENCODING)

            // Keeps the original method; only the body changes.
            builder.method(activeMethod, compressBody(requestBody))
            return chain.proceed(builder.build())
        }

        return chain.proceed(originalRequest)
    }

    /**
     * Тело известного размера, не превышающего [LARGE_CONTENT_BORDER], сжимается целиком в [Buffer]
     * при помощи [bufferBody]. Тело неизвестного или большего размера сжимается потоково
     * при записи при помощи [streamGzipBody].
     */
    private fun compressBody(requestBody: RequestBody): RequestBody {
        val bodySize = requestBody.contentLength()
        // A length of -1 means unknown. Bodies up to 1,048,576 bytes are compressed in memory so
        // their compressed length is known.
        if (bodySize > -1 && bodySize <= LARGE_CONTENT_BORDER) {
            return bufferBody(requestBody)
        }
        return streamGzipBody(requestBody)
    }

    private fun bufferBody(requestBody: RequestBody): RequestBody {
        val buffer = Buffer()
        val compressedBodySink = GzipSink(buffer)
        val compressedBodySinkBuffer = compressedBodySink.buffer()

        // Closing the gzip sink writes the gzip trailer into the buffer, so the buffer is complete
        // only after this block.
        compressedBodySinkBuffer.use {
            requestBody.writeTo(it)
        }

        return GzipBufferedBody(requestBody, buffer)
    }

    private fun streamGzipBody(requestBody: RequestBody): RequestBody = GzipStreamingBody(requestBody)

    /**
     * Заменяет оригинальное тело на уже сжатое в буфер; [contentLength] равен размеру сжатых данных.
     *
     * @see BufferedSink
     */
    private class GzipBufferedBody(private val body: RequestBody, private val buffer: Buffer) : RequestBody() {

        override fun contentLength(): Long = buffer.size

        override fun contentType(): MediaType? = body.contentType()

        override fun writeTo(sink: BufferedSink) {
            // A clone is written because writeAll drains its source, and the body may be written
            // more than once.
            sink.writeAll(buffer.clone())
        }
    }

    /**
     * Сжимает оригинальное тело потоково во время записи; размер заранее неизвестен.
     *
     * @see GzipBufferedBody
     */
    private class GzipStreamingBody(private val body: RequestBody) : RequestBody() {

        /**
         * The compressed size is only known after writing, so the length is reported as unknown.
         */
        override fun contentLength(): Long = -1L

        override fun contentType(): MediaType? = body.contentType()

        override fun writeTo(sink: BufferedSink) {
            val compressedBodySink = GzipSink(sink)
            val compressedBodySinkBuffer = compressedBodySink.buffer()

            // Closing flushes the compressor and writes the gzip trailer after the body.
            compressedBodySinkBuffer.use {
                body.writeTo(it)
            }
        }
    }

    companion object {

        /**
         * Указатель на запросы, которые требуется сжимать gzip компрессией.
         *
         * Может иметь любое значение, учитывается только наличие заголовка.
         */
        const val MARKER_HEADER_GZIP_REQUEST = "MARKER_HEADER_GZIP_REQUEST"

        /**
         * Заголовок контента ([okhttp3.Headers]), отвечающий за кодировку данных.
         * Стандартный заголовок, определенный в спецификации HTTP
         */
        private const val HTTP_HEADER_CONTENT_ENCODING = "Content-Encoding"

        /**
         * Значение заголовка [HTTP_HEADER_CONTENT_ENCODING] для gzip компрессии.
         */
        private const val HTTP_HEADER_GZIP_ENCODING = "gzip"

        /**
         * 1024 * 1024 = 1,048,576 bytes; larger bodies are streamed instead of buffered.
         */
        private const val LARGE_CONTENT_BORDER = 1024 * 1024L
    }
}
