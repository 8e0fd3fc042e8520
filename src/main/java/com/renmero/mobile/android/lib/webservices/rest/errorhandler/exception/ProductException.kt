package com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception

/**
 * Only the type tells this error apart (ErrorTypeClassifier checks it with instanceof).
 */
class ProductException : Exception()
