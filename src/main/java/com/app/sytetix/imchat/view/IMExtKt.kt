/*
 * Chat helpers: one sends a locked, non-VIP user to a pay route before running a callback, and the
 * other sizes an image view's layout params from its drawable's shape. Both read app-wide state
 * (lock and VIP flags, AppFbContext) rather than taking it from the caller.
 */
@file:JvmName("IMExtKt")

package com.app.sytetix.imchat.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.appbeans.FbPayIntent
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.utils.exts.toPx
import app.push.ReflectionHelper
import app.res.isImLocked
import app.res.isVip
import app.statusbar.ScreenUtils
import java.lang.reflect.InvocationTargetException

@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * The defaults read the lock and VIP state at call time. Nothing happens unless chat is locked and
 * the user is not VIP. In that case the pay intent gets type 0 and eventFrom, route 1006 is
 * parsed, and only then is action run. Reflection failures are thrown to the caller, and an unset
 * routeParser makes the !! throw.
 */
fun handleImLockAndVipAction(
    context: Context,
    isImLock: Boolean = isImLocked(),
    isVip: Boolean = isVip(),
    eventFrom: Int = 0,
    action: ()-> Unit
){
    if (isImLock && !isVip) {
        val routeAction = RouteActionEntity(1006)
        // the pay intent is created reflectively from its no-arg constructor
        val constructor = FbPayIntent::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        val payIntent = ReflectionHelper.newInstance(
            constructor,
            arrayOf<Any?>(),
            "null cannot be cast to non-null type kotlin.Any",
            routeAction
        ) as FbPayIntent
        payIntent.type = 0
        payIntent.event_from = eventFrom
        AppFbContext.routeParser!!.parserRouteAction(context, routeAction)
        action.invoke()
    }
}



fun View?.iMImageViewMeasureLayoutParams(drawable: Drawable?){
    if (this == null || layoutParams == null) return
    // Without a usable drawable (null, or a zero or negative side), the view falls back to 180 x
    // 240 dp.
    val tempDefaultWidth = 180.toPx
    val tempDefaultHeight = 240.toPx
    var targetWidth = tempDefaultWidth
    var targetHeight = tempDefaultHeight
    if (drawable != null){
        drawable.takeIf { it.intrinsicHeight  > 0 && it.intrinsicWidth > 0 }?.run {
            val heightWhRatio = intrinsicHeight.toFloat() / intrinsicWidth.toFloat()
            // Width is half the screen width and height follows the drawable's ratio, capped at a
            // third of screen height. When capped, width is recomputed from the ratio but kept at
            // no less than two fifths of screen width. E.g. for a 1080 x 2400 screen and a 400 x
            // 800 drawable: ratio 2 gives 540 x 1080, the cap is 800, and width 400 is raised to
            // 432, giving 432 x 800.
            targetWidth = ScreenUtils.getScreenWidth(AppFbContext.context) / 2
            targetHeight = (targetWidth * heightWhRatio).toInt()
            val maxHeight = ScreenUtils.getScreenHeight(AppFbContext.context) / 3
            if (targetHeight > maxHeight  && heightWhRatio > 0){
                targetHeight = maxHeight
                targetWidth = (maxHeight / heightWhRatio.toFloat()).toInt().coerceAtLeast(ScreenUtils.getScreenWidth(AppFbContext.context) * 2 /5)
            }
        }

    }
    layoutParams?.run {
        width = targetWidth
        height = targetHeight
    }
}
