/*
 * Three stateless singleton step markers share this interface, and callers tell the steps apart by
 * type. The nested classes keep default constructors, so a reference equals INSTANCE only when
 * callers use INSTANCE.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

public interface QuickAddFlowStep {

  final class QuickAddFlowStepOne
    implements QuickAddFlowStep {

    public static final QuickAddFlowStepOne INSTANCE = new QuickAddFlowStepOne();
  }

  final class QuickAddFlowStepTwo
    implements QuickAddFlowStep {

    public static final QuickAddFlowStepTwo INSTANCE = new QuickAddFlowStepTwo();
  }

  final class QuickAddFlowStepThree
    implements QuickAddFlowStep {

    public static final QuickAddFlowStepThree INSTANCE = new QuickAddFlowStepThree();
  }
}
