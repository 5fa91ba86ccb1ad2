// Stand-in support (stubs/pending): screens, dialogs and tab pages of the code whose own file is not in
// the build yet show a line saying so. Prepare uses a stand-in only while no file of its path comes
// from src/main/java, so each one drops out when its real class lands.
package pending

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun notInBuild(v: TextView, name: String): TextView = v.apply {
    text = "$name: not in the build yet"
    gravity = Gravity.CENTER
}

open class PendingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(notInBuild(TextView(this), javaClass.simpleName))
    }
}

open class PendingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        notInBuild(TextView(inflater.context), javaClass.simpleName)
}

open class PendingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        notInBuild(TextView(inflater.context), javaClass.simpleName)
}
