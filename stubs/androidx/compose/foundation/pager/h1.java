/*
 * Compose bridge: androidx.compose.foundation.pager.h1 is the renamed PagerState. It is a real
 * PagerState (so it goes straight to HorizontalPager and to Kotlin callers taking PagerState), as the
 * one rememberPagerState makes: its page count is the latest pageCount lambda, held in state (l1.m
 * sets it each composition). A = getCurrentPage.
 * Not the project's own code.
 */
package androidx.compose.foundation.pager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class h1 extends PagerState {
    private final MutableState<Function0<Integer>> pageCount;

    public h1(int currentPage, float currentPageOffsetFraction, Function0<Integer> pageCount) {
        super(currentPage, currentPageOffsetFraction);
        this.pageCount = SnapshotStateKt.mutableStateOf(pageCount, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public int getPageCount() {
        return pageCount.getValue().invoke();
    }

    void setPageCount(Function0<Integer> pageCount) {
        this.pageCount.setValue(pageCount);
    }

    /** getCurrentPage */
    public int A() {
        return getCurrentPage();
    }
}
