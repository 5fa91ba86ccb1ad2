/*
 * Binds RightsBannerItem entries into rows inflated from FblsRightLoopBannerBinding for a
 * RecyclerView. Each row shows the item's icon, title and description.
 */
package app.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.loadImage
import app.ui.binding.FblsRightLoopBannerBinding
import com.app.sytetix.appshoppay.RightsBannerItem

class RightsBannerAdapter : RecyclerView.Adapter<RightsBannerAdapter.RightsBannerViewHolder>() {
    /**
     * The adapter never calls notify itself, so whoever replaces or edits this list must notify
     * afterwards.
     */
    var items = ArrayList<RightsBannerItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightsBannerViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = FblsRightLoopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RightsBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RightsBannerViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            // The icon string is parsed as a Uri, and the row's own context is passed to the image
            // loader.
            rightIcon.loadImage(holder.itemView.context, Uri.parse(item.icon))
            rightTitle.text = item.title
            rightDesc.text = item.desc
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Keeps the binding on the holder so binding a row can reach its views without looking them
     * up.
     */
    class RightsBannerViewHolder(val binding: FblsRightLoopBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
