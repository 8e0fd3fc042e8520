/*
 * Draws a circular step indicator from a Lottie ring animation, turning each step number into a
 * frame inside the ring part of the clip. The composable keeps in state the last step it finished
 * animating. An effect keyed on the step and the loaded composition compares that step with the
 * new one, picks a direction, counts the full laps crossed, and then plays or snaps the
 * animatable. The private helpers turn step numbers into frame indices and lap counts. The icon
 * and label shown over the ring follow the animatable's progress.
 */
@file:JvmName("ProgressStepperKt")

package com.renmero.mobile.android.core.ui.salt.legacy.progressstepper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.RawResources
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun ProgressStepper(
    numberOfSteps: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
    labelRes: Int? = null,
    stepperSize: StepperSize = StepperSize.SizeM,
    @DrawableRes icon: Int = DrawableIds.progressStepperIcon,
    dynamicProperties: LottieDynamicProperties = rememberLottieDynamicProperties(),
) {
    val lottieComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(RawResources.progressStepperRing))
    // Holds the step the ring last settled on. It is set only after all animations in the effect
    // return, so a run cancelled by a new step leaves the old value, and the next run animates
    // from there.
    var currentStepAnimated by remember { mutableIntStateOf(currentStep) }
    // Marker names must match the raw animation exactly, carriage return included; while the
    // composition is null or a marker is missing, the frame falls back to 0.
    val ringEndFrame by remember { derivedStateOf { lottieComposition?.getMarker("Ring full\r")?.startFrame ?: 0f } }
    val endFrame by remember { derivedStateOf { lottieComposition?.getMarker("End")?.startFrame ?: 0f } }

    val animatable = rememberLottieAnimatable()
    val isAtStart by remember { derivedStateOf { animatable.progress == 0f } }
    val isRingInProgress by remember {
        derivedStateOf {
            // The label shows only while progress lies strictly between 0 and the ring-full
            // marker, taken as a fraction of the End marker frame.
            animatable.progress > 0f &&
                animatable.progress < ringEndFrame / endFrame
        }
    }
    // On a lap boundary (0, n, 2n) the previously animated step is shown until the effect
    // finishes, so the label does not jump to the new value before the ring reaches it.
    val currentStepToDisplay = if (currentStep % numberOfSteps == 0) currentStepAnimated else currentStep

    // A change of either key cancels the running coroutine, including any animation still playing.
    LaunchedEffect(currentStep, lottieComposition) {
        val isCurrentEvenStep = currentStep.isEvenStep(numberOfSteps)
        // Complete when the step rises, or when it is unchanged and positive; otherwise
        // Incomplete.
        val animationAction =
            if (isBeforeCurrentStep(currentStepAnimated, currentStep)) StepState.Complete else StepState.Incomplete
        val aroundRingEndFrame = ringEndFrame.toInt()
        val aroundEndFrame = endFrame.toInt()
        // Equal steps occur on first composition and when the composition finishes loading, so the
        // ring snaps to the step without animating.
        if (currentStep == currentStepAnimated) {
            // A finished lap snaps to progress 1, the full ring plus the frames up to the end.
            if (currentStep % numberOfSteps == 0 && currentStep > 0) {
                animatable.snapTo(
                    composition = lottieComposition,
                    progress = 1f,
                    iteration = 1,
                    resetLastFrameNanos = false
                )
            } else {
                // No step change: jump straight to the progress of the current step
                val stepFraction = if (currentStep == 0) {
                    0f
                } else if (currentStep % numberOfSteps == 0) {
                    numberOfSteps.toFloat()
                } else {
                    (currentStep % numberOfSteps).toFloat() / numberOfSteps
                }
                // With n=4, ring-full at 60 and End at 80, step 1 gives fraction 0.25, frame 15
                // and progress 15/80 = 0.1875.
                val ringProgress = stepFraction * aroundRingEndFrame.toFloat()
                val snapProgress = if (ringProgress == aroundRingEndFrame.toFloat()) {
                    aroundEndFrame.toFloat()
                } else {
                    ringProgress / aroundEndFrame
                }
                animatable.snapTo(
                    composition = lottieComposition,
                    progress = snapProgress,
                    iteration = currentStepAnimated / numberOfSteps,
                    resetLastFrameNanos = false
                )
            }
        } else {
            // The first segment leaves the previous step: forward from its frame to End, or back
            // from its frame to 0.
            val firstRange = createStepRange(
                stepState = animationAction,
                previousStep = currentStepAnimated,
                numberOfSteps = numberOfSteps,
                aroundRingEndFrame = aroundRingEndFrame,
                aroundEndFrame = aroundEndFrame
            )
            val zeroRange = createZeroRange(aroundEndFrame)
            // Counts the lap boundaries crossed. The first boundary plays firstRange and every
            // further one replays the whole clip through zeroRange.
            val stepCount = stepCountForMode(animationAction, currentStepAnimated, currentStep, numberOfSteps)
            // lastRange covers the part of the move inside the target lap.
            val lastRange = if (animationAction is StepState.Incomplete) {
                LottieClipSpec.Frame(
                    currentStep.firstStepIndex(aroundRingEndFrame, numberOfSteps),
                    if (stepCount > 0) {
                        aroundEndFrame
                    } else if (isBothZero(currentStepAnimated, currentStep)) {
                        0
                    } else {
                        currentStepAnimated.lastStepIndex(aroundRingEndFrame, numberOfSteps)
                    }
                )
            } else {
                // After a crossed lap the range starts at frame 0. A target on a lap boundary
                // plays from ring-full to End.
                animationRangeFor(
                    startStep = if (stepCount > 0) 0 else currentStepAnimated,
                    currentStep = currentStep,
                    numberOfSteps = numberOfSteps,
                    forward = isCurrentEvenStep,
                    ringFrame = aroundRingEndFrame,
                    endFrame = aroundEndFrame
                )
            }

            // Complete 3→5 with n=4, ring 60 and End 80: stepCount is 1, so 45..80 plays here,
            // then lastRange 0..14 below.
            for (step in 0 until stepCount) {
                animatable.animate(
                    composition = lottieComposition,
                    iteration = 1,
                    iterations = 1,
                    speed = animationAction.value,
                    clipSpec = if (step == 0) firstRange else zeroRange
                )
            }

            // A forward move onto a lap boundary ends with the loop. For example, 3→4 plays only
            // 45..80.
            if (!isCurrentEvenStep || animationAction is StepState.Incomplete) {
                animatable.animate(
                    composition = lottieComposition,
                    iteration = 1,
                    iterations = 0,
                    speed = animationAction.value,
                    clipSpec = lastRange
                )
            }

            // Landing on a completed lap while stepping back shows the full ring
            if (animationAction is StepState.Incomplete && currentStep > 0 && currentStep % numberOfSteps == 0) {
                // Backward 5→4 crosses no boundary: it plays 0..14 of lastRange and then snaps to
                // the full ring here.
                animatable.snapTo(progress = 1f, iteration = 1, resetLastFrameNanos = false)
            }

            currentStepAnimated = currentStep
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The icon covers the ring only while progress is exactly 0.
        if (isAtStart) {
            Icon(
                modifier = Modifier.size(stepperSize.size),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = SaltTheme.colors.iconTint
            )
        }
        // Formats the position within the lap and the lap size, so step 6 of 4 reads as 2 and 4.
        if (labelRes != null && isRingInProgress) {
            Text(
                text = stringResource(
                    id = labelRes,
                    currentStepToDisplay % numberOfSteps,
                    numberOfSteps
                ),
                style = when (stepperSize.color) {
                    StepperColor.S -> SaltTheme.typography.labelSmall
                    StepperColor.M -> SaltTheme.typography.labelMedium
                    StepperColor.L -> SaltTheme.typography.labelLarge
                }
            )
        }

        // The ring grows with the user's font scale.
        val animationSize = stepperSize.spacing * LocalDensity.current.fontScale

        // Progress goes in as a function reference, so the animation reads the animatable's
        // current value itself.
        LottieAnimation(
            composition = animatable.composition,
            progress = animatable::progress,
            modifier = Modifier.size(animationSize),
            dynamicProperties = dynamicProperties
        )
    }
}

