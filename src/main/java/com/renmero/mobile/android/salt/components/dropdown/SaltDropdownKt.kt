/*
 * Draws a labelled dropdown field with a menu of options, optionally grouped into titled sections,
 * and defines sample produce and haiku option lists. The list-based overload wraps its options in
 * one section and hands everything to the section-based overload. That overload keeps the
 * open/closed state, works out label, value and supporting-text colours and text from `error` and
 * `errorText`, and anchors a Material3 `DropdownMenu` through `ExposedDropdownMenuBox`.
 * `DropdownOption` draws each option row and `SectionTitle` draws each section heading. Tapping an
 * enabled option closes the menu and passes that option's value, cast to `T`, to `onSelect`.
 */
@file:JvmName("SaltDropdownKt")

package com.renmero.mobile.android.salt.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.salt.R
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Each of these names also appears in `vegetables` or `fruits`.
 */
internal val previewSelected = listOf("Broccoli", "Potatoes", "Oranges")

private val vegetables = listOf(
  "Avocado",
  "Broccoli",
  "Carrots",
  "Potatoes",
  "Spinach",
)
private val fruits = listOf(
  "Bananas",
  "Grapes",
  "Oranges",
  "Tomatoes",
)
/**
 * Joins the five vegetables and four fruits, then sorts the nine names in natural `String` order,
 * so "Avocado" comes first and "Tomatoes" comes last.
 */
private val allProduce = (vegetables + fruits).sorted()

/**
 * Every vegetable option is disabled. `DropdownOption` therefore greys its name and info, and
 * `selectable(enabled = false)` ignores taps on it.
 */
private val vegetableGroup = SaltDropdownSection(
  options = vegetables.map { label ->
    SaltDropdownOption(
      name = label,
      value = label,
      additionalInfo = "out of stock!",
      enabled = false,
    )
  },
  title = "Vegetables",
)

/**
 * `index + 1` turns the zero-based index into a one-based number, so "Bananas" gets "Fruit no. 1"
 * and "Tomatoes" gets "Fruit no. 4".
 */
private val fruitGroup = SaltDropdownSection(
  options = fruits.mapIndexed { index, label ->
    SaltDropdownOption(
      name = label,
      value = label,
      additionalInfo = "Fruit no. ${index + 1}",
    )
  },
  title = "Fruit",
)

/**
 * Only `name` and `value` are set here; every other field takes the `SaltDropdownOption` defaults.
 */
private val produceOptions = allProduce.map { label ->
  SaltDropdownOption(
    name = label,
    value = label,
  )
}

private val haikus = listOf(
  "Winter moonlight –\na fox steps softly\nacross the snow." to "Haiku (traditional Japanese form)",
  "A single leaf\nrides the stream\ninto silence." to "Minimalist nature verse",
  "I told the rain my secrets.\nNow the street\nis full of puddles." to "Playful micro-poem",
)

/**
 * `value` holds the whole `Pair`, so `onSelect` receives the poem together with its description.
 * `name` is the multi-line poem, which `DropdownOption` cuts off after two lines with an ellipsis.
 */
private val haikuOptions = haikus.map { haiku ->
  SaltDropdownOption(
    name = haiku.first,
    value = haiku,
    additionalInfo = haiku.second,
  )
}

// =========================
// region SaltDropdown
// =========================

@Composable
internal fun <T> SaltDropdown(
  label: String,
  groups: List<SaltDropdownOption>,
  selected: SaltDropdownOption?,
  onSelect: (T) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  hint: String? = null,
  supportingText: String? = null,
  errorText: String? = null,
  error: Boolean = false,
  isSingleSelect: Boolean = false,
  showMultiSelect: Boolean = false,
  showOptionsOnly: Boolean = false,
) {

  // Puts the flat option list into a single `SaltDropdownSection` without passing a title, then
  // forwards every other argument unchanged.
  SaltDropdown(
    label = label,
    sections = listOf(SaltDropdownSection(options = groups)),
    selected = selected,
    onSelect = onSelect,
    modifier = modifier,
    enabled = enabled,
    hint = hint,
    supportingText = supportingText,
    errorText = errorText,
    error = error,
    isSingleSelect = isSingleSelect,
    showMultiSelect = showMultiSelect,
    showOptionsOnly = showOptionsOnly,
  )
}

