package tracking

/**
 * Adjust events of the profile setup, each as (name, Adjust event token). The tokens come from the
 * app's Adjust dashboard, which the tree does not carry (like the app token in FblsAdjustSDK).
 */
object AdjustEvents {
    val ProfilePicDone = Pair("ProfilePicDone", "YOUR_ADJUST_EVENT_TOKEN")
    val PROFILE_INTEGRATED = Pair("ProfileIntegrated", "YOUR_ADJUST_EVENT_TOKEN")
}
