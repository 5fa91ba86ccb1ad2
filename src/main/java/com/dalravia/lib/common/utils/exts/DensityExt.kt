package com.dalravia.lib.common.utils.exts

/** Kotlin form of DensityIntExtKt: 8.toPx is 8 dp in pixels. */
val Int.toPx: Int
    get() = DensityIntExtKt.getToPx(this)

val Float.toPx: Float
    get() = DensityIntExtKt.getToPx(this)
