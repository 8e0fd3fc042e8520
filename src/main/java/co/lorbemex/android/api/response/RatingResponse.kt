package co.lorbemex.android.api.response

/**
 * Answer to a rating update; callers read only its status code.
 */
class RatingResponse
