/*
 * On click, tells the selector to select the bound text view and then runs the supplied callback;
 * the clicked view argument is ignored.
 */
package app.sytetix.media

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.app.sytetix.widgets.FbGenderSelector

class GenderSelectorClickListener(val selector: FbGenderSelector, val textView: AppCompatTextView, val clickCallback: ()->Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        FbGenderSelector.defaultIndex
        selector.selectView(textView)
        clickCallback()
    }
}
