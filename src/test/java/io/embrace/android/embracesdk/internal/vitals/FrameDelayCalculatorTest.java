/*
 * Checks the frame delay calculators with metrics built by Robolectric's FrameMetricsBuilder on
 * SDK 35. The factory gives a FrameDelayCalculator whose budget is the frame's deadline times the
 * factor. The legacy calculator's budget is its offset times the factor, and setOffset changes
 * that offset. A first-draw frame yields 0 delay in both.
 */
package io.embrace.android.embracesdk.internal.vitals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.FrameMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.FrameMetricsBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class FrameDelayCalculatorTest {

    /**
     * Only the draw duration, deadline and first-draw flag are set. The first-draw flag is 1 or 0.
     */
    private static FrameMetrics frame(long total, long deadline, boolean firstDraw) throws Exception {
        return new FrameMetricsBuilder()
                .setMetric(FrameMetrics.DRAW_DURATION, total)
                .setMetric(FrameMetrics.DEADLINE, deadline)
                .setMetric(FrameMetrics.FIRST_DRAW_FRAME, firstDraw ? 1L : 0L)
                .build();
    }

    @Test
    public void fromAndroid12TheBudgetIsTheFramesDeadlineScaled() throws Exception {
        // On SDK 35 the factory returns the deadline-based calculator.
        FrameMetricsCalculator calculator = FrameMetricsCalculator.FACTORY.create(16L, 1.5d);
        assertTrue(calculator instanceof FrameDelayCalculator);

        // Deadline 16 × 1.5 = 24, so a 30 frame is late by 30 − 24 = 6. A 20 frame is within
        // budget and gives 0.
        assertEquals(6L, calculator.computeAdjustedDelay(frame(30L, 16L, false)));
        assertEquals(0L, calculator.computeAdjustedDelay(frame(20L, 16L, false)));
        // 300 is far over budget, but the first-draw flag makes the delay 0.
        assertEquals(0L, calculator.computeAdjustedDelay(frame(300L, 16L, true)));
    }

    @Test
    public void theLegacyBudgetIsTheOffsetScaledAndFollowsSetOffset() throws Exception {
        LegacyFrameDelayCalculator calculator = new LegacyFrameDelayCalculator(16L, 1.5d);

        // The deadline is 0 here, so the budget comes from the offset: 16 × 1.5 = 24, giving 30 −
        // 24 = 6.
        assertEquals(6L, calculator.computeAdjustedDelay(frame(30L, 0L, false)));
        assertEquals(0L, calculator.computeAdjustedDelay(frame(20L, 0L, false)));
        assertEquals(0L, calculator.computeAdjustedDelay(frame(300L, 0L, true)));

        calculator.setOffset(10L);
        // After setOffset(10) the budget is 10 × 1.5 = 15, so 30 − 15 = 15.
        assertEquals(15L, calculator.computeAdjustedDelay(frame(30L, 0L, false)));
    }
}
