/*
 * Renders a card from a CardContent value, in one of three forms: a full card whose icon comes
 * from a drawable resource id, a full card whose icon is an already built painter, or a shimmering
 * skeleton while loading. SaltCard picks the click handler and the body to draw from the variant.
 * The two full-card bodies share one layout: an optional leading icon, a weighted text column, and
 * a trailing indicator when the card is clickable. Each text and icon tags its semantics node
 * through small helper functions, so tests and screen readers can find each part.
 */
@file:JvmName("SaltCardKt")

package com.renmero.mobile.android.salt.components.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.salt.SaltDrawableIds
import com.renmero.mobile.android.salt.components.alertbanner.AlertBanner
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmerContent
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun SaltCard(
  modifier: Modifier = Modifier,
  content: CardContent,
) {
  // Merging descendants makes the whole card one accessibility node, so its title, description and
  // extra info are announced together. Only Default and PainterIcon carry an onClick; for Loading
  // both casts yield null, so SaltBox gets no click handler.
  SaltBox(
    modifier = modifier.semantics(mergeDescendants = true) {},
    onClick = (content as? CardContent.Default)?.onClick ?: (content as? CardContent.PainterIcon)?.onClick,
  ) {
    when (content) {
      is CardContent.Default -> DefaultCardContent(content)
      is CardContent.PainterIcon -> PainterIconContent(content)
      CardContent.Loading -> LoadingCardContent()
    }
  }
}

@Composable
fun LoadingCardContent() {
  // The skeleton mirrors the full layout, with an icon placeholder beside two text lines. It takes
  // no input, so every loading card looks the same.
  SaltShimmerContent(modifier = Modifier.fillMaxWidth()) {
    Row(horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small)) {
      SaltIconSkeleton(modifier = Modifier)
      Column { SaltTypographySkeleton(modifier = Modifier); SaltTypographySkeleton(modifier = Modifier) }
    }
  }
}

@Composable
fun PainterIconContent(content: CardContent.PainterIcon) {
  // A promotion card draws its icon, all of its text and the click indicator in the alternate
  // content color; any other card uses the primary color.
  val contentColor = if (content.isPromotion) {
    SaltTheme.colors.contentAlternate
  } else {
    SaltTheme.colors.contentPrimary
  }
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
  ) {
    if (content.icon != null) {
      Icon(
        painter = content.icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp).semantics { applyPainterIconSemantics(this) },
        tint = contentColor,
      )
    }
    // weight(1f) gives the text column all the width the icons leave over, which keeps the click
    // indicator pinned to the right edge of the row.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
    ) {
      Text(
        text = content.title,
        modifier = Modifier.testTag("salt_card_title"),
        color = contentColor,
        style = SaltTheme.typography.title,
      )
      // The description, the additional info and the alert banner each appear only when non-null.
      // A card with only a title shows a single line of text.
      if (content.description != null) {
        Text(
          text = content.description,
          modifier = Modifier.testTag("salt_card_description").semantics {
            // Semantics blocks run when Compose builds the semantics tree. They read the content
            // passed to this composable.
            applyPainterDescriptionSemantics(content, this)
          },
          color = contentColor,
          style = SaltTheme.typography.body,
        )
      }
      if (content.additionalInfo != null) {
        Text(
          text = content.additionalInfo,
          modifier = Modifier.testTag("salt_card_additional_info").semantics {
            applyPainterAdditionalInfoSemantics(content, this)
          },
          color = contentColor,
          style = SaltTheme.typography.body,
        )
      }
      if (content.alertBanner != null) {
        // The banner always uses state S, and top padding sets it apart from the text above it.
        AlertBanner(
          content.alertBanner.text,
          Modifier.padding(top = SaltTheme.spacing.small),
          content.alertBanner.type,
          AlertBannerState.S,
        )
      }
    }
    // Trailing indicator, shown only for clickable cards
    if (content.onClick != null) {
      Icon(
        painter = painterResource(SaltDrawableIds.clickIndicator),
        contentDescription = null,
        modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
        tint = contentColor,
      )
    }
  }
}

/**
 * The painter variant only gets the shared icon test tag. There is no resource id to expose,
 * unlike applyDefaultIconSemantics.
 */
