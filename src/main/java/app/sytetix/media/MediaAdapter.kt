/*
 * Binds a list of media entities into RecyclerView rows. Each row's image view loads either a
 * picture URL or a video frame, and a MediaStateTracker for that position receives the load
 * result. Flags set on the adapter before binding decide whether scaling is turned off and whether
 * video rows get a click listener.
 */
package app.sytetix.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.FbMediaEntity
import com.dalravia.lib.common.utils.exts.show
import app.ui.binding.MediaImageItemBinding
import app.res.loadFrame
import app.res.loadImage

/**
 * 媒体适配器，用于显示图片/视频媒体内容
 */
class MediaAdapter : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {
    
    /** 媒体项目列表 */
    val items = arrayListOf<Any>()
    
    /** 图片URL列表 */
    var imageUrls: ArrayList<String> = arrayListOf()
    
    /** 是否启用缩放功能 */
    var canScale: Boolean = false
    
    /** 是否为视频容器设置点击监听 */
    var clickEnabled: Boolean = false
    
    /** 图片宽度 */
    var imageWidth: Int = 0

    /**
     * 绑定ViewHolder数据
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val binding = holder.binding

        // items is typed Any, so every element must be an FbMediaEntity or this cast throws
        // ClassCastException.
        val entityData = items[position] as FbMediaEntity
        
        // This method only switches scaling off and never back on, so a recycled holder keeps the
        // state from an earlier bind.
        if (!canScale) {
            binding.ScaleAbleView.setUnScaleAble()
        }
        binding.imageView?.show(true)
        
        // 处理图片类型
        if (entityData.type == 0) {
            binding.imageView?.let {
                it.loadImage(
                    holder.itemView.context, 
                    entityData.url,
                    imageWidth, 
                    result = MediaStateTracker(items[position] as FbMediaEntity, this, position)
                )
            }
        }
        
        // 处理视频类型
        else {
            // Every type value other than 0 takes this branch, which loads from imageUrl rather
            // than url and passes ic_home_card_load as the placeholder.
            binding.imageView?.loadFrame(
                holder.itemView.context,
                entityData.imageUrl,
                imageWidth,
                0,
                MediaStateTracker(items[position] as FbMediaEntity, this, position),
                R.mipmap.ic_home_card_load
            )
            // The listener is set only when clickEnabled is true and is never cleared, so a
            // recycled holder may still carry one.
            if(clickEnabled){
                binding.videoContainer.setOnClickListener(DialogClickListener())
            }
        }
    }

    /**
     * 创建ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            MediaImageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * 获取Item总数
     */
    override fun getItemCount(): Int = items.size

    /**
     * 媒体ViewHolder
     */
    class MediaViewHolder(val binding: MediaImageItemBinding) : RecyclerView.ViewHolder(binding.rootView)

}
