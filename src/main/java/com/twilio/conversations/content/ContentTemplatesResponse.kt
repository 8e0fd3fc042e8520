package com.twilio.conversations.content

/**
 * One page of content templates, and the token of the next page, or null on the last page.
 */
class ContentTemplatesResponse(
    val templates: List<ContentTemplate>,
    val meta: Meta,
) {
    class Meta(val nextToken: String?)
}