private fun applyPainterIconSemantics(semantics: SemanticsPropertyReceiver) {
  semantics.testTag = "salt_card_icon"
}

private fun applyPainterDescriptionSemantics(
  content: CardContent.PainterIcon,
  semantics: SemanticsPropertyReceiver,
) {
  // Only a non-null accessibility string replaces the announced text. When it is null, the screen
  // reader reads the visible description.
  val descriptionContentDescription: String? = content.descriptionAccessibility
  if (descriptionContentDescription != null) semantics.contentDescription = descriptionContentDescription
}

private fun applyPainterAdditionalInfoSemantics(
  content: CardContent.PainterIcon,
  semantics: SemanticsPropertyReceiver,
) {
  val additionalInfoContentDescription: String? = content.additionalInfoAccessibility
  if (additionalInfoContentDescription != null) semantics.contentDescription = additionalInfoContentDescription
}

@Composable
fun DefaultCardContent(content: CardContent.Default) {
  val contentColor = if (content.isPromotion) {
    SaltTheme.colors.contentAlternate
  } else {
    SaltTheme.colors.contentPrimary
  }
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
  ) {
    if (content.icon != null) {
      // Unlike the painter variant, content.icon here is a drawable id, so painterResource loads
      // it during composition.
      Icon(
        painter = painterResource(content.icon),
        contentDescription = null,
        modifier = Modifier.size(20.dp).semantics { applyDefaultIconSemantics(content, this) },
        tint = contentColor,
      )
    }
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
    ) {
      Text(
        text = content.title,
        modifier = Modifier.testTag("salt_card_title"),
        color = contentColor,
        style = SaltTheme.typography.title,
      )
      if (content.description != null) {
        Text(
          text = content.description,
          modifier = Modifier.testTag("salt_card_description").semantics {
            applyDefaultDescriptionSemantics(content, this)
          },
          color = contentColor,
          style = SaltTheme.typography.body,
        )
      }
      if (content.additionalInfo != null) {
        Text(
          text = content.additionalInfo,
          modifier = Modifier.testTag("salt_card_additional_info").semantics {
            applyDefaultAdditionalInfoSemantics(content, this)
          },
          color = contentColor,
          style = SaltTheme.typography.body,
        )
      }
      if (content.alertBanner != null) {
        AlertBanner(
          content.alertBanner.text,
          Modifier.padding(top = SaltTheme.spacing.small),
          content.alertBanner.type,
          AlertBannerState.S,
        )
      }
    }
    // Trailing indicator, shown only for clickable cards
    if (content.onClick != null) {
      Icon(
        painter = painterResource(SaltDrawableIds.clickIndicator),
        contentDescription = null,
        modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
        tint = contentColor,
      )
    }
  }
}

/**
 * Called only from the icon block in DefaultCardContent, which runs only when content.icon is
 * non-null, so the !! below holds for this call path.
 */
private fun applyDefaultIconSemantics(
  content: CardContent.Default,
  semantics: SemanticsPropertyReceiver,
) {
  semantics.testTag = "salt_card_icon"
  // iconRes is an extension declared inside CardIconRes and is internal, so it can only be reached
  // inside that object's scope. Storing the id lets tests check which drawable the card shows. For
  // example, icon 42 puts iconRes = 42 on the icon node.
  with(CardIconRes) {
    semantics.iconRes = content.icon!!
  }
}

private fun applyDefaultDescriptionSemantics(
  content: CardContent.Default,
  semantics: SemanticsPropertyReceiver,
) {
  val descriptionContentDescription: String? = content.descriptionAccessibility
  if (descriptionContentDescription != null) semantics.contentDescription = descriptionContentDescription
}

private fun applyDefaultAdditionalInfoSemantics(
  content: CardContent.Default,
  semantics: SemanticsPropertyReceiver,
) {
  // Same rule as for the description: a null additionalInfoAccessibility leaves the visible
  // additional info text as what gets read aloud.
  val additionalInfoContentDescription: String? = content.additionalInfoAccessibility
  if (additionalInfoContentDescription != null) semantics.contentDescription = additionalInfoContentDescription
}
