package app.imagepicker.album

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps of the album grid: cells are a quarter of the width less 3 px, the 3 px go right and below. */
class DialogClickListener : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 3, 3)
    }
}
