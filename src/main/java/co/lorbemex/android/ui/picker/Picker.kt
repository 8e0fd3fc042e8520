package co.lorbemex.android.ui.picker

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LocaleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import app.core.k
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.button.FancyButton
import java.util.Locale
import kotlin.math.ceil

class Picker : RelativeLayout {
  companion object {
    /**
     * Number of blank lines to place at the top and bottom of the select list
     */
    private const val EMPTY_ROWS_COUNT = 2
    private const val VIEW_TOP_BOTTOM_COUNT = 2
    private val LOG_TAG: String = Picker::class.java.simpleName
  }

  private var pickerListView: PickerListView? = null
  private var pickerUISettings: PickerSettings? = null
  private var hiddenPanelView: View? = null
  private var bottomSeparator: View? = null
  private var topSeparator: View? = null
  /**
   * This is the index into the settings items, without the blank rows.
   */
  private var position = 0
  /**
   * This may hold a color resource ID or a raw color until setBackgroundPanel resolves it.
   */
  private var backgroundColorPanel = 0
  private var colorTextCenterListView = 0
  private var colorTextNoCenterListView = 0
  private var separatorColor = 0

  /**
   * This is the next view after this [Picker] that needs to be focused for accessibility
   */
  private var nextView: View? = null

  /**
   * This flag indicates if the contents of this [Picker] has been announced
   */
  private var announcedContent = false

  /**
   * We need to keep track of the previous value of the content description for this view if there
   * is any
   */
  private var previousPickerViewContent: String? = null

  /**
   * PickerUI Event Listener
   */
  private var pickerListener: PickerItemClickListener? = null

  internal constructor(context: Context) : super(context) {
    // Edit mode only inflates the layout, so every field stays null and the list operations are
    // no-ops.
    if (isInEditMode) {
      createEditModeView()
    } else {
      createView(null)
    }
  }

  internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    if (isInEditMode) {
      createEditModeView()
    } else {
      createView(attrs)
      // This runs after createView because setItems and the color setters need pickerListView;
      // before that they do nothing.
      getAttributes(attrs)
    }
  }

  internal constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
    attrs, defStyleAttr) {
    if (isInEditMode) {
      createEditModeView()
    } else {
      createView(attrs)
      getAttributes(attrs)
    }
  }

  /**
   * In edit mode, we just want to infate the layout for viewing without adding any intelligence
   */
  private fun createEditModeView() {
    val layoutInflater = context
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    layoutInflater.inflate(R.layout.ujet_picker, this, true)
  }

  /**
   * Creates a View from layout for [PickerListView] and hidden panel and adds it to the layout
   * of [Picker]
   */
  private fun createView(attrs: AttributeSet?) {
    val layoutInflater = context
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val parentView = layoutInflater.inflate(R.layout.ujet_picker, this, true)

    hiddenPanelView = parentView.findViewById(R.id.hidden_panel)
    pickerListView = parentView.findViewById<View>(R.id.picker_ui_listview) as PickerListView

    val displayMetrics = context.resources.displayMetrics
    val deviceHeight = displayMetrics.heightPixels
    val viewHeight = getPixelSize(R.dimen.ujet_picker_height)

    // Top padding is half the screen height, and bottom padding is that minus three picker
    // heights. For example, a 1920 px screen and a 100 px picker give 960 top and 660 bottom.
    val centerItem: Int = deviceHeight / 2
    val finalListHeight = centerItem - viewHeight * 3

    // While the back-button flag is set, this padding is skipped; registerGlobalLayoutListener
    // later sets the padding from the parent's measured height.
    if (!AccessibilityUtil.isBackButtonClicked) {
      pickerListView?.setPadding(0, centerItem, 0, finalListHeight)
    }

    topSeparator = parentView.findViewById(R.id.tv_top_separator)
    bottomSeparator = parentView.findViewById(R.id.tv_bottom_separator)
  }

  private fun getAttributes(attrs: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.UjetPickerUI,
      0,
      0
    )

    try {
      backgroundColorPanel = typedArray.getColor(
        R.styleable.UjetPickerUI_backgroundColor,
        ContextCompat.getColor(
          context,
          R.color.ujet_background
        )
      )
      colorTextCenterListView = typedArray.getColor(
        R.styleable.UjetPickerUI_textCenterColor,
        ContextCompat.getColor(
          context,
          R.color.ujet_primary
        )
      )
      colorTextNoCenterListView = typedArray.getColor(
        R.styleable.UjetPickerUI_textNoCenterColor,
        ContextCompat.getColor(
          context,
          R.color.ujet_disabled
        )
      )

      // The default of -1 means no entries attribute was given, so the list is not populated.
      var resId = typedArray.getResourceId(R.styleable.UjetPickerUI_entries, -1)
      if (resId != -1) setItems(context, resources.getStringArray(resId).asList())
    } catch (e: Exception) {
      Log.e(LOG_TAG, "Error while creating the view PickerUI: ${e.message}")
    } finally {
      typedArray.recycle()
    }
  }

  /**
   * Constructs a descriptive accessibility text for the currently focused Picker View item.
   *
   * @return Descriptive accessibility text for the currently focused Picker View item
   */
  private fun getFocusedPickerViewContent(): String {
    val index = position

    // With no settings, or a position past the end, this yields no item and an empty string.
    val item = if (index < (pickerUISettings?.items?.size ?: 0)) {
      pickerUISettings?.items?.get(position)
    } else {
      null
    }

    // If the item is not null and position is valid, construct the string otherwise return
    // an empty string
    return item?.let {
      val currentIndex = position + 1
      val totalSize = pickerUISettings?.items?.size
      StringBuilder(it)
        .append(" picker item adjustable ")
        .append(currentIndex)
        .append(" of ")
        .append(totalSize)
        .append(" use two fingers to swipe up or down to adjust")
        .toString()
    } ?: ""
  }

  /**
   * Convenience method do convert a resource identifier of type [DimenRes] to pixel size
   *
   * @param dimen A [DimenRes]
   * @return Size in pixels
   */
  private fun getPixelSize(@DimenRes dimen: Int) = resources.getDimensionPixelSize(dimen)

  /**
   * Return whether or not the panel is displayed.
   *
   * @return Whether or not the picker is shown
   */
  private val isPanelShown: Boolean
    get() = hiddenPanelView != null && hiddenPanelView?.visibility == VISIBLE

  /**
   * Register a callback to be invoked when the global layout state or the visibility of views
   * within the view tree changes
   *
   * @param timePickerContainer A RelativeLayout which contains the TimePicker content
   * @param timePickerScheduleMessage A TextView with the title message
   * @param timePickerMessage A TextView with the TimePicker message
   * @param nextButton A FancyButton which contains the next action button
   * @param pickerParentView The parent view
   * @param isLandScapeModeEnabled Whether the screen is in landscape mode
   */
  fun registerGlobalLayoutListener(
    timePickerContainer: RelativeLayout? = null,
    timePickerScheduleMessage: TextView? = null,
    timePickerMessage: TextView? = null,
    nextButton: FancyButton? = null,
    pickerParentView: View? = null,
    isLandScapeModeEnabled: Boolean = false
  ) {
    val horizontalMargin: Int = if (isLandScapeModeEnabled) {
      getPixelSize(R.dimen.ujet_picker_white_background_start_end_margin_landscape)
    } else {
      getPixelSize(R.dimen.ujet_picker_white_background_start_end_margin)
    }

    // Parents whose layout params are not RelativeLayout.LayoutParams keep their margins
    // unchanged.
    val layoutParams = pickerParentView?.layoutParams as? RelativeLayout.LayoutParams
    layoutParams?.apply {
      marginStart = horizontalMargin
      marginEnd = horizontalMargin
    }

    // INVISIBLE still keeps the parent's space in layout, so the heights measured below stay
    // valid.
    if (AccessibilityUtil.isBackButtonClicked && pickerParentView != null) {
      pickerParentView.visibility = INVISIBLE
    }

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      // This runs once, after the first layout pass when view heights are known, then removes
      // itself so the sizes are not re-applied on every layout.
      override fun onGlobalLayout() {
        // A constant non-changing view height and margins
        val pickerHeight = getPixelSize(R.dimen.ujet_picker_height)
        // The margin applies to both top and bottom, hence the factor of two.
        val parentVerticalMargin =
          getPixelSize(R.dimen.ujet_picker_white_background_top_bottom_margin) * 2
        val addedVerticalMargins =
          getPixelSize(R.dimen.ujet_picker_title_top_margin) + getPixelSize(R.dimen.ujet_picker_description_top_margin) + getPixelSize(R.dimen.ujet_picker_next_button_bottom_margin)

        // This is 0 without a container, so any content counts as not fitting, but the resize
        // below is then a no-op.
        val availableRoomForContainer =
          timePickerContainer?.let { it.height - parentVerticalMargin } ?: 0
        val timePickerScheduleHeight = timePickerScheduleMessage?.height ?: 0
        val timePickerMessageHeight = timePickerMessage?.height ?: 0
        val nextButtonHeight = nextButton?.height ?: 0
        val timePickerHeight = pickerParentView?.height ?: 0

        val estimateContainerHeight =
          timePickerScheduleHeight +
            timePickerMessageHeight +
            pickerHeight +
            nextButtonHeight +
            addedVerticalMargins

        // The container only ever grows, to the estimated content plus both vertical margins; it
        // is never shrunk here.
        if (availableRoomForContainer < estimateContainerHeight) {
          (timePickerContainer)?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            estimateContainerHeight + parentVerticalMargin
          )
        }

        // Calculate padding
        var padding: Int = ceil((timePickerHeight - pickerHeight) / 2.0).toInt()
        // This is negative when the parent is shorter than the picker, so it is clamped to no
        // padding.
        if (padding < 0) {
          padding = 0
        }
        pickerListView?.setPadding(0, padding, 0, padding)

        // Remove the layout listener
        viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  private fun setBackgroundColorPanel(backgroundColorPanel: Int) {
    this.backgroundColorPanel = backgroundColorPanel
  }

  /**
   * Applies the panel background color, resolving it as a color resource when possible
   */
  private fun setBackgroundPanel() {
    // The stored value may be a color resource ID or a raw color int. A raw int makes getColor
    // throw, so the value is used as is. A raw int that happens to equal a valid resource ID is
    // read as that resource.
    val color = try {
      ContextCompat.getColor(context, backgroundColorPanel)
    } catch (e: Resources.NotFoundException) {
      backgroundColorPanel
    }

    hiddenPanelView?.setBackgroundColor(color)
  }

  /**
   * Updates the content description of the list with the focused item and announces it
   * for accessibility
   */
  private fun setFocusedPickerItemContent() {
    // Expects position to index items. Unlike getFocusedPickerViewContent, nothing here checks the
    // range.
    val content = pickerUISettings?.items?.get(position)
    // The item text is passed to the listener. A non-empty result is used as a BCP 47 tag so
    // speech reads the item in that language.
    val timeZoneName = pickerListener?.getLanguageCode(content)
    content?.let {
      val currentIndex = position + 1
      val totalItems = pickerUISettings?.items?.size
      var text: CharSequence = StringBuilder(it)
        .append(" ")
        .append(currentIndex)
        .append(" of ")
        .append(totalItems)
        .toString()

      pickerListView?.let { listView ->

        if (!timeZoneName.isNullOrEmpty()) {
          val localeSpan = LocaleSpan(Locale.forLanguageTag(timeZoneName))
          val spannableString = SpannableString(text)
          // The span covers only the item text, not the " n of m" suffix. For example, in "Deutsch
          // 2 of 5" it covers characters 0 to 7.
          spannableString.setSpan(localeSpan, 0, content.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
          text = spannableString
        }

        listView.contentDescription = text
      }

      // TYPE_VIEW_SELECTED makes accessibility services read the new content description.
      pickerListView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }
  }

  /**
   * Sets the list of items to be displayed in the picker
   *
   * @param context Context
   * @param items List of strings to be displayed
   * @param which Index of the selected item
   * @param position Index of the scroll position
   */
  private fun setItems(context: Context, items: List<String>, which: Int, position: Int) {
    pickerListView?.setItems(context, items.toMutableList(), which, position)

    // After populate list, need to set colors again because of list scroll.
    setTextColorsListView()
  }

  /**
   * Sets the list of items to be displayed in the picker
   *
   * @param context Context
   * @param items List of strings to be displayed
   * @param position Index of the scroll position
   */
  private fun setItems(context: Context, items: List<String>?, position: Int) {
    // Null items leave the current list untouched.
    if (items == null) return
    setItems(context, items, 0, position)
  }

  /**
   * Sets the list of items to be displayed in the picker
   *
   * @param context Context
   * @param items List of strings to be displayed
   */
  private fun setItems(context: Context, items: List<String>) {
    // Starts at the middle item; for example, 5 items give position 2, and an empty list gives 0.
    setItems(context, items, 0, items.size / 2)
  }

  private fun setTextColorsListView() {
    setColorTextCenter(colorTextCenterListView)
    setColorTextNoCenter(colorTextNoCenterListView)
  }

  /**
   * Displays the picker panel and scrolls to the current position
   */
  private fun showPanelPicker() {
    hiddenPanelView?.visibility = VISIBLE
    setBackgroundPanel()

    // Correctly scroll item to center.
    pickerListView?.pickerUIAdapter?.handleSelectEvent(position + EMPTY_ROWS_COUNT)

    pickerListView?.setSelection(position)
  }

  /**
   * Releases the reference to the next view
   */
  fun clearResources() {
    nextView = null
  }

  /**
   * Used for Accessibility and fired to initialize & populate an [AccessibilityNodeInfo] instance
   * for this view
   */
  override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(info)

    val currentContent = getFocusedPickerViewContent()
    // This is true when the content is unchanged since setSettings stored it.
    val isUniqueContent = currentContent == previousPickerViewContent

    // True when the next view has the accessibility focus
    val isNextViewFocused = nextView?.isAccessibilityFocused ?: false

    // The content is announced at most once per selection. It needs the next view to hold
    // accessibility focus and the content to have changed; item clicks reset announcedContent.
    if (isNextViewFocused && !isUniqueContent && !announcedContent) {
      // Announce the content of this view
      contentDescription = currentContent

      // We need to set this flag so this block is not executed again
      announcedContent = true
    }
  }

  /**
   * Restores the picker settings and position saved in [onSaveInstanceState]
   *
   * @param parcel The saved state
   */
  override fun onRestoreInstanceState(parcel: Parcelable) {
    var state: Parcelable? = parcel
    // If the nested state cannot be read, the whole bundle is handed to super instead.
    if (state is Bundle) {
      val bundle = state
      try {
        state = bundle.getParcelable("instanceState")
      } catch (e: Exception) {
        super.onRestoreInstanceState(state)
        return
      }
      try {
        val pickerSettings: PickerSettings? = bundle.getParcelable("stateSettings")
        if (pickerSettings != null) {
          val statePosition = bundle.getInt("statePosition", 0)
          // The saved position is an item index without blank rows, so the offset is added only
          // for the list.
          pickerSettings.position = statePosition
          pickerListView?.setLastPositionBeforeConfigChanged(statePosition + EMPTY_ROWS_COUNT)
          // A null next view is passed, so the reference to the next view is not kept after a
          // restore.
          setSettings(pickerSettings, null)
        }
        // This listener only removes itself on the first layout and changes nothing else.
        if (bundle.getBoolean("stateIsPanelShown")) {
          viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
          })
        }
      } catch (e: Exception) {
      }
    }
    // Exceptions while applying the settings are swallowed; super still receives the nested state.
    super.onRestoreInstanceState(state)
  }

  /**
   * Saves the view state together with the picker settings, panel visibility and the
   * position of the centered item
   *
   * @return a Bundle containing the saved data
   */
  override fun onSaveInstanceState(): Parcelable {
    val bundle = Bundle()
    // These keys must match the ones read in onRestoreInstanceState.
    bundle.putParcelable("instanceState", super.onSaveInstanceState())
    bundle.putParcelable("stateSettings", pickerUISettings)
    bundle.putBoolean("stateIsPanelShown", isPanelShown)
    bundle.putInt("statePosition", pickerListView?.itemInListCenter ?: 0)
    return bundle
  }

  /**
   * Sets the text color of the centered item
   *
   * @param colorTextCenterListView
   */
  fun setColorTextCenter(colorTextCenterListView: Int) {
    pickerListView?.let {
      // The color is stored already resolved, so setTextColorsListView re-applies it through the
      // raw-value fallback.
      val color = try {
        ContextCompat.getColor(context, colorTextCenterListView)
      } catch (e: Resources.NotFoundException) {
        colorTextCenterListView
      }
      this.colorTextCenterListView = color
      pickerListView?.pickerUIAdapter?.setColorTextCenter(color)
    }
  }

  /**
   * Sets the text color of the items that are not centered
   *
   * @param colorTextNoCenterListView
   */
  fun setColorTextNoCenter(colorTextNoCenterListView: Int) {
    pickerListView?.let {
      val color = try {
        ContextCompat.getColor(context, colorTextNoCenterListView)
      } catch (e: Resources.NotFoundException) {
        colorTextNoCenterListView
      }
      this.colorTextNoCenterListView = color
      pickerListView?.pickerUIAdapter?.setColorTextNoCenter(color)
    }
  }

  /**
   * Sets whether the scrolling should be nested
   *
   * @param nestedScrollable A boolean flag
   */
  fun setNestedScrollable(nestedScrollable: Boolean) {
    pickerListView?.isNestedScrollingEnabled = nestedScrollable
  }

  /**
   * Set the callback interface for the scrolling result content
   *
   * @param listener PickerItemClickListener
   */
  fun setOnClickItemPickerListener(listener: PickerItemClickListener) {
    pickerListener = listener
    pickerListView?.setOnClickItemPickerUIListener(object : PickerListView.PickerUIItemClickListener {
      override fun onCenterItemChanged(position: Int) {
        // The listener is read at call time, so replacing pickerListener takes effect without
        // re-registering.
        pickerListener?.let {
          pickerListener?.onCenterItemChanged(position)
        } ?: run { k.a("You must assign a valid PickerUI.PickerUIItemClickListener first!") }
      }

      override fun onItemClickItemPickerUI(which: Int, position: Int, valueResult: String?) {
        pickerListener?.let {
          // The position is updated before the content is built so that the description matches
          // the new item. The value is forwarded only when it is non-null.
          this@Picker.position = position
          announcedContent = false
          setFocusedPickerItemContent()
          it.also { listener ->
            valueResult?.let { value ->
              listener.onItemClickPicker(which, position, value)
            }
          }
        }
        ?: run {
          k.a("You must assign a valid PickerUI.PickerUIItemClickListener first!")
        }
      }
    })
  }

  /**
   * Set color for separator top and bottom
   */
  fun setSeparatorColor(color: Int) {
    val validColor = try {
      ContextCompat.getColor(context, color)
    } catch (e: Resources.NotFoundException) {
      color
    }

    separatorColor = validColor
    topSeparator?.setBackgroundColor(validColor)
    bottomSeparator?.setBackgroundColor(validColor)
  }

  /**
   * Applies the given settings to this picker and shows its panel
   *
   * @param pickerUISettings A Time Picker Settings
   * @param nextView The next view after this time picker. The content description for focusing
   * accessibility after the next time picker event
   */
  fun setSettings(pickerUISettings: PickerSettings, nextView: View?) {
    this.pickerUISettings = pickerUISettings
    // Colors are stored before setItems because setItems re-applies the stored colors after
    // repopulating the list.
    setColorTextCenter(pickerUISettings.colorTextCenter)
    setColorTextNoCenter(pickerUISettings.colorTextNoCenter)
    setItems(context, pickerUISettings.items, pickerUISettings.position)
    setBackgroundColorPanel(pickerUISettings.backgroundColor)
    // Position must be set before showPanelPicker, which scrolls to it, and before the content
    // description is built.
    position = pickerUISettings.position
    showPanelPicker()
    setSeparatorColor(pickerUISettings.separatorColor)
    this.nextView = nextView
    // This baseline lets onInitializeAccessibilityNodeInfo announce only content that changed
    // after these settings.
    previousPickerViewContent = getFocusedPickerViewContent()
    contentDescription = previousPickerViewContent
  }

  /**
   * Sets the typeface of value picker
   *
   * @param font the font to be used for the item
   */
  fun setTypeFace(font: Typeface?) {
    pickerListView?.run { pickerUIAdapter?.setTypeFace(font) }
  }

  /**
   * Listener for when the user selects a value in the [PickerListView].
   */
  interface PickerItemClickListener {
    /**
     * Tells the listener that an item in the list has been selected from the Time Picker
     *
     * @param which Id of the selected item
     * @param position Index of the selected item
     * @param valueResult Value of the selected item
     */
    fun onItemClickPicker(which: Int, position: Int, valueResult: String)

    /**
     * Signals to the listener that a new item has been
     * set in the middle of the view
     *
     * @param position A numeric value indicating the position
     */
    fun onCenterItemChanged(position: Int)

    /**
     * This receives an item's text and returns a language tag, or null or empty for none.
     */
    fun getLanguageCode(languageName: String?): String?
  }
}
