/*
 * A stepper widget with a minus frame, a number field and a plus frame, all inflated from a
 * layout. Taps on the frames move the number by one, and Done on the keyboard turns an empty or
 * zero entry into 1. The view is its own text watcher, so every text change goes through
 * onTextChanged. That method caps the value at the max, posts updates that swap each icon between
 * its enabled and disabled drawable, and calls onAmountChange. A max of 0 or less means there is
 * no upper limit.
 */
package com.welmenia.media.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.welmenia.media.basiclib.R
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onEditorAction
import com.welmenia.media.extensions.getLayoutInflater

import io.github.inflationx.calligraphy3.HasTypeface

/**
 * 步进器
 */
class AmountView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr), TextWatcher, HasTypeface {

    private var mInputEnable = true

    // Overwritten in init by the amount_default_value attribute, which falls back to 1, so 0 is
    // never seen after construction.
    private var mDefaultValue = 0

    private var mIconMargin = 0

    private var mDrawableStart = 0

    private var mDrawableEnd = 0

    // Values of 0 or less turn off the cap in the plus tap handler, in onTextChanged and in the
    // initial plus icon choice.
    private var mMaxValue = 0

    private var mInputBackground = 0

    private var mDrawableStartDisable = 0

    private var mDrawableEndDisable = 0

    private var mAmountEditText: AppCompatEditText? = null

    private var mStartImageView: AppCompatImageView? = null

    private var mEndImageView: AppCompatImageView? = null

    private var mStartRoot: FrameLayout? = null

    private var mEndRoot: FrameLayout? = null


    // Runs on every text change, including the ones made by the steppers and the posted clamp, but
    // not for the initial text set in init.
    var onAmountChange: (() -> Unit)? = null

    // Empty or missing text reads as 0; for example "" gives 0 and "7" gives 7.
    fun getCurrentAmount(): Int {
        mAmountEditText?.text?.toString()?.takeIf { it.isNotEmpty() }?.toInt()?.let { return it }
        return 0
    }

    // The new cap is only used by later taps and text changes; the current text and icons are not
    // checked again here.
    fun setMaxValue(maxValue: Int) {
        this.mMaxValue = maxValue
        postInvalidate()
    }

    // setText goes through onTextChanged, which refreshes both icons and fires onAmountChange.
    fun setDefaultValue(defaultValue: Int) {
        this.mDefaultValue = defaultValue
        mAmountEditText?.setText(mDefaultValue.toString())
    }

    fun clearAmountFocus() {
        mAmountEditText?.clearFocus()
    }


