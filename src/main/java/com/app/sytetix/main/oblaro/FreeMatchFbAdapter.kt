/*
 * Shows a list of image URLs in a RecyclerView, one item per URL: each bind inflates the item
 * layout, looks up its ImageView and loads that item's URL into it. The public imageUrls list is
 * the only data source and the adapter does not observe it, so callers fill it and then notify the
 * adapter themselves.
 */
package com.app.sytetix.main.oblaro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.res.loadImage
import com.app.cryptosignal.R
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.clickWithTrigger

class FreeMatchFbAdapter : RecyclerView.Adapter<FreeMatchFbAdapter.ViewHolder2>() {

    class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Read by position on every bind and by getItemCount, so any change must be followed by a
     * notify call or bound rows go stale.
     */
    val imageUrls = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder2 {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_fbls_free_match_image, parent, false)
        return ViewHolder2(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder2, position: Int) {
        val imageUrl = imageUrls[position]
        val iv = viewHolder.itemView.findViewById<ImageView>(R.id.freeIv)
        iv.loadImage(AppFbContext.context, imageUrl)
        viewHolder.itemView.clickWithTrigger {

        }
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }
}
