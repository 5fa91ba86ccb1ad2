/*
 * Shows visitor avatars from a list of image source strings, loading each with Glide through a
 * chain of crop, optional blur and border. Whether the blur applies depends on isVip() at bind
 * time, so a change in that status only shows after rows are rebound. Tapping any row sends the
 * same fixed route action to the app's route parser, no matter which visitor was tapped.
 */
package com.app.sytetix.main.me.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import androidx.recyclerview.widget.RecyclerView
import app.res.ImageLoader.DrawableResources
import app.res.isVip
import com.app.cryptosignal.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dalravia.lib.common.utils.clickWithTrigger
import com.dalravia.lib.common.utils.exts.getColorEx
import com.dalravia.lib.common.utils.transformation.BorderTransformation
import jp.wasabeef.glide.transformations.BlurTransformation

class VisitorFgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Each string is passed straight to Glide's load. Reassigning or editing this list needs an
   * adapter notify before getItemCount and binding see the change.
   */
  var items = ArrayList<String>()

  class VisitorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = items[position]
    val viewHolder = holder as VisitorViewHolder
    viewHolder.itemView.findViewById<ImageView>(R.id.visitorNewUserAvatar).let {
      viewHolder.itemView.context.let { context ->
        val borderWidth = 2f
        // VIP users see visitors sharp; others get them blurred (blur radius above 0).
        val crRadius = if (isVip()) 0 else 15
        // Resolves the border colour from its resource id; it is passed to BorderTransformation
        // with width 2f and the 25f third argument.
        val colorId = viewHolder.itemView.context.getColorEx(R.color.cr_2B2B2B)
        val requestOptions = RequestOptions()
        val filters = arrayListOf<Transformation<Bitmap>>()
        // Order matters: crop to the view first, then blur, then draw the border last so
        // it sits on top.
        filters.add(CenterCrop())
        // Worked case: a non-VIP gets crRadius 15, so the chain is CenterCrop,
        // BlurTransformation(15), border. A VIP gets 0, so the chain is CenterCrop, then border.
        if ((crRadius) > 0){
          filters.add(BlurTransformation(crRadius))
        }
        filters.add(BorderTransformation(borderWidth,colorId, 25f))
        if (filters.isNotEmpty()){
          requestOptions.transform(MultiTransformation(*filters.toTypedArray()))
        }
        // The same gray drawable serves as the placeholder while loading and as the fallback on
        // failure. DiskCacheStrategy.ALL caches both the source and the transformed image on disk,
        // and the cross-fade runs from the placeholder to the loaded image.
        Glide
            .with(context)
            .load(item)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(DrawableResources.bg_fbls_square_gray_r)
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableResources.bg_fbls_square_gray_r)
            .into(it)
      }
    }
    // 点击访客
    viewHolder.itemView.clickWithTrigger{
      val context = viewHolder.itemView.context
      // The route id is fixed and the tapped item is not passed along, so every visitor row
      // triggers the same route action.
      val entity = RouteActionEntity(18)
      if (context != null) {
        // The !! assumes a route parser is registered in AppFbContext; if none is registered, this
        // throws on tap.
        AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The row layout must contain an ImageView with id visitorNewUserAvatar, which binding looks
    // up with findViewById on every bind.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.itemview_fb_new_visitor, parent, false)
    return VisitorViewHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

}
