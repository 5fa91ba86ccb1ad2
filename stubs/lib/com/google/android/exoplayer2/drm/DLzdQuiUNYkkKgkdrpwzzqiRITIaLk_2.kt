package com.google.android.exoplayer2.drm

/**
 * Stand-in for a type that the shrinker renamed into ExoPlayer's drm package and that no served
 * ExoPlayer declares (a dispatcher and the holder it dispatches from). Only RenewalErrorRunnable's
 * second branch names it, and no caller in the tree constructs that branch, so no instance exists:
 * only the members it names, with nothing to do.
 */
abstract class DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 {
    abstract fun rywrmydksWekLqKHhPmNEoacZiWqqEBK()

    abstract fun PxrTnllMMKZdZAuLYHOyAIDJKeHzDPUK(first: Any?, second: Any?, code: Int)

    class vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2(
        @JvmField val vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb: Any?,
        @JvmField val DLzdQuiUNYkkKgkdrpwzzqiRITIaLk: Any?
    )
}
