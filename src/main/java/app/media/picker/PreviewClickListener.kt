/*
 * Sends a click to the preview adapter's item callback with the stored position.
 */
package app.media.picker

import android.view.View

class PreviewClickListener(
    val adapter: ImagePreviewAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick(position)
    }
}
