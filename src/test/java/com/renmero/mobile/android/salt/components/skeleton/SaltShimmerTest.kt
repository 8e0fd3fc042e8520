/*
 * Pauses the compose clock, lays out a 100 dp box carrying the shimmer modifier, and steps frame
 * by frame, reading the gradient's start x each time. The start x is taken by reflection from the
 * BackgroundElement's brush and parsed from its toString. The test therefore depends on those
 * internal names and that text form. Equal-sized forward steps show the sweep moves linearly.
 */
package com.renmero.mobile.android.salt.components.skeleton

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The skeleton shimmer's gradient sweeps across at an even pace (linear easing). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaltShimmerTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun shimmerSweepsAtAnEvenPace() {
        // Frames advance only when the test asks, so the samples are exactly one frame apart.
        composeRule.mainClock.autoAdvance = false
        composeRule.setContent {
            OspThemeContent {
                // 1000 ms sweep, no delay; defaults mask 0.
                Box(Modifier.size(100.dp).testTag("shimmer").then(SaltShimmer.shimmerModifier(
                    androidx.compose.ui.r.M0, Color.Gray.value.toLong(), 1000, 0, r.of(currentComposer), 0, 0)))
            }
        }
        // Three frames let the animation start before sampling begins.
        repeat(3) { composeRule.mainClock.advanceTimeByFrame() }
        // Forty samples, each taken one frame after the previous one.
        val starts = (0 until 40).map { composeRule.mainClock.advanceTimeByFrame(); gradientStartX() }
        // Only forward steps count, so the jump back when a sweep restarts and any zero steps are
        // dropped.
        val steps = starts.zipWithNext { a, b -> b - a }.filter { it > 0f }

        // More than 30 of the 39 differences must be forward steps.
        assertTrue(steps.size > 30)
        // The second and second-to-last steps must agree within 15% of the second, which eased
        // motion would not satisfy. The first and last steps are left out of the comparison.
        assertEquals(steps[1], steps[steps.size - 2], steps[1] * 0.15f)
    }

    private fun gradientStartX(): Float {
        // The first BackgroundElement in the node's modifier chain is taken as the shimmer's.
        val element = composeRule.onNodeWithTag("shimmer").fetchSemanticsNode().layoutInfo.getModifierInfo()
            .map { it.modifier }.first { it.javaClass.simpleName == "BackgroundElement" }
        val brush = element.javaClass.getDeclaredField("brush").apply { isAccessible = true }.get(element)
        // Parses the first number after start=Offset( in the brush's text. The !! fails if that
        // text form is not found.
        return Regex("start=Offset\\((-?[0-9.]+),").find(brush.toString())!!.groupValues[1].toFloat()
    }
}
