/*
 * Wraps a Material TextInputLayout, inflated from a layout resource, into one composite input
 * field with a hint, optional icons, a suffix label and a warning line. In init it inflates and
 * binds the layout, reads the hint and start icon from XML attributes, then registers itself as
 * the inner EditText's TextWatcher and installs InputSanitizerFilter. Callers read or write the
 * value through text and receive each edit through afterTextChangeBlock. The setters after init
 * change the same textLayout in place. setEditMaxLength replaces the whole filter array, so it
 * builds a new sanitizer to keep input cleaning in force.
 */
package com.dalravia.lib.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout

import app.dialog.InputDialogBinding
import app.res.ImageLoader.ColorResources
import app.res.ImageLoader.IdResources
import app.res.ImageLoader.LayoutResources
import app.res.StyleableIds

import com.dalravia.lib.common.utils.exts.getColorEx
import com.dalravia.lib.common.utils.exts.toPx
import com.dalravia.lib.common.utils.exts.show

/**
 * 编辑 辅助输入组件
 */
class FbLangTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),TextWatcher {
    private val binding: InputDialogBinding
    /**
     * Called from afterTextChanged with the full current text, or "" when the Editable is null;
     * setText also triggers it, since the watcher sits on the EditText.
     */
    var afterTextChangeBlock:((String)->Unit)? = null
    private var suffix:TextView? = null
    /**
     * Stays -1 until setEditMaxLength stores a limit; the enforced limit is the LengthFilter
     * installed there, not this field.
     */
    var maxLength:Int = -1

    init {
        // Inflating with this as root attaches the layout's views directly to this view, which is
        // what lets InputDialogBinding.bind(this) find textLayout and warnInfo.
        LayoutInflater.from(context).inflate(LayoutResources.layout_fbls_lang_textview, this)
        binding = InputDialogBinding.bind(this)
        traverse(binding.textLayout)
        // 字段
        attrs?.let {
            // The TypedArray is recycled only after both the hint and the start icon have been
            // read from it.
            val cusAttr = context.obtainStyledAttributes(
                it,
                StyleableIds.FbLangTextView
            )
            cusAttr?.apply {
                val hintText = getString(StyleableIds.FbLangTextView_hintTextValue)
                binding.textLayout.hint = hintText
                val str = getDrawable(StyleableIds.FbLangTextView_startIcon)
                str?.let {
                    binding.textLayout.startIconDrawable = it
                    // The 10-unit vertical padding, converted by toPx, is added only when a start
                    // icon is given; setStartIconDrawable applies the same padding.
                    binding.textLayout.setPadding(0,10.toPx,0,10.toPx)
                }
                recycle()
            }
        }
        binding.textLayout.editText?.run {
            addTextChangedListener(this@FbLangTextView)
            // Assigning filters replaces any filters the EditText already had from its layout, so
            // the sanitizer is the only filter until setEditMaxLength runs.
            filters = arrayOf<InputFilter>(InputSanitizerFilter(this@run))
        }
    }

    var text: String
        get() {
            // Returns "" when textLayout has no EditText; the setter does nothing in that case.
            return binding.textLayout.editText?.text?.toString() ?: ""
        }

        set(value) {
            binding.textLayout.editText?.setText(value)
        }

    fun traverse(viewGroup: ViewGroup){
        val childNum = viewGroup.childCount
        for(index in 0 until childNum){
            val child = viewGroup.getChildAt(index)
            child?.let{
                if(it is ViewGroup){
                    traverse(it)
                }
            }
        }
    }

