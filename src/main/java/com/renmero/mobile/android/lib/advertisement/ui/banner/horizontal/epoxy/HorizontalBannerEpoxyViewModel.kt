/*
 * Shows a looping, self-advancing horizontal banner carousel as an Epoxy model view, built from
 * the bannerViewState list and the stored HorizontalBannerState. setUp turns the banners into a
 * ViewPager2 adapter with an extra copy at each edge, binds the indicator and play/pause button,
 * sizes the card from the first image's aspect ratio and posts the first autoscroll on a
 * main-thread Handler. Each time the pager settles, the page callback jumps from an edge copy to
 * its real page, then refreshes the accessibility text, reports the shown banner and position, and
 * posts the next advance. Autoscroll stops when the user pauses it, when half or less of the view
 * is on screen, when a drag lasts past a timeout, or when the lifecycle pauses. Attach and detach
 * add and remove the listeners.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.util.archcomponents.isLandscape
import com.renmero.mobile.android.core.util.archcomponents.isLargeScreen
import com.renmero.mobile.android.lib.advertisement.BannerCallbackUtils
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.R
import com.renmero.mobile.android.lib.advertisement.databinding.HorizontalBannerViewBinding
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.util.BannerImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * setUp reads the properties, so they must be set before it runs, and bannerImageLoader must
 * already be injected.
 */
