/*
 * Validates a list name by trimming it and, when configuration supplies a usable pattern,
 * requiring the whole trimmed name to match. Callers get the trimmed name back inside
 * ValidListName.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.util.regex.PatternSyntaxException
import javax.inject.Inject

class ListNameValidator @Inject constructor(private val config: ConfigModel) {

    fun validateName(name: String): ValidationResult {
        val trimmedListName = name.trim()
        // The pattern is compiled on every call. A null or malformed pattern leaves listNameRegex
        // null, which turns off the format check.
        val listNameRegex = try {
            config.listNameRegex?.let(::Regex)
        } catch (e: PatternSyntaxException) {
            null
        }
        return when {
            // Emptiness is tested first, so whitespace-only input like "   " is Empty, never
            // Invalid.
            trimmedListName.isEmpty() -> ValidationResult.Empty
            listNameRegex != null && !listNameRegex.matches(trimmedListName) -> ValidationResult.Invalid
            else -> ValidationResult.ValidListName(trimmedListName)
        }
    }

    sealed class ValidationResult {
        object Empty : ValidationResult()
        object Invalid : ValidationResult()
        data class ValidListName(val listName: String) : ValidationResult()
    }
}