    // Drops input containing CJK ideographs and strips whitespace / line breaks
    class InputSanitizerFilter(input: EditText) : InputFilter {
        /**
         * If any character of the inserted chunk is in the 0x4E00..0x9FA5 range, the whole chunk
         * is rejected by returning "", so pasting "ab中" inserts nothing at all.
         */
        override  fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
            val chunk = source.subSequence(start, end)
            var result = chunk.toString()
            if(result.toCharArray().any { it.code in 0x4E00..0x9FA5 }){
                return ""
            }else{
                // Every matching branch runs in turn, so all kinds of breaks are stripped per chunk:
                // "a b\n" becomes "ab".
                if (result.contains(" ")) {
                    result = result.replace(" ", "")
                }

                if (result.contains("\r\n")) {
                    result = result.replace("\r\n", "")
                }

                if (result.contains("\n")) {
                    result = result.replace("\n", "")
                }

                if (result.contains("\r")) {
                    result =  result.replace("\r", "")
                }

                // U+0085, U+2028 and U+2029 are the Unicode next-line, line-separator and
                // paragraph-separator characters.
                if (result.contains("\u0085")) {
                    result = result.replace("\u0085", "")
                }

                if (result.contains("\u2028")) {
                    result = result.replace("\u2028", "")
                }

                if (result.contains("\u2029")) {
                    result = result.replace("\u2029", "")
                }
            }
            // When nothing was removed, the original chunk is returned so its spans survive; a
            // plain String is returned only when characters were stripped.
            return if (result == chunk.toString()) chunk else result
        }
    }

    /**
     * 设置输入的最大长度
     */
    fun setEditMaxLength(maxLen:Int){
        this.maxLength = maxLen
        // Does nothing when textLayout has no EditText.
        binding.textLayout.editText?.let {
            // This array keeps the sanitizer set in init and adds the length limit after it.
            it.filters = arrayOf<InputFilter>(InputSanitizerFilter(it), InputFilter.LengthFilter(maxLen))
        }
    }

    /**
     * 密码可以切换
     */
    fun setPasswordToggle(showIcon:Boolean,showRes:Int){
        // Passing false changes nothing; it does not undo an earlier password input type or end
        // icon.
        if(showIcon){
            binding.textLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.textLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            binding.textLayout.setEndIconDrawable(showRes)
            // The colour resource is resolved once and used as a single-colour tint for every
            // state of the end icon.
            binding.textLayout.setEndIconTintList(ColorStateList.valueOf(resources.getColor(ColorResources.color_d9d9d9)))
        }
    }

    fun setStartIconDrawable(id:Int){
        binding.textLayout.setStartIconDrawable(id)
        binding.textLayout.setPadding(0,10.toPx,0,10.toPx)
    }

    /**
     * 设置后缀的提示字
     */
    fun setSuffixText(suffixContent: String){
        // Searches the whole view tree for an existing suffix first, so repeated calls reuse one
        // TextView instead of adding another.
        suffix = findViewById<TextView>(IdResources.lang_text_suffix)
        if(suffix == null) {
            val childNum = binding.textLayout.childCount
            if (childNum >= 0){
                for( i in 0 .. childNum){
                    // Only the first FrameLayout child of textLayout is used; the suffix TextView
                    // is added there, right-aligned, and the loop stops after that child.
                    if(binding.textLayout.getChildAt(i) is FrameLayout){
                        val childView = binding.textLayout.getChildAt(i) as? FrameLayout
                        childView?.let {
                            val lpText = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.RIGHT
                            )
                            val textViewId = IdResources.lang_text_suffix
                            suffix = it.findViewById(textViewId)
                            if(suffix == null){
                                val suffixText = AppCompatTextView(it.context)
                                with(suffixText){
                                    layoutParams  = lpText
                                    id = textViewId
                                    // The size of 14 is converted by toPx and passed as a raw
                                    // pixel size.
                                    setTextSize(TypedValue.COMPLEX_UNIT_PX,14.toPx.toFloat())
                                    setTextColor(it.context.getColorEx(ColorResources.cr_278BE5))
                                }

                                suffix = suffixText
                                suffixText.setPadding(0,0,20.toPx,0)
                                it.addView(suffixText)
                            }
                        }
                        break
                    }else{
                        if(i == childNum){
                            break
                        }
                    }

                }

            }
        }

        // If no FrameLayout was found, suffix stays null and the given text is not shown.
        suffix?.let {
            it.text = suffixContent
        }
    }

    fun showWarn(warnInfo:String?){
        binding.warnInfo.setText(warnInfo ?: "")
        // A null or empty message clears the text and hides the warning line.
        binding.warnInfo.show(!warnInfo.isNullOrEmpty(), true)
    }


    override fun afterTextChanged(s: Editable?) {
        // kotlin 空值的处理
        this.afterTextChangeBlock?.invoke(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * 是否开启提示
     */
    fun setHintEnabled(enable:Boolean){
         binding.textLayout.isHintEnabled = enable
    }
    /**
     * 输入框的提示
     */
    fun setInputHint(hint:String){
        binding.textLayout.hint = hint
    }

    fun setInputType(type:Int){
        binding.textLayout.editText?.inputType = type
    }
}
