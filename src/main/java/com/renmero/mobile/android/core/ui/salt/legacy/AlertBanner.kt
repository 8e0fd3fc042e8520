/*
 * Shows a status-coloured message banner, both as a View and as a composable. The view keeps its
 * status and message in Compose state, so its setters recompose Content, which draws the
 * composable inside OspThemeContent. The composable lays out a rounded, padded row with an
 * optional tinted icon and a column holding the message and an optional underlined action. Colours
 * follow Status to AlertBannerStatus to AlertBannerType, and two private extensions turn that type
 * into SaltTheme background and icon colours.
 */
package com.renmero.mobile.android.core.ui.salt.legacy

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The legacy alert banner as a View (layouts and view bindings name it): it shows its message
 * with the colours of its [Status].
 */
public class AlertBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /** The status of the banner view, mapped onto [AlertBannerStatus]. */
    public enum class Status(public val bannerStatus: AlertBannerStatus) {
        INFO(AlertBannerStatus.Info),
        SUCCESS(AlertBannerStatus.Success),
        /**
         * ALERT maps to AlertBannerStatus.Alert, which draws with the Warning banner type's
         * colours.
         */
        ALERT(AlertBannerStatus.Alert),
        ERROR(AlertBannerStatus.Error)
    }

    /**
     * Held as Compose state so that setStatus and setMessage recompose Content; a view that is
     * never given a status shows INFO.
     */
    private var currentStatus by mutableStateOf(Status.INFO)
    /**
     * A null message, the initial value, is drawn as an empty string.
     */
    private var currentMessage by mutableStateOf<CharSequence?>(null)

    public fun setStatus(status: Status) {
        currentStatus = status
    }

    public fun setMessage(text: CharSequence?) {
        currentMessage = text
    }

    @Composable
    override fun Content() {
        OspThemeContent {
            // Only the characters of the message reach the composable, so any spans on the
            // CharSequence are dropped; the view passes no icon or action, so it shows the message
            // alone.
            AlertBanner(message = currentMessage?.toString().orEmpty(), status = currentStatus.bannerStatus)
        }
    }
}

/**
 * The legacy alert banner: [message] on the background of its [status], with an optional leading
 * [icon] (a drawable resource) and an optional [actionText] below it, whose click calls
 * [actionClick]. [importanceStyle] is the message's text style (the body style by default).
 */
@Composable
public fun AlertBanner(
    message: String,
    status: AlertBannerStatus,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    importanceStyle: TextStyle? = null,
    icon: Int? = null,
    actionClick: ((Int) -> Unit)? = null,
) {
    // The background is drawn before the padding, so the colour and rounded shape cover the s12
    // inset around the content; the test tag lets UI tests find the banner.
    Row(
        modifier = modifier
            .testTag("alert-banner")
            .background(color = status.type.backgroundColor(), shape = SaltTheme.shapes.roundedS)
            .padding(horizontal = SaltTheme.spacing.s12, vertical = SaltTheme.spacing.s12),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the row has a single child, and spacedBy adds no gap.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = status.type.iconColor(),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s8)) {
            Text(
                text = message,
                color = SaltTheme.colors.contrastHigh,
                style = importanceStyle ?: SaltTheme.typography.body,
            )
            if (actionText != null) {
                // The action text is clickable even when actionClick is null, in which case a tap
                // does nothing; otherwise actionClick is called with 0.
                Text(
                    text = actionText,
                    modifier = Modifier
                        .testTag("alert-banner-action")
                        .clickable { actionClick?.invoke(0) },
                    color = SaltTheme.colors.contrastHigh,
                    style = SaltTheme.typography.body.copy(textDecoration = TextDecoration.Underline),
                )
            }
        }
    }
}

/**
 * Composable because it reads SaltTheme colours from the composition; the when covers every
 * AlertBannerType, so it needs no else branch.
 */
@Composable
private fun AlertBannerType.backgroundColor() = when (this) {
    AlertBannerType.Error -> SaltTheme.colors.backgroundError
    AlertBannerType.Info -> SaltTheme.colors.backgroundInfo
    AlertBannerType.Success -> SaltTheme.colors.backgroundSuccess
    AlertBannerType.Action -> SaltTheme.colors.backgroundAction
    AlertBannerType.Warning -> SaltTheme.colors.backgroundWarning
}

@Composable
private fun AlertBannerType.iconColor() = when (this) {
    AlertBannerType.Error -> SaltTheme.colors.iconError
    AlertBannerType.Info -> SaltTheme.colors.iconInfo
    AlertBannerType.Success -> SaltTheme.colors.iconSuccess
    AlertBannerType.Action -> SaltTheme.colors.iconAction
    AlertBannerType.Warning -> SaltTheme.colors.iconWarning
}
