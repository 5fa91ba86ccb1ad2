package com.dalravia.base.core.baseview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.resources2.AppResources.Styleables
import app.verification.input.BackspaceKeyListener
import app.verification.input.BulletPasswordTransformation
import app.verification.input.CodeTextWatcher
import app.verification.input.LongClickClearListener
import app.verification.input.ShowKeyboardRunnable
import app.verification.input.StepTypeEvaluator

/**
 * Verification code input: a row of vciv_et_number boxes, one character each, over an invisible
 * EditText that takes the typing (its listeners are in app.verification.input). The box after the
 * last entered character shows a blinking cursor; a password input type shows bullets.
 */
class VerificationCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The characters entered so far, one per box. */
    @JvmField
    val inputCodes = ArrayList<String>()

    @JvmField
    val inputEditText = EditText(context)

    private val number: Int
    private val boxes = ArrayList<TextView>()
    private val cursors = ArrayList<View>()
    private val animators = ArrayList<ObjectAnimator>()

    init {
        val a = context.obtainStyledAttributes(attrs, Styleables.VerificationCodeInputView)
        number = a.getInt(Styleables.VerificationCodeInputView_vciv_et_number, 4)
        val width = a.getDimensionPixelSize(Styleables.VerificationCodeInputView_vciv_et_width, dp(40))
        val height = a.getDimensionPixelSize(Styleables.VerificationCodeInputView_vciv_et_height, dp(40))
        val spacing = a.getDimensionPixelSize(Styleables.VerificationCodeInputView_vciv_et_spacing, dp(8))
        val textColor = a.getColor(Styleables.VerificationCodeInputView_vciv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(Styleables.VerificationCodeInputView_vciv_et_text_size, dp(20).toFloat())
        val background = a.getResourceId(Styleables.VerificationCodeInputView_vciv_et_background, 0)
        val cursorColor = a.getColor(Styleables.VerificationCodeInputView_vciv_et_cursor_color, textColor)
        val cursorWidth = a.getDimensionPixelSize(Styleables.VerificationCodeInputView_vciv_et_cursor_width, dp(2))
        val cursorHeight = a.getDimensionPixelSize(Styleables.VerificationCodeInputView_vciv_et_cursor_height, height / 2)
        // the input type is an android.text.InputType value, numbers by default
        val inputType = a.getInt(Styleables.VerificationCodeInputView_vciv_et_inputType, InputType.TYPE_CLASS_NUMBER)
        a.recycle()

        val password = (inputType and InputType.TYPE_MASK_VARIATION) in
            listOf(InputType.TYPE_NUMBER_VARIATION_PASSWORD, InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        for (i in 0 until number) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                if (background != 0) setBackgroundResource(background)
                if (password) transformationMethod = BulletPasswordTransformation()
            }
            val cursor = View(context).apply { setBackgroundColor(cursorColor) }
            val cell = FrameLayout(context)
            cell.addView(box, LayoutParams(width, height))
            cell.addView(cursor, LayoutParams(cursorWidth, cursorHeight, Gravity.CENTER))
            row.addView(cell, LinearLayout.LayoutParams(width, height).apply { if (i > 0) marginStart = spacing })
            boxes.add(box)
            cursors.add(cursor)
            // the cursor is on for the first half of each second and off for the second
            animators.add(ObjectAnimator.ofObject(cursor, "alpha", StepTypeEvaluator(), 1f, 0f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                start()
            })
        }
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        inputEditText.inputType = inputType
        inputEditText.setBackgroundColor(Color.TRANSPARENT)
        inputEditText.setTextColor(Color.TRANSPARENT)
        inputEditText.isCursorVisible = false
        inputEditText.addTextChangedListener(CodeTextWatcher(this))
        inputEditText.setOnKeyListener(BackspaceKeyListener(this))
        inputEditText.setOnLongClickListener(LongClickClearListener(this))
        addView(inputEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        updateCodeViews()
        // the keyboard opens once the view is laid out
        post(ShowKeyboardRunnable(this, inputEditText))
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        for (animator in animators) if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        for (animator in animators) animator.cancel()
        super.onDetachedFromWindow()
    }

    /** Shows the entered characters in their boxes and the cursor in the first empty box. */
    fun updateCodeViews() {
        for (i in boxes.indices) {
            boxes[i].text = inputCodes.getOrNull(i) ?: ""
            cursors[i].visibility = if (i == inputCodes.size) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        /** Adds typed (or pasted) characters to the code until every box is filled. */
        @JvmStatic
        fun appendCode(view: VerificationCodeInputView, text: String) {
            for (c in text) {
                if (view.inputCodes.size < view.number) view.inputCodes.add(c.toString())
            }
            view.updateCodeViews()
        }

        /** A long press clears the code (LongClickClearListener). */
        @JvmStatic
        fun handleLongClick(view: VerificationCodeInputView) = reset(view)

        /** Empties every box. */
        @JvmStatic
        fun reset(view: VerificationCodeInputView) {
            view.inputCodes.clear()
            view.updateCodeViews()
        }
    }
}
