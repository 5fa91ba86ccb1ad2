package appstate

/** The api environment code chosen at start (0 = prod, 1 = dev, 2 = test), see AppConfigManager.initApp. */
object ApiEnvState {
    var env: Int = 0
}