    private fun getMaxValue(): Int {
        return mMaxValue
    }

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AmountView, defStyleAttr, 0)
        mDefaultValue = typedArray.getInt(R.styleable.AmountView_amount_default_value, 1)
        mIconMargin =
            typedArray.getDimensionPixelSize(R.styleable.AmountView_amount_icon_margin, 0)
        mDrawableStart = typedArray.getResourceId(R.styleable.AmountView_amount_drawable_start, 0)
        mDrawableEnd = typedArray.getResourceId(R.styleable.AmountView_amount_drawable_end, 0)
        mInputEnable = typedArray.getBoolean(R.styleable.AmountView_amount_input_enable, true)
        mMaxValue = typedArray.getInt(R.styleable.AmountView_amount_max_value, 0)
        mInputBackground =
            typedArray.getResourceId(R.styleable.AmountView_amount_input_bkg, 0)
        mDrawableStartDisable =
            typedArray.getResourceId(R.styleable.AmountView_amount_drawable_start_disable, 0)
        mDrawableEndDisable =
            typedArray.getResourceId(R.styleable.AmountView_amount_drawable_end_disable, 0)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Attaches the children to this layout; the findViewById lookups below depend on that.
        context.getLayoutInflater().inflate(R.layout.custom_amount_view, this, true)

        mAmountEditText = findViewById<View>(R.id.amount) as? AppCompatEditText
        mStartImageView = findViewById<View>(R.id.remove) as? AppCompatImageView
        mEndImageView = findViewById<View>(R.id.add) as? AppCompatImageView
        mStartRoot = findViewById<View>(R.id.remove_root) as? FrameLayout
        mEndRoot = findViewById<View>(R.id.add_root) as? FrameLayout
        // Set before the watcher is added at the end of init, so it does not trigger
        // onAmountChange; the two setImageResource calls below pick the starting icons instead.
        mAmountEditText?.setText(mDefaultValue.toString())
        mAmountEditText?.apply {
            layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = mIconMargin
                marginEnd = mIconMargin
            }
        }
        mAmountEditText?.setBackgroundResource(mInputBackground)
        // On Done an entry of 0 or empty becomes "1", so clearing the field and pressing Done
        // leaves 1. The write is posted so it runs after the current editor action is handled.
        mAmountEditText?.onEditorAction { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                post { mAmountEditText?.setText(if (getCurrentAmount() == 0) "1" else getCurrentAmount().toString()) }
                clearAmountFocus()
            }
        }
        // Minus starts enabled only above 1; with the attribute default of 1 it starts disabled.
        mStartImageView?.setImageResource(if (mDefaultValue > 1) mDrawableStart else mDrawableStartDisable)
        // Plus starts disabled only when a cap exists and is already reached; for example max 5
        // and default 5 gives the disabled drawable.
        mEndImageView?.setImageResource(if (mMaxValue > 0) (if (mDefaultValue >= mMaxValue) mDrawableEndDisable else mDrawableEnd) else mDrawableEnd)

        typedArray.recycle()

        // Minus never goes below 1: at 1 a tap does nothing.
        mStartRoot?.onClick {
            if (getCurrentAmount() > 1) {
                mAmountEditText?.setText((getCurrentAmount() - 1).toString())
            }
        }

        // With a cap the value stops at max; without one it keeps growing.
        mEndRoot?.onClick {
            if (getMaxValue() > 0) {
                if (getCurrentAmount() < getMaxValue()) {
                    mAmountEditText?.setText((getCurrentAmount() + 1).toString())
                }
            } else {
                mAmountEditText?.setText((getCurrentAmount() + 1).toString())
            }
        }

        mAmountEditText?.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty field counts as 0, which picks the disabled minus icon.
        val value = if (s.isNullOrEmpty()) 0 else s.toString().toInt()
        if (getMaxValue() > 0) {
            if (value > getMaxValue()) {
                // Example with max 10 and a typed 12: the posted block writes "10" and puts the
                // caret at index 2. That write re-enters this method with 10 and takes the equal
                // branch. The minus icon here uses the old value 12.
                post {
                    mAmountEditText?.setText(getMaxValue().toString())
                    mAmountEditText?.setSelection(getMaxValue().toString().length)
                    mEndImageView?.setImageResource(mDrawableEndDisable)
                    mStartImageView?.setImageResource(if (value > 1) mDrawableStart else mDrawableStartDisable)
                }
            } else if (value == getMaxValue()) {
                post {
                    mEndImageView?.setImageResource(mDrawableEndDisable)
                    mStartImageView?.setImageResource(if (value > 1) mDrawableStart else mDrawableStartDisable)
                }
            } else {
                post {
                    mEndImageView?.setImageResource(mDrawableEnd)
                    mStartImageView?.setImageResource(if (value > 1) mDrawableStart else mDrawableStartDisable)
                }
            }
        } else {
            // With no cap, plus is always shown enabled.
            post {
                mEndImageView?.setImageResource(mDrawableEnd)
                mStartImageView?.setImageResource(if (value > 1) mDrawableStart else mDrawableStartDisable)
            }
        }
        // Runs at once, before the posted icon and clamp blocks, so a listener that reads
        // getCurrentAmount can still see an over-max value such as 12.
        onAmountChange?.invoke()
    }

    override fun afterTextChanged(s: Editable?) {

    }

    // Applies the injected font to the number field only.
    override fun setTypeface(typeface: Typeface?) {
        mAmountEditText?.setTypeface(typeface)
        invalidate()
    }
}
