package com.renmero.mobile.android.core;

/**
 * Raw resources: loading_animation under the two names its readers use, and the progress
 * stepper's ring animation.
 */
public abstract class RawResources {
  public static int loading_animation = R.raw.loading_animation;
  public static int loadingAnimation = R.raw.loading_animation;
  public static int progressStepperRing = R.raw.progress_stepper_ring;
}
