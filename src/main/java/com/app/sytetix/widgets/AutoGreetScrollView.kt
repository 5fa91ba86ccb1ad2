/*
 * Inflates a layout holding a top and a bottom recycler list, reached through RecyclerPairBinding,
 * and adds a few setters. One setter routes taps from both lists to a single callback, and another
 * adds a top margin to the bottom list. AutoAdapter shows the title of each GreetItem in a row.
 * AutoScrollHandler runs on the main looper, and each message it handles posts a new
 * ScrollRunnable one second later.
 */
package com.app.sytetix.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.sytetix.media.ScrollRunnable

import app.ui.binding.RecyclerPairBinding

import com.app.cryptosignal.R
import com.dalravia.lib.common.comentity.GreetItem
import com.dalravia.lib.common.utils.exts.toPx

class AutoGreetScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private val mLeftList = ArrayList<GreetItem>()
    private val mRightList = ArrayList<GreetItem>()
    private val mScrollHandler = AutoScrollHandler()
    val binding: RecyclerPairBinding

    init {
        // The parent is given, so the inflated children are attached to this LinearLayout. The
        // bind call below relies on finding them here.
        LayoutInflater.from(context).inflate(R.layout.layout_fbls_auto_greet, this)

        binding = RecyclerPairBinding.bind(this)
    }

    fun setClickCallback(clickCallback: (String) -> Unit) {
        // Both lists share one callback, so a tap on either one reports the tapped item's title
        // the same way.
        binding.topRecyclerView.clickCallback = clickCallback
        binding.bottomRecyclerView.clickCallback = clickCallback
    }

    fun setExploreStyle() {
        // The cast assumes the parent layout gives margin-capable params. Assigning layoutParams
        // again makes the new margin of 8 converted to pixels take effect.
        binding.bottomRecyclerView.layoutParams = (binding.bottomRecyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = 8.toPx
        }
    }

    /**
     * The list is exposed because AutoRecycleView reads adapter.list directly to find the tapped
     * item.
     */
    class AutoAdapter(
            val list: List<GreetItem>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class GreetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameText: TextView = itemView.findViewById(R.id.id_name)
            val greetRoot: ConstraintLayout = itemView.findViewById(R.id.greetRoot)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GreetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.itemview_fbls_greet_item, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            // This cast holds because onCreateViewHolder only ever creates GreetViewHolder.
            val hd = holder as GreetViewHolder
            hd.nameText.text = list[pos].title
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    // Schedules the next scroll step one second after each message.
    inner class AutoScrollHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // A new runnable is built for each message, from this view and this handler, and
            // posted 1000 ms later on the main thread.
            val r = ScrollRunnable(this@AutoGreetScrollView, this)
            this.postDelayed(r, 1000)
        }
    }

}
