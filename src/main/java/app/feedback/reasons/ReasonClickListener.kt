/*
 * Handles a tap on a reason row by moving the adapter's selection to that row, redrawing the old
 * and new rows, then invoking the adapter's callbacks.
 */
package app.feedback.reasons

import android.view.View

class ReasonClickListener(
    private val adapter: ReasonAdapter,
    private val holder: ReasonAdapter.ReasonViewHolder,
    private val item: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val adapter_ = adapter
        val holder_ = holder
        val item_ = item

        // Tapping the row that is already selected does nothing, so callbacks fire only when the
        // selection changes.
        if (adapter_.selectedPosition != holder_.bindingAdapterPosition) {
            val lastPosition = adapter_.selectedPosition
            adapter_.selectedPosition = holder_.bindingAdapterPosition
            adapter_.notifyItemChanged(lastPosition)
            adapter_.notifyItemChanged(adapter_.selectedPosition)

            adapter_.onItemSelected?.invoke(adapter_.selectedPosition, item_)
            // Reports whether the new selection is the final row; with 4 items, selecting position
            // 3 passes true.
            adapter_.onLastItemSelected?.invoke(
                adapter_.selectedPosition == adapter_.itemCount - 1
            )
        }
    }
}
