/*
 * Feeds a RecyclerView single-character text cells built from CharSource code points, placed
 * between a left-aligned heading row at position 0 and an empty last row. Each character cell's
 * CharClickListener hands its string to onTextClick, the lambda the caller passes in.
 */
package obnorix.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dalravia.lib.common.utils.exts.toPx

class CharAdapter(listener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * getItemViewType returns these codes, and both onCreateViewHolder and onBindViewHolder
         * switch on them, so all three must agree.
         */
        private const val TYPE_TITLE = 0
        private const val TYPE_LEFT_TEXT = 1
        private const val TYPE_ITEM = 2
    }

    val onTextClick: (String) -> Unit = listener

    // One header row, the character rows and one blank row at the end
    override fun getItemCount(): Int = 69

    /**
     * Position 0 maps to the heading type and the last position, 68, to the empty row, so
     * positions 1 to 67 are character cells.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_LEFT_TEXT
            itemCount - 1 -> TYPE_TITLE
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_LEFT_TEXT -> holder.itemView.let {
                if(it is AppCompatTextView) {
                    it.setText(CharSource.titleRes)
                }
            }
            TYPE_TITLE -> holder.itemView.let {
                if(it is AppCompatTextView) {
                    it.text = ""
                }
            }
            TYPE_ITEM -> holder.itemView.let {
                if(it is AppCompatTextView) {
                    // The index is shifted by one for the heading, so position 1 reads index 0 and
                    // position 67 reads index 66. CharSource.chars therefore needs at least 67
                    // entries.
                    val c = CharSource.chars[position - 1]
                    // toChars turns one code point into one or two UTF-16 chars, so a character
                    // outside the basic plane becomes a surrogate pair.
                    val str = String(Character.toChars(c))
                    it.text = str
                    // A new listener is set on every bind, replacing the one a recycled view kept
                    // from its previous position.
                    it.setOnClickListener(CharClickListener(this, str))
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_LEFT_TEXT -> {
                AppCompatTextView(parent.context).apply {
                    textSize = 12F
                    gravity = Gravity.LEFT
                    setPadding(16.toPx, 10.toPx,0,5.toPx)
                    setTextColor(Color.BLACK)
                }.run {
                    LeftTextHolder(this)
                }
            }
            TYPE_TITLE -> {
                AppCompatTextView(parent.context).apply {
                    textSize = 20F
                    setPadding(0,5.toPx,0,5.toPx)
                }.run {
                    TitleHolder(this)
                }
            }
            else -> {
                AppCompatTextView(parent.context).apply {
                    textSize = 20F
                    gravity = Gravity.CENTER
                    setPadding(0,5.toPx,0,5.toPx)
                    setTextColor(Color.BLACK)
                }.run {
                    CenterTextHolder(this)
                }
            }
        }
    }

    class CenterTextHolder(itemView: AppCompatTextView) : RecyclerView.ViewHolder(itemView)
    class TitleHolder(itemView: AppCompatTextView) : RecyclerView.ViewHolder(itemView)
    class LeftTextHolder(itemView: AppCompatTextView) : RecyclerView.ViewHolder(itemView)
}
