/*
 * Copies each lifecycle event's target state onto the controller. When
 * controller.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo is non-null, it also sets that state on every entry
 * in YdOXLNpXwmYagsRZNaTbUCPmvKjymJU and then calls that entry's
 * vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo().
 */
package error

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

class NavLifecycleObserver(private val controller: NavController) : LifecycleEventObserver {
  override fun onStateChanged(
    source: LifecycleOwner,
    event: Lifecycle.Event
  ) {
    controller.tevvznUoOmwuYKYMJJXksEKfbuwufOa_3 = event.targetState
    if (controller.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo != null) {
      // Each entry gets its state assigned before its own call runs.
      controller.YdOXLNpXwmYagsRZNaTbUCPmvKjymJU.forEach { entry ->
        entry.udoofAsuhDZxEROYvwgeZmOMzfooPVe = event.targetState
        entry.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo()
      }
    }
  }
}
