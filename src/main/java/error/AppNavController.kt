/*
 * Subclass of NavController that only exposes a public constructor taking a Context.
 */
package error

import android.content.Context
import androidx.navigation.NavController

public class AppNavController : NavController {
    public constructor(context: Context) : super(context)
}
