/*
 * Builds a search bar as a card that stacks an editable field, a read-only text view showing the
 * same text, a search icon at the start and a clear button at the end. setShowKeyboard switches
 * between an editing state, with the field focused and the keyboard open, and a display state,
 * with the keyboard closed and the cleaned query shown. setText and setEditText change the text
 * while the shared text watcher is detached, then attach it again. Text input passes through the
 * shared input filter, and detaching from the window drops pending work and callbacks.
 */
package com.ixbevia.video.wallpapers.ui.custom

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView

import com.ixbevia.video.wallpapers.R

import app.player.SearchEditorActionListener
import app.player.SearchInputFilter
import app.player.SearchTextRunnable
import app.player.SearchTextWatcher

import androidx.lifecycle.MutableLiveData
import android.view.View
import app.util.ViewUtils

class SearchView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {
    /**
     * Left inset for both text views, kept so the text clears the search icon; it drops to 16dp
     * while editing.
     */
    private val paddingStart = 43f.dpToPx()
    val textColor = Color.parseColor("#80111111")
    /**
     * The editor and the read-only text view are siblings filling the card, so the visibility
     * calls decide which one is seen.
     */
    lateinit var editText: EditText
    lateinit var textView: TextView
    private lateinit var button: ImageView
    lateinit var clearButton: ImageButton
    @JvmField
    var currentHashTags: String? = null
    var onSearch: ((String) -> Unit)? = null
    var onClickEvent: (() -> Unit)? = null
    @JvmField var savedText: String? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    // Characters stripped from the search query
    @JvmField val specialCharPattern = "[+^\\\\\"*&%$#@!~=;:<>/?.()]".toRegex()

    var textChanged: MutableLiveData<String>? = null

    @JvmField
    var minNumberOfSearchable = 1

    @JvmField var lastText: String? = ""

    @JvmField val pendingRunnable: Runnable = SearchTextRunnable(this)

    private val textWatcher = SearchTextWatcher(this)

    private val inputFilter: InputFilter = SearchInputFilter(this)

