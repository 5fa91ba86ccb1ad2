package pushregistrar

/** Marks that a push registration is under way (RegisterFcmPushWorker creates it before a retry). */
class PushRegistrar {
    companion object {
        @JvmStatic
        var instance: PushRegistrar? = null
    }
}
