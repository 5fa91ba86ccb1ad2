/*
 * Forwards a tapped character's string to its adapter's onTextClick lambda.
 */
package obnorix.adapter

import android.view.View

class CharClickListener(val adapter: CharAdapter, val value: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onTextClick.invoke(value)
    }
}
