/*
 * Holds survey answers as a string-to-string map, which is null when built with no arguments.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class SurveyRequest(answers: HashMap<String, String>?) {

    @SerializedName("answers")
    var answers: Map<String, String>? = answers

    constructor() : this(null)
}
