/*
 * Holds the fields that HttpProcessor reads: url, method, headers, body, multipart parts and
 * timeout. It also holds a file that the processor does not read. The nested Builder collects
 * parameters and produces the final URL at build time. Body params fill {key} placeholders in the
 * base url and the path, the two are concatenated, and query params are URL-encoded and appended.
 * setJsonBody also adds a JSON Content-Type header.
 */
package co.lorbemex.android.api.lib

import android.net.Uri
import co.lorbemex.android.api.constant.HttpMethod
import java.io.File
import java.util.Collections

class HttpRequest(
    var url: String,
    val method: HttpMethod
) {

    @JvmField
	var headers: HashMap<String, String>? = null
    @JvmField
	var body: String? = null
    @JvmField
	var multipartContents: MutableList<MultipartContent>? = null
    /**
     * Zero means HttpProcessor uses its 60 second default.
     */
    @JvmField
	var timeout = 0
    var file: File? = null

    override fun toString(): String {
        return "[$method] $url"
    }

    /**
     * url is the base; urlPath, when non-null, is appended to it directly with no separator added.
     */
    class Builder(
        private var url: String?,
        private var urlPath: String?,
        private val method: HttpMethod
    ) {
        private var bodyParams: HashMap<String, Any>? = null
        private var queryParams: HashMap<String, Any?>? = null
        private var headers: HashMap<String, String>? = null
        private var jsonBody: String? = null
        private var multipartContents: ArrayList<MultipartContent>? = null
        private var timeout = 0
        private var file: File? = null

        /**
         * This constructor means a POST with no separate path.
         */
        constructor(url: String?) : this(url, null, HttpMethod.Post)

        fun build(): HttpRequest {
            val builtUrl = buildUrl()
            val request = HttpRequest(builtUrl, method)
            // The parts list is copied, but the headers map is shared by reference, so calling
            // addHeader after build() changes the built request's headers.
            request.multipartContents = multipartContents?.let { it.toMutableList() }
            jsonBody?.let { request.body = it }
            headers?.let { request.headers = it }
            // A non-positive builder timeout leaves the request at 0, which means the processor's
            // default.
            if (timeout > 0) {
                request.timeout = timeout
            }
            file?.let { request.file = it }
            return request
        }

        private fun buildUrl(): String {
            // URL Path params
            bodyParams?.entries?.forEach {
                url = url?.replace(
                    "\\{%s\\}".format(it.key).toRegex(),
                    it.value.toString()
                )
                urlPath = urlPath?.replace(
                    "\\{%s\\}".format(it.key).toRegex(),
                    it.value.toString()
                )
            }
            val builder = StringBuilder()
            builder.append(url)
            // URL Path
            if (urlPath != null) {
                builder.append(urlPath)
            }
            // Append query parameters
            queryParams?.run {
                // Pairs follow HashMap iteration order, not insertion order, and a null value is
                // written as "null" through toString().
                val query = this
                    .map { e -> Uri.encode(e.key) + "=" + Uri.encode(e.value.toString()) }
                    .joinToString(separator = "&")
                    ?.let { "?$it" }
                query?.let { builder.append(it) }
            }
            return builder.toString()
        }

        /**
         * The Content-Type header is added even when jsonBody is null.
         */
        fun setJsonBody(jsonBody: String?): Builder {
            this.jsonBody = jsonBody
            addHeader("Content-Type", "application/json; charset=UTF-8")
            return this
        }

        /**
         * Parts are appended in argument order, and that order is kept when the request is built.
         */
        fun addMultipartContents(vararg multipartContent: MultipartContent): Builder {
            if (this.multipartContents == null) {
                this.multipartContents = ArrayList()
            }
            Collections.addAll(this.multipartContents!!, *multipartContent)
            return this
        }

        fun addHeader(key: String, value: String): Builder {
            if (this.headers == null) {
                this.headers = HashMap()
            }
            this.headers!![key] = value
            return this
        }

        /**
         * A repeated key replaces the earlier value, so only the last value fills its {key}
         * placeholder.
         */
        fun addBodyParam(key: String, value: Any): Builder {
            if (this.bodyParams == null) {
                this.bodyParams = HashMap()
            }
            this.bodyParams!![key] = value
            return this
        }

        fun addQueryParam(key: String, value: Any?): Builder {
            if (this.queryParams == null) {
                this.queryParams = HashMap()
            }
            this.queryParams!![key] = value
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun setFile(file: File?): Builder {
            this.file = file
            return this
        }

    }

}