@ModelView
@AndroidEntryPoint
class HorizontalBannerEpoxyViewModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var bannerImageLoader: BannerImageLoader

    @set:ModelProp
    var horizontalBannerCallbacks: HorizontalBannerCallbacks? = null

    /**
     * Holds the user's pause flag and the real banner index, which setupViewPager restores and
     * each page change replaces with a new copy that is sent to the callbacks.
     */
    @set:ModelProp
    var horizontalBannerState: HorizontalBannerState = HorizontalBannerState()

    /**
     * Set only through onDragging from the touch listener, and while it is true the
     * visibility-based pause and resume do nothing.
     */
    private var dragging = false

    /**
     * Real banners without the edge copies; calculateHeightForWidth calls first() on it, which
     * throws if the list is empty.
     */
    @set:ModelProp
    var bannerViewState: List<BannerViewState> = emptyList()

    private val binding = HorizontalBannerViewBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * getBufferedList adds exactly one copy on each side, so this value must stay 1 for the index
     * maths to match.
     */
    private val bufferedItemsCount = 1
    /**
     * Separate from the user's paused flag: visibility and the drag timeout clear it, and
     * isAutoscrollActive requires both to allow an advance.
     */
    private var autoscrollActive = true
    private val visibilityRect = Rect()
    private val handler = Handler(Looper.getMainLooper())

    private val autoscrollRunnable = Runnable {
        advancePage()
    }

    private val dragTimeoutRunnable = Runnable {
        onDragTimeout()
    }

    /**
     * Reports the start and end of a touch drag to onDragging.
     */
    private val scrollOverrideListener = HorizontalBannerScrollOverrideListener(resources, ::onDragging)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val isIdle = state == ViewPager2.SCROLL_STATE_IDLE
            // A DRAGGING state that the touch listener has not reported also triggers the edge
            // jump.
            val isDragStarted = state == ViewPager2.SCROLL_STATE_DRAGGING && !dragging
            if ((isIdle || isDragStarted) && hasMultipleItems()) {
                val lastIndex = getLastIndex()
                // Jump from a buffered edge page back to the matching real page
                when (binding.horizontalViewPager.currentItem) {
                    // With 3 banners the adapter holds 5 pages and lastIndex is 4, so page 0 (copy
                    // of banner 3) jumps to page 3 and page 4 (copy of banner 1) jumps to page 1.
                    0 -> scrollToPage(lastIndex - bufferedItemsCount)
                    lastIndex -> scrollToPage(bufferedItemsCount)
                }
                updatePageState()
            }
        }
    }

    private val accessibilityDelegate = HorizontalBannerAccessibilityDelegate(::getViewPagerContentDescription)
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if (!isAttachedToWindow) return@OnScrollChangedListener
        getGlobalVisibleRect(visibilityRect)
        val visibleHeight = visibilityRect.bottom - visibilityRect.top
        // Autoscroll runs only while more than half the measured height is on screen; with height
        // 400, a visible height of 201 resumes and 200 pauses, and the > 0 check also pauses a
        // view with zero height.
        if (visibleHeight > measuredHeight / 2 && visibleHeight > 0) {
            resumeAutoscroll()
        } else {
            pauseAutoscroll()
        }
    }
    /**
     * Cancels the pending advance on pause without changing any flags, then posts it again with
     * the full delay on resume.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            cancelAutoscroll()
        }

        override fun onResume(owner: LifecycleOwner) {
            restartAutoscroll(getAutoscrollDelay())
        }
    }

    init {
        orientation = VERTICAL
        observeLayout()
        observeScroll()
        setupAccessibility()
    }

    /**
     * Adds back the listeners that onDetachedFromWindow removes; observeScroll removes before
     * adding, so the call from init causes no duplicate.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestLayout()
        observeScroll()
        addScrollOverrideListener()
        registerPageCallback()
        addLifecycleObserver()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        removeScrollOverrideListener()
        unregisterPageCallback()
        removeLifecycleObserver()
    }

    /**
     * The adapter must be set before the indicator binds to the pager, and the height is refreshed
     * before the first autoscroll is posted.
     */
    fun setUp() {
        updateControlsVisibility()
        setupViewPager()
        setupIndicator()
        setupPlayPauseButton()
        refreshLayout()
        restartAutoscroll(getAutoscrollDelay())
    }

    fun refreshLayout() {
        adjustHeight()
        binding.bannerIndicator.requestLayout()
    }

    fun unregisterPageCallback() {
        binding.horizontalViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    fun removeScrollOverrideListener() {
        (binding.horizontalViewPager.getChildAt(0) as RecyclerView).removeOnItemTouchListener(scrollOverrideListener)
    }

    /**
     * Keeps the first image's aspect ratio: width 1080 with a 1920x1080 image gives 1080 / 1.778,
     * which truncates to 607. Returns null when that image has no resolution.
     */
    fun calculateHeightForWidth(width: Int): Int? {
        return bannerViewState.first().bannerImageItem.resolution?.let { resolution ->
            (width / (resolution.width.toFloat() / resolution.height.toFloat())).toInt()
        }
    }

    fun hasMultipleItems(): Boolean {
        return bannerViewState.size > 1
    }

    private fun isTablet(): Boolean {
        return context.isLargeScreen() && context.isLandscape()
    }

    fun isAutoscrollActive(): Boolean {
        return !horizontalBannerState.paused && autoscrollActive
    }

    fun isLayoutRtl(): Boolean {
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * A drag cancels the pending advance, and if autoscroll was active it posts a 600 ms timeout
     * that marks autoscroll inactive. Releasing the drag sets autoscroll active again, even after
     * a visibility pause, drops the timeout and posts the next advance after the shorter resume
     * delay.
     */
    fun onDragging(isDragging: Boolean) {
        dragging = isDragging
        if (isDragging) {
            cancelAutoscroll()
            if (isAutoscrollActive()) {
                handler.removeCallbacks(dragTimeoutRunnable)
                handler.postDelayed(dragTimeoutRunnable, 600L)
            }
        } else {
            autoscrollActive = true
            handler.removeCallbacks(dragTimeoutRunnable)
            restartAutoscroll(getResumeDelay())
            updatePlayPauseButton()
        }
    }

    /**
     * Leaves the user's paused flag alone and only clears autoscrollActive.
     */
    fun pauseAutoscroll() {
        if (isAutoscrollActive() && !dragging) {
            cancelAutoscroll()
            autoscrollActive = false
            updatePlayPauseButton()
        }
    }

    /**
     * Restarting the timer here gives every page a full delay before the next advance, and the
     * stored position is the real index, not the pager index.
     */
    fun updatePageState() {
        val contentDescription = getViewPagerContentDescription()
        binding.horizontalViewPager.contentDescription = contentDescription
        announceForAccessibility(contentDescription)

        restartAutoscroll(getAutoscrollDelay())

        val realPosition = getRealPosition()
        notifyBannerShown(realPosition)
        horizontalBannerState = horizontalBannerState.copy(position = realPosition)
        horizontalBannerCallbacks?.onHorizontalBannerUpdated(horizontalBannerState)
    }

    /**
     * Toggles the user pause; resuming uses the shorter resume delay instead of the full
     * autoscroll delay.
     */
    fun onControlsClicked() {
        horizontalBannerState = horizontalBannerState.copy(
            paused = horizontalBannerState.paused.not()
        )
        updatePlayPauseButton()
        if (isAutoscrollActive()) {
            restartAutoscroll(getResumeDelay())
        } else {
            cancelAutoscroll()
        }
        horizontalBannerCallbacks?.onHorizontalBannerUpdated(horizontalBannerState)
    }

    fun resumeAutoscroll() {
        if (!isAutoscrollActive() && !dragging) {
            autoscrollActive = true
            restartAutoscroll(getResumeDelay())
            updatePlayPauseButton()
        }
    }

    fun removeLifecycleObserver() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun cancelAutoscroll() {
        handler.removeCallbacks(autoscrollRunnable)
    }

    /**
     * Checks only the user pause, not autoscrollActive; advancePage checks the full gate when it
     * runs and then does nothing.
     */
    fun restartAutoscroll(delay: Long) {
        cancelAutoscroll()
        if (!horizontalBannerState.paused) {
            handler.postDelayed(autoscrollRunnable, delay)
        }
    }

    /**
     * An animated move to the next page; the page callback's idle handling then posts the next
     * run, which keeps the loop going.
     */
    private fun advancePage() {
        if (isAutoscrollActive()) {
            binding.horizontalViewPager.setCurrentItem(binding.horizontalViewPager.currentItem + 1, true)
        }
    }

    // Moves to the page with a fake drag, so the jump happens without an animated transition
    fun scrollToPage(index: Int) {
        // Example in LTR: width 1000, current page 4, target 1 gives (1 - 4) * 1000 * -1 = 3000, a
        // drag toward earlier pages; RTL flips the sign.
        val scaleFactor = if (isLayoutRtl()) 1 else -1
        val pageOffset = (index - binding.horizontalViewPager.currentItem) * binding.horizontalViewPager.width * scaleFactor
        binding.horizontalViewPager.beginFakeDrag()
        binding.horizontalViewPager.fakeDragBy(pageOffset.toFloat())
        binding.horizontalViewPager.endFakeDrag()
    }

    fun registerPageCallback() {
        binding.horizontalViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun onDragTimeout() {
        autoscrollActive = false
        updatePlayPauseButton()
    }

    /**
     * Produces the "position of count" text with a 1-based position and the current banner's alt
     * text.
     */
    private fun getViewPagerContentDescription(): String {
        val realPosition = getRealPosition()
        val altText = bannerViewState[realPosition].bannerAltText
        return resources.getString(R.string.horizontal_rtb_default_content_menu_description, realPosition + 1, bannerViewState.size, altText)
    }

    /**
     * Returns 0 when the pager has no adapter yet.
     */
    private fun getLastIndex(): Int {
        return binding.horizontalViewPager.adapter?.itemCount?.minus(1) ?: 0
    }

    /**
     * Maps pager pages to bannerViewState indexes: with 3 banners, page 0 gives 2, page 4 gives 0
     * and page 2 gives 1. With a single banner, page 0 gives 0.
     */
    private fun getRealPosition(): Int {
        val lastIndex = getLastIndex()
        return when (binding.horizontalViewPager.currentItem) {
            0 -> bannerViewState.lastIndex
            lastIndex -> 0
            else -> binding.horizontalViewPager.currentItem - bufferedItemsCount
        }
    }

    fun addScrollOverrideListener() {
        (binding.horizontalViewPager.getChildAt(0) as RecyclerView).addOnItemTouchListener(scrollOverrideListener)
    }

    /**
     * The pager is read as one unit with the delegate's description, and its inner RecyclerView
     * and pages are hidden from accessibility services.
     */
    fun setupAccessibility() {
        binding.horizontalViewPager.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.horizontalViewPager.getChildAt(0).importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        ViewCompat.setAccessibilityDelegate(binding.horizontalViewPager, accessibilityDelegate)
    }

    /**
     * offscreenPageLimit is set to the full page count so every page stays bound. A stored real
     * position p opens at page p + 1 without animation, and a single banner stays at page 0.
     */
    private fun setupViewPager() {

        binding.horizontalViewPager.let {
            val adapter = EndlessViewPagerAdapter(
                items = getBufferedList(),
                bannerImageLoader = bannerImageLoader,
                onClick = { banner, bannerItemId ->
                    horizontalBannerCallbacks?.let { callbacks ->
                        BannerCallbackUtils.onBannerClicked(
                            callbacks = callbacks,
                            banner = banner,
                            bannerItemId = bannerItemId
                        )
                    }
                }
            )
            it.offscreenPageLimit = adapter.itemCount
            it.adapter = adapter
            if (hasMultipleItems()) {
                it.setCurrentItem(horizontalBannerState.position + bufferedItemsCount, false)
            }
        }
        notifyBannerShown(getRealPosition())
    }

    fun setupIndicator() {
        binding.bannerIndicator.run {
            setViewPager(binding.horizontalViewPager)
            // Uses the real banner count; the buffer count tells the indicator how to skip the
            // edge copies.
            setDotCount(bannerViewState.size)
            setFadingDotCount(0)
            setRTLSupport(true)
            setBufferedItemsCount(this@HorizontalBannerEpoxyViewModel.bufferedItemsCount)
        }
    }

    fun setupPlayPauseButton() {
        binding.button.run {
            this.setOnButtonClickListener { onControlsClicked() }
        }
        updatePlayPauseButton()
    }

    fun updateControlsVisibility() {
        binding.controlsContainer.visibility = if (hasMultipleItems()) VISIBLE else GONE
    }

    /**
     * Waits for the first layout with a non-zero size, because the card width used for the height
     * is zero before that. It then removes itself so the height is set only once from here.
     */
    fun observeLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    measuredWidth > 0 || measuredHeight > 0 || return
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adjustHeight()
                    requestLayout()
                }
            }
        )
    }

    fun observeScroll() {
        viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    // Puts the last item in front and the first item behind so that paging can loop
    private fun getBufferedList(): List<BannerViewState> {
        // A single or empty list gets no edge copies, so the jump logic never runs; for [A, B, C]
        // the result is [C, A, B, C, A].
        if (!hasMultipleItems()) {
            return bannerViewState
        }
        return ArrayList<BannerViewState>().apply {
            add(bannerViewState.last())
            addAll(bannerViewState)
            add(bannerViewState.first())
        }
    }

    /**
     * A large screen in landscape waits 10 s between pages, and every other screen waits 5 s.
     */
    private fun getAutoscrollDelay(): Long {
        return if (isTablet()) 10000L else 5000L
    }

    private fun getResumeDelay(): Long {
        return 2500L
    }

    /**
     * Expects a real index and does nothing when that item has no banner or no callbacks are set.
     */
    fun notifyBannerShown(position: Int) {
        val banner = bannerViewState[position].banner ?: return
        horizontalBannerCallbacks?.let {
            BannerCallbackUtils.onBannerShown(
                callbacks = it,
                banner = banner,
                bannerItemId = bannerViewState[position].bannerImageItem.id
            )
        }
    }

    /**
     * Gives the card and the pager the same height, and sets the layout params again so the new
     * height is applied.
     */
    fun adjustHeight() {
        calculateHeightForWidth(binding.cardView.width)?.let { height ->
            binding.cardView.layoutParams = binding.cardView.layoutParams.also {
                it.height = height
            }
            binding.horizontalViewPager.layoutParams = binding.horizontalViewPager.layoutParams.also {
                it.height = height
            }
        }
    }

    /**
     * When the button's inner child has accessibility focus, the focus event is sent again so a
     * screen reader reads the new play or pause label.
     */
    fun updatePlayPauseButton() {
        binding.button.setAltText(getIconDescription())
        if (binding.button.getChildAt(0).isAccessibilityFocused) {
            binding.button.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
        binding.button.setIcon(resId = getPlayPauseIcon())
    }

    private fun getIconDescription(): String {
        return resources.getString(if (isAutoscrollActive()) R.string.banner_pause else R.string.banner_play)
    }

    private fun getPlayPauseIcon(): Int {
        return if (isAutoscrollActive()) R.drawable.pause_button else R.drawable.play_button
    }

    fun addLifecycleObserver() {
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }
}
