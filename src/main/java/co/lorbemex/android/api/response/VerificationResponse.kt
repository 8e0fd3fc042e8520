package co.lorbemex.android.api.response

/**
 * Answer to a verification request; callers read only its status code.
 */
class VerificationResponse