private fun createZeroRange(aroundEndFrame: Int) =
    LottieClipSpec.Frame(0, aroundEndFrame)

private fun createStepRange(
    stepState: StepState,
    previousStep: Int,
    numberOfSteps: Int,
    aroundRingEndFrame: Int,
    aroundEndFrame: Int
): LottieClipSpec.Frame {
    return when (stepState) {
        is StepState.Incomplete -> {
            // Backward: from the previous step's frame down to 0, with direction set by the speed.
            LottieClipSpec.Frame(0, previousStep.firstStepIndex(aroundRingEndFrame, numberOfSteps))
        }

        else -> {
            LottieClipSpec.Frame(
                previousStep.firstStepIndex(aroundRingEndFrame, numberOfSteps),
                aroundEndFrame
            )
        }
    }
}

/**
 * Frame where a step starts inside its lap. For step 6, n=4 and ring frame 60, this is 2 × 15 =
 * 30. The integer division drops any remainder, so 60/7 gives a width of 8.
 */
private fun Int.stepWidth(aroundEndFrame: Int, numberOfSteps: Int) = (this % numberOfSteps) * (aroundEndFrame / numberOfSteps)

/**
 * A lap boundary maps to the ring-full frame. Any other step maps to one frame before its start:
 * step 1 with n=4 and ring 60 gives 14. Callers pass the ring-full frame as aroundEndFrame.
 */
