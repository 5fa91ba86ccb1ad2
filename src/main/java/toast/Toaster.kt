package toast

import android.content.Context
import android.widget.Toast

/** Shows a short toast with the text. */
object Toaster {
    @JvmStatic
    fun show(context: Context, text: CharSequence?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
