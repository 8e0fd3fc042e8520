package com.twilio.conversations.content

/**
 * A content template of the account.
 */
class ContentTemplate
