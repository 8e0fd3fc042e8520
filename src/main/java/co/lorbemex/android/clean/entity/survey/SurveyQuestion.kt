/*
 * One survey question: its id, name, display text, position, type and the list of allowed answers.
 * Each field carries its serialized key and defaults to null, so any field missing from the input
 * stays null.
 */
package co.lorbemex.android.clean.entity.survey

import co.lorbemex.android.commons.libs.uson.SerializedName

data class SurveyQuestion (
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("display_text")
    val displayText: String? = null,

    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("valid_answers")
    val validAnswers: List<ValidAnswer>? = null

)