private fun Int.lastStepIndex(aroundEndFrame: Int, numberOfSteps: Int): Int {
    return if (this % numberOfSteps == 0) {
        aroundEndFrame
    } else {
        this.stepWidth(aroundEndFrame, numberOfSteps) - 1
    }
}

/**
 * A lap boundary, including step 0, maps to frame 0.
 */
private fun Int.firstStepIndex(aroundEndFrame: Int, numberOfSteps: Int): Int {
    return if (this % numberOfSteps == 0) {
        0
    } else {
        this.stepWidth(aroundEndFrame, numberOfSteps)
    }
}

/**
 * The arguments are passed in swapped order for Complete, so the higher step is always the first
 * step argument.
 */
private fun stepCountForMode(
    stepState: StepState,
    previousStep: Int,
    currentStep: Int,
    numberOfSteps: Int
): Int {
    return when (stepState) {
        StepState.Incomplete -> countStepBoundaries(numberOfSteps, previousStep, currentStep)
        StepState.Complete -> countStepBoundaries(numberOfSteps, currentStep, previousStep)
    }
}

/**
 * Subtracts whole-lap counts, so with n=4 steps 9 and 3 give 2 - 0 = 2. A higher step equal to n
 * yields 1 directly.
 */
private fun countStepBoundaries(
    numberOfSteps: Int,
    previousStep: Int,
    currentStep: Int
) = if (numberOfSteps == previousStep) {
    1
} else {
    ((previousStep - previousStep % numberOfSteps) / numberOfSteps - (currentStep - currentStep % numberOfSteps) / numberOfSteps)
}

/**
 * True for any nonzero multiple of numberOfSteps, meaning a completed lap.
 */
fun Int.isEvenStep(numberOfSteps: Int) = this % numberOfSteps == 0 && !isZero()

private fun Int.isZero() = this == 0

private fun isBothZero(previousStep: Int, currentStep: Int) = previousStep == currentStep && previousStep == 0

/**
 * An unchanged positive step counts as forward, so a lap boundary is treated as complete.
 */
private fun isBeforeCurrentStep(previousStep: Int, currentStep: Int) = previousStep < currentStep || (previousStep == currentStep && previousStep > 0)

private fun animationRangeFor(
    startStep: Int,
    currentStep: Int,
    numberOfSteps: Int,
    forward: Boolean,
    ringFrame: Int,
    endFrame: Int,
): LottieClipSpec.Frame {
    // Forward plays ring-full to End. Otherwise the range spans from startStep's first frame to
    // currentStep's last frame.
    val start = if (forward) ringFrame else startStep.firstStepIndex(ringFrame, numberOfSteps)
    val end = if (forward) endFrame else currentStep.lastStepIndex(ringFrame, numberOfSteps)
    return LottieClipSpec.Frame(start, end)
}
