/*
 * Shows a single-choice list of reason strings in a RecyclerView. Each row's icon reflects whether
 * its position equals selectedPosition. Row clicks go to a ReasonClickListener, which updates
 * selectedPosition, refreshes the affected rows and invokes the adapter's callbacks.
 */
package app.feedback.reasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding
import com.app.cryptosignal.R
import com.dalravia.lib.common.utils.exts.show

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    var items = ArrayList<String>()
    /**
     * -1 means nothing is selected, so no row matches it and every row starts with the unselected
     * icon.
     */
    var selectedPosition = -1

    var onItemSelected: ((Int, String) -> Unit)? = null
    var onLastItemSelected: ((Boolean) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ReasonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = items[position]

        holder.binding.run {
            title.text = item
            // Every row except the last gets a divider; with 3 items, rows 0 and 1 show one and
            // row 2 does not.
            divider.show(position < itemCount - 1)

            if (position == selectedPosition) {
                icon.setImageResource(R.mipmap.ic_fbls_reasons_sel)
            } else {
                icon.setImageResource(R.mipmap.ic_fbls_reasons_unsel)
            }

            // The holder, not the position, is captured, so the listener reads the row's current
            // position only when it is clicked.
            container.setOnClickListener(ReasonClickListener(this@ReasonAdapter, holder, item))
        }
    }

    class ReasonViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.container)
}