    init {

        editText =
            EditText(ContextThemeWrapper(context, R.style.EditTextSearchViewStyle), null, 0).apply {
                hint = context.getString(R.string.search_hint)
            }
        editText.setPadding(paddingStart, 0, 40f.dpToPx(), 0)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(editText, layoutParams)
        textView =
            TextView(ContextThemeWrapper(context, R.style.TextViewSearchViewStyle), null, 0).apply {
                hint = context.getString(R.string.search_hint)
            }
        textView.setPadding(paddingStart, 0, 40f.dpToPx(), 0)
        addView(textView, layoutParams)

        button = ImageView(context)
        val outValue = TypedValue()
        val attribute = android.R.attr.selectableItemBackground
        // The resolved background id is only applied to the clear button, giving it the theme's
        // touch feedback.
        context.theme.resolveAttribute(attribute, outValue, true);

        button.scaleType = ImageView.ScaleType.FIT_CENTER
        button.setPadding(12f.dpToPx(), 4f.dpToPx(), 0, 4f.dpToPx())
        button.setImageResource(R.drawable.ic_search_on_search_bar)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.START

        addView(button, params)

        clearButton = ImageButton(context)
        clearButton.setImageResource(R.drawable.ic_cancel)
        clearButton.setBackgroundResource(outValue.resourceId)
        val clearParams = FrameLayout.LayoutParams(36f.dpToPx(), ViewGroup.LayoutParams.MATCH_PARENT)
        clearParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        val padding = 8f.dpToPx()
        addView(clearButton, clearParams)
        // The local setVisible hides when passed true, so the clear button starts gone.
        clearButton.setVisible(true)

        cardElevation = 0F
        setCardBackgroundColor(Color.parseColor("#b3ffffff"))
        addTextWatcher(textWatcher)

        // Tapping anywhere on the card enters the editing state before the outside click callback
        // runs.
        setOnClickListener { setShowKeyboard(true); onClickEvent?.invoke() }
        editText.setOnEditorActionListener(SearchEditorActionListener(this))

        editText.apply {
            editText.setVisible(true)
            // Assigning filters replaces any filters set by the style, leaving only the shared
            // input filter.
            filters = arrayOf(inputFilter)
        }


        clearButton.setOnClickListener {
            editText.setText("")
        }
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView)
            // A missing text attribute falls back to an empty string, which leaves the clear
            // button gone.
            this.setText(typedArray.getString(R.styleable.SearchView_text) ?: "")
            typedArray.recycle()
        }

    }

    /**
     * Unlike setText, this keeps currentHashTags and savedText unchanged and leaves the clear
     * button as it is.
     */
    private fun setEditText(text: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(text)
        textView.text = text
        addTextWatcher(textWatcher)
    }

    fun setShowKeyboard(isShow: Boolean) {
        if (isShow) {
            editText.isEnabled = true
            // Passing false shows the editor; the text view is shown only while the text is empty.
            editText.setVisible(false)
            val text = editText.text?.toString() ?: ""
            textView.setVisible(text.isNotEmpty())
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            getInputMethod().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            editText.setSelection(text.length)
        } else {
            textView.setVisible(false)
            // In the display state the text view shows the cleaned query from getText, not the raw
            // input.
            textView.text = getText()
            editText.isEnabled = false
            editText.setVisible(true)
            clearButton.setVisible(true)
            // A saved value from setText overwrites whatever was typed, so leaving the editing
            // state restores it.
            if (!savedText.isNullOrEmpty()) {
                setEditText(savedText)
            }
            getInputMethod().hideSoftInputFromWindow(editText.windowToken, 0);
            editText.clearFocus();
        }
        // The search icon becomes invisible while editing but keeps its space in the layout.
        button.setVisibleOrGone(isShow)
        val paddingEnd = editText.paddingRight
        // The right padding is read back from the editor so both views keep the same end inset.
        val paddingLeft = if (isShow) 16f.dpToPx() else paddingStart
        editText.setPadding(paddingLeft, 0, paddingEnd, 0)
        textView.setPadding(paddingLeft, 0, paddingEnd, 0)

    }


    /**
     * Sets the text without firing the watcher, records it as savedText, clears currentHashTags,
     * and hides the clear button when the value is null or empty.
     */
    fun setText(value: String?) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(value)
        textView.text = value
        textView.setTextColor(Color.parseColor("#111111"))
        addTextWatcher(textWatcher)
        currentHashTags = null
        savedText = value
        clearButton.setVisible(value.isNullOrEmpty())
    }

    private fun getInputMethod(): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun addTextWatcher(watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * Trims first, then removes special characters. For example, "  #cats! " becomes "cats"; null
     * text gives null.
     */
    fun getText(): String? =
        editText.text?.toString()?.trim()?.replace(specialCharPattern, "")

    override fun onDetachedFromWindow() {
        // Cancels the pending runnable so it cannot run after the view leaves the window; the
        // callbacks are then released.
        mainHandler.removeCallbacks(pendingRunnable)
        textChanged = null
        onSearch = null
        super.onDetachedFromWindow()
    }

    /** The setter the Java callers use; currentHashTags is read as a field too. */
    fun setCurrentHashTags(value: String?) {
        currentHashTags = value
    }

    private fun Float.dpToPx() = ViewUtils.dpToPx(this)

    /** Hides the view (gone) when hide is true. */
    private fun View.setVisible(hide: Boolean) = ViewUtils.setGone(this, hide)

    /** Hides the view but keeps its place when hide is true. */
    private fun View.setVisibleOrGone(hide: Boolean) = ViewUtils.setInvisible(this, hide)

    companion object {
        /** setEditText for the click listeners outside this class. */
        @JvmStatic
        fun applyEditText(view: SearchView, text: String?) = view.setEditText(text)
    }
}