@OptIn(ExperimentalMaterial3Api::class)
@JvmName("SaltDropdownWithSections")
@Composable
internal fun <T> SaltDropdown(
  label: String,
  sections: List<SaltDropdownSection>,
  selected: SaltDropdownOption?,
  onSelect: (T) -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  hint: String? = null,
  supportingText: String? = null,
  errorText: String? = null,
  error: Boolean = false,
  isSingleSelect: Boolean = false,
  showMultiSelect: Boolean = false,
  showOptionsOnly: Boolean = false,
) {

  // Survives recomposition. The outer click toggles it, `ExposedDropdownMenuBox` sets it, and both
  // dismissing the menu and choosing an option clear it.
  var expanded by remember { mutableStateOf(false) }
  // Taps on the field do nothing while `error` or `isSingleSelect` is true. The `enabled` flag
  // only decides whether the label is shown.
  val isClickable = !error && !isSingleSelect

  // `error` is checked before `errorText`, so `error = true` with an `errorText` still gets the
  // disabled colour. The supporting text below the field uses this colour too.
  val labelTextColor = when {
    error -> SaltTheme.colors.contentDisabled
    errorText != null -> SaltTheme.colors.contentError
    else -> SaltTheme.colors.contentPrimary
  }
  // Shows the selected option's name if there is one, otherwise the hint, otherwise an empty
  // string.
  val effectiveLabel = selected?.name ?: hint ?: ""
  // `errorText` is used only while `error` is false; otherwise a non-empty `supportingText` is
  // used. For example, `error = true`, `errorText = "x"` and `supportingText = "y"` gives "y".
  val effectiveSupportingText = when {
    errorText != null && !error -> errorText
    !supportingText.isNullOrEmpty() -> supportingText
    else -> null
  }
  // The outer `clickable` reports presses to this source and draws no indication itself. The field
  // row reads the same source in `.indication`, so a tap anywhere in the column ripples only the
  // clipped row.
  val interactionSource = remember { MutableInteractionSource() }
  Column(
    modifier = modifier
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = isClickable,
        onClick = { expanded = !expanded },
      )
      .semantics(mergeDescendants = true) {
        // Because descendants are merged, the label, value and supporting text are announced as
        // one dropdown-list node.
        role = Role.DropdownList
      },
    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
  ) {
    ExposedDropdownMenuBox(
      expanded = expanded,
      onExpandedChange = { expanded = it },
    ) {
      Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
      ) {
        if (enabled) {
          // The label may carry a theme-provided suffix, both visually and in its description
          val labelText = if (showOptionsOnly) {
            // The theme's format string receives the label as its single argument. The spoken form
            // below joins the label and the plain suffix with a comma instead.
            String.format(SaltTheme.strings.labelSuffixFormat, label)
          } else {
            label
          }
          val labelDescription = if (showOptionsOnly) {
            label + ", " + SaltTheme.strings.labelSuffix
          } else {
            label
          }
          Text(
            text = labelText,
            modifier = Modifier
              .padding(start = SaltTheme.spacing.medium)
              .semantics {
                contentDescription = labelDescription
              },
            color = labelTextColor,
            style = SaltTheme.typography.label,
          )
        }
        // Uses the same condition that makes `errorText` the supporting text, so the red border
        // and the error message always appear together.
        val errorBorder = if (!error && errorText != null) {
          Modifier.border(
            width = SaltTheme.border.border1,
            color = SaltTheme.colors.contentError,
            shape = SaltTheme.shapes.medium,
          )
        } else {
          Modifier
        }
        Row(
          modifier = Modifier
            .then(errorBorder)
            .background(
              color = when {
                showMultiSelect -> SaltTheme.colors.surfaceSelected
                else -> SaltTheme.colors.surface
              },
              shape = SaltTheme.shapes.medium,
            )
            .clip(SaltTheme.shapes.medium)
            .indication(interactionSource, ripple())
            .padding(vertical = SaltTheme.spacing.small + SaltTheme.spacing.extraSmall)
            .padding(start = SaltTheme.spacing.medium, end = SaltTheme.spacing.small),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // While `isSingleSelect` is true, `isClickable` is false as well, so the spinner row
          // cannot open the menu through the outer click.
          if (isSingleSelect) {
            // Progress indicator replaces the value text and the chevron
            Box(
              modifier = Modifier.fillMaxWidth(),
              contentAlignment = Alignment.Center,
            ) {
              CircularProgressIndicator(
                modifier = Modifier
                  .padding(SaltTheme.spacing.small)
                  .size(20.dp),
                color = SaltTheme.colors.contentDisabled,
                strokeWidth = 2.dp,
              )
            }
          } else {
            val valueColor = when {
              error -> SaltTheme.colors.contentDisabled
              selected != null -> SaltTheme.colors.contentPrimary
              else -> SaltTheme.colors.contentSecondary
            }
            val hasSelection = selected != null
            Text(
              text = effectiveLabel,
              modifier = Modifier
                .weight(1f)
                .semantics {
                  // The supporting text is folded into this description, for example "Broccoli,
                  // Pick one". That is why the visible supporting text is hidden from
                  // accessibility further down.
                  val description = StringBuilder()
                  description.append(effectiveLabel)
                  if (effectiveSupportingText != null) {
                    description.append(", $effectiveSupportingText")
                  }
                  contentDescription = description.toString()
                  // The selected state is set only when something is chosen and is never set to
                  // false.
                  if (hasSelection) {
                    this.selected = true
                  }
                },
              color = valueColor,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = SaltTheme.typography.body,
            )
            Icon(
              painter = painterResource(
                if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
              ),
              contentDescription = null,
              modifier = Modifier
                .size(28.dp)
                .padding(5.dp),
              tint = when {
                !error -> SaltTheme.colors.contentPrimary
                else -> SaltTheme.colors.contentDisabled
              },
            )
          }
        }
      }
      // `exposedDropdownSize()` sizes the menu from the anchor field, and `offset` pushes it down
      // by the small spacing.
      DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier.exposedDropdownSize(),
        offset = DpOffset(x = 0.dp, y = SaltTheme.spacing.small),
        shape = SaltTheme.shapes.medium,
        containerColor = SaltTheme.colors.surface,
      ) {
        Column(
          modifier = Modifier.padding(horizontal = SaltTheme.spacing.medium),
          verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        ) {
          // Sections appear in list order. A section with a null title shows its options without a
          // heading.
          for (section in sections) {
            val title = section.title
            if (title != null) {
              SectionTitle(title = title)
            }
            for (option in section.options) {
              DropdownOption(
                selected = option == selected,
                option = option,
                onClick = {
                  expanded = false
                  @Suppress("UNCHECKED_CAST")
                  onSelect(option.value as T)
                },
              )
            }
          }
        }
      }
    }
    if (effectiveSupportingText != null) {
      Text(
        text = effectiveSupportingText,
        modifier = Modifier
          .padding(start = SaltTheme.spacing.medium)
          .semantics {
            // Hidden because the same text is already part of the value's content description.
            hideFromAccessibility()
          },
        color = labelTextColor,
        style = SaltTheme.typography.caption,
      )
    }
  }
}

