@file:JvmName("SaltAccordionComposable")

package com.renmero.mobile.android.salt.components.accordion

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of SaltAccordionGroupKt.SaltAccordionGroup (compiled form): an accordion of the rows that
 * [content] adds with [section].
 */
@Composable
fun SaltAccordion(
    modifier: Modifier = Modifier,
    content: AccordionScope.() -> Unit,
) {
    SaltAccordionGroupKt.SaltAccordionGroup(androidx.compose.ui.r.of(modifier), content, r.of(currentComposer), 0, 0)
}

/** One accordion row (AccordionScopeKt.item): its title, whether it is expanded, and its body. */
fun AccordionScope.section(
    title: String,
    expanded: Boolean,
    onExpandChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    AccordionScopeKt.item(
        this, title, expanded, onExpandChange, androidx.compose.ui.r.of(modifier),
        androidx.compose.runtime.internal.BridgeLambdas.cast<Function3<BoxScope, Composer, Int, Unit>>(content),
    )
}
