/*
 * Holds shared composable lambdas for a page: a full-width heading and a card labelled with a
 * caller-given id, both styled from SaltTheme spacing and typography. The "Second" pair renders
 * the same UI as the first pair. The object keeps no state, so the lambdas can be called from any
 * composition.
 */
package com.renmero.mobile.android.lib.composablepage.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.ui.SaltTheme

object ComposablePageSingletons {
    /**
     * Only the top is left unpadded, so the header sits flush above whatever follows it.
     */
    val headerText: @Composable () -> Unit = {
        Text(
            "Header",
            Modifier.fillMaxWidth()
                .padding(start = SaltTheme.spacing.regular, end = SaltTheme.spacing.regular, bottom = SaltTheme.spacing.regular),
            style = SaltTheme.typography.heading,
        )
    }

    /**
     * The id is interpolated as given, so an id of "3" shows "Component 3".
     */
    val cardComponent: @Composable (String) -> Unit = { id ->

        Card(Modifier.fillMaxWidth(), elevation = 4.dp) {
            // The padding is on the text, not the card, so the card spans the full width while its
            // label is inset.
            Text(
                "Component $id",
                Modifier.padding(SaltTheme.spacing.regular),
                textAlign = TextAlign.Center,
                style = SaltTheme.typography.body,
            )
        }
    }

    val headerTextSecond: @Composable () -> Unit = {
        Text(
            "Header",
            Modifier.fillMaxWidth()
                .padding(start = SaltTheme.spacing.regular, end = SaltTheme.spacing.regular, bottom = SaltTheme.spacing.regular),
            style = SaltTheme.typography.heading,
        )
    }

    val cardComponentSecond: @Composable (String) -> Unit = { id ->

        Card(Modifier.fillMaxWidth(), elevation = 4.dp) {
            Text(
                "Component $id",
                Modifier.padding(SaltTheme.spacing.regular),
                textAlign = TextAlign.Center,
                style = SaltTheme.typography.body,
            )
        }
    }
}