@Composable
private fun SectionTitle(
  title: String,
) {
  Column(
    modifier = Modifier
      .padding(top = SaltTheme.spacing.medium)
      .semantics(mergeDescendants = true) {
        // Marked as a heading so screen readers can move between section titles.
        heading()
      },
    verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
  ) {
    Text(
      text = title,
      modifier = Modifier.padding(horizontal = SaltTheme.spacing.small),
      color = SaltTheme.colors.contentPrimary,
      style = SaltTheme.typography.bodyEmphasis,
    )
    // The divider sits below the title inside the same merged heading node.
    SaltDivider()
  }
}

@Composable
private fun DropdownOption(
  selected: Boolean,
  option: SaltDropdownOption,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier
      .clip(SaltTheme.shapes.medium)
      .selectable(
        selected = selected,
        enabled = option.enabled,
        onClick = onClick,
      )
      .background(
        color = when {
          // The background comes after `clip`, so the selected fill keeps the medium shape.
          selected -> SaltTheme.colors.surfaceSelected
          else -> SaltTheme.colors.surface
        },
      )
      .padding(SaltTheme.spacing.medium),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      modifier = Modifier.weight(1f),
    ) {
      Text(
        text = option.name,
        color = when {
          option.enabled -> SaltTheme.colors.contentPrimary
          else -> SaltTheme.colors.contentDisabled
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = when {
          // The selected option's name uses the emphasis style as well as the selected background.
          selected -> SaltTheme.typography.bodyEmphasis
          else -> SaltTheme.typography.body
        },
      )
      val additionalLabel = option.additionalInfo
      // Both null and empty `additionalInfo` show the name only.
      if (!additionalLabel.isNullOrEmpty()) {
        Text(
          text = additionalLabel,
          color = when {
            option.enabled -> SaltTheme.colors.contentSecondary
            else -> SaltTheme.colors.contentDisabled
          },
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = SaltTheme.typography.caption,
        )
      }
    }
    // The check mark has no description because `selectable` already reports the selected state.
    if (selected) {
      Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        tint = SaltTheme.colors.contentPrimary,
      )
    }
  }
}
