/*
 * Adapts a lambda to View.OnClickListener, running it on each click.
 */
package app.sytetix.media

import android.view.View

class InvokeClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
