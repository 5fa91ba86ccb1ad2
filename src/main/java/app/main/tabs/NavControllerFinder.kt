/*
 * Finds a NavController for a fragment and offers overflow checks that throw ArithmeticException
 * when the caller's comparison result is false. The search climbs the fragment tree first. It then
 * falls back to the fragment's view and, for a dialog fragment, to the dialog window's decor view.
 * It throws IllegalStateException when none of these yields a controller. The object also keeps
 * public boolean flags that any code can set.
 */
package app.main.tabs

import app.view.util.ListStore
import app.view.util.LoopLayoutStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.internal.measurement.zzps

        object NavControllerFinder : LoopLayoutStrategy {
            @JvmField var flagOne: Boolean = false
            @JvmField var flagTwo: Boolean = false
            @JvmField var flagThree: Boolean = false
            @JvmField var flagFour: Boolean = false
            @JvmField var flagFive: Boolean = false
            @JvmField var flagSix: Boolean = false
            /** A flash chat was sent (GDChatViewModel.flashChatAccount); nothing in the tree reads it yet. */
            @JvmField var flashChatDone: Boolean = false
            /** Set once the who-likes-me reminder (WlmFbRemindDialog) was shown. */
            @JvmField var wlmRemindShown: Boolean = false
            @JvmStatic
            fun findNavController(fragment: Fragment): NavController {
                  // At each level the fragment itself is used if it is a NavHostFragment.
                  // Otherwise the primary navigation fragment of its parent manager is tried, and
                  // then the parent fragment. The loop ends at a fragment that has no parent.
                  var current: Fragment? = fragment
                  while (current != null) {
                        if (current is NavHostFragment) {
                              return current.navController
                        }
                        val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                        if (primaryNavFragment is NavHostFragment) {
                              return primaryNavFragment.navController
                        }
                        current = current.parentFragment
                  }
                  // This runs only after the tree walk finds nothing. A fragment whose view is not
                  // created yet skips this step and goes on to the dialog fallback.
                  fragment.getView()?.let { view ->
                        return Navigation.findNavController(view)
                  }
                  // A dialog's window lies outside the fragment's view hierarchy, so its decor
                  // view is searched on its own.
                  val parentView = (fragment as? DialogFragment)
                      ?.dialog
                      ?.window
                      ?.decorView
                  if (parentView != null) {
                        return Navigation.findNavController(parentView)
                  }
                  throw IllegalStateException(
                      "Fragment $fragment does not have a NavController set",
                  )
            }

            override fun get(): Any {
                  // reads ListStore.values; the result is not used
                  val values = ListStore.values
                  return zzps.zzc()
            }

            /**
             * The caller works out whether the multiply stayed in range and passes that result in.
             * On false the message reads, for example, overflow: checkedMultiply(5, 64).
             */
            @JvmStatic
            fun checkLongMultiply(comparedValue: Boolean, condition: Long):
                Unit {
                  if (!comparedValue) {
                        throw ArithmeticException("${"overflow: "}${"checkedMultiply"}($condition, ${64L})")
                  }

            }

            @JvmStatic
            fun checkIntMultiply(name: String, a: Int, b: Int, comparedValue: Boolean) {
                  if (!comparedValue) {
                        throw ArithmeticException("overflow: $name($a, $b)")
                  }

            }


        }
