/*
 * Shows a handler's notifications as a centred column of animated cards and tells the handler when
 * each card's animation settles. The handler's notification stream is collected as lifecycle-aware
 * state and cast to NotificationList. Each item keeps its own transition state, keyed by id. When
 * an animation settles, the handler is told to dismiss the item if it ended visible or remove it
 * if it ended hidden. Slides are mirrored for right-to-left layouts, and noAnimation turns off
 * transitions and card dragging.
 */
@file:JvmName("SaltNotificationsKt")

package com.renmero.mobile.android.salt.components.notifications

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
public fun SaltNotifications(notificationHandler: NotificationHandler, noAnimation: Boolean = false): Unit {
  val observable = notificationHandler
  val notificationList by observable.observeNotifications().collectAsStateWithLifecycle()
  val notifications = (notificationList as NotificationList).items
  // In right-to-left layouts the offsets are negated, so a card 400 wide starts at -400 instead of
  // 400 and slides in from the other edge.
  val mirrorAnimationOffset = LocalLayoutDirection.current == LayoutDirection.Rtl
  val enter = when (noAnimation) {
    true -> EnterTransition.None
    else -> slideInHorizontally(animationSpec = tween(), initialOffsetX = { offset -> if (mirrorAnimationOffset) -offset else offset })
  }
  val exit = when (noAnimation) {
    true -> ExitTransition.None
    else -> slideOutHorizontally(animationSpec = tween(), targetOffsetX = { offset -> if (mirrorAnimationOffset) -offset else offset }) + shrinkVertically(shrinkTowards = Alignment.CenterVertically, clip = false)
  }

  Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
    if (notifications.isEmpty()) {
      // no content
    } else {
      // The top spacing appears only when at least one notification exists.
      Spacer(modifier = Modifier.height(SaltTheme.dimensions.spacing))
    }

    notifications.forEach { notificationData ->
      key(notificationData.id) {
        // A new state is built whenever the target changes, starting from the current visibility;
        // for example, false to true animates the card in.
        val visibleState = remember(notificationData.targetVisibleState) { MutableTransitionState(notificationData.currentVisibleState).apply { targetState = notificationData.targetVisibleState } }
        // Reports the settled visibility of the notification back to the observable
        LaunchedEffect(key1 = visibleState.currentState) {
          // isIdle holds only once the current state equals the target, so nothing is reported
          // while a card is still animating.
          if (visibleState.isIdle) {
            when (visibleState.currentState) {
              true -> observable.dismissNotification(notificationData.id)
              else -> observable.removeNotification(notificationData.id)
            }
          }
        }

        AnimatedVisibility(
          visibleState = visibleState,
          exit = exit,
          enter = enter,
        ) {
          SaltNotificationCard(data = notificationData, isDragDisabled = noAnimation)
        }
      }
    }
  }
}
