/*
 * Declares the Retrofit endpoints for static content: a list of page references, a page's content
 * by id, a full static page by id, and the legal footer. Each call is a suspend function typed as
 * a Result of the DTO or a Throwable.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.LegalTextFooterDto
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.StaticContentDto
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.StaticPageReferenceDto
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.StaticPageDto
import retrofit2.http.GET
import retrofit2.http.Path

internal interface StaticContentApi {

    @GET("v1/static-pages")
    suspend fun getStaticPages(): Result<List<StaticPageReferenceDto>, Throwable>

    /**
     * pageId fills the {id} path segment, so "faq" requests v1/content/faq.
     */
    @GET("v1/content/{id}")
    suspend fun getContent(
        @Path("id") pageId: String,
    ): Result<StaticContentDto, Throwable>

    /**
     * Returns the shop-in-shop library's StaticPageDto rather than a DTO from this package.
     */
    @GET("v1/static-pages/{id}")
    suspend fun getStaticPage(
        @Path("id") pageId: String,
    ): Result<StaticPageDto, Throwable>

    @GET("v1/footer/legal-text")
    suspend fun getLegalTextFooter(): Result<LegalTextFooterDto, Throwable>
}
