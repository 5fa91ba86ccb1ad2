/*
 * Links card swipe gestures to OblaRoFragment. While the user drags, onSwiping turns the
 * fragment's actions on or off and sets the icon, alpha and scale of exploreDoneImage from the
 * drag distance. A completed right or left swipe likes or passes the current card and hides that
 * image. checkPrivilege returns hasPrivilege() and, when that is false, routes to the pay page.
 */
package com.app.sytetix.main.oblaro

import android.content.Context
import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.app.sytetix.appbeans.FbPayIntent
import com.app.cryptosignal.R
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.dalravia.lib.common.utils.exts.show
import kotlin.math.abs
import pay.PayFrom
import app.res.hasPrivilege
import app.push.ReflectionHelper
import app.swipe.SwipeCallbackListener

class OblaRoSwipeCallback(private val fragment: OblaRoFragment) : SwipeCallbackListener {
    override fun checkPrivilege() = hasPrivilege().also {
        if (!it) {
            // Without privilege, route to the pay page
            val context: Context? = fragment.context
            val entity: RouteActionEntity = RouteActionEntity(1006)
            // The pay intent is built from FbPayIntent's declared no-argument constructor, which
            // is made accessible first so that a non-public constructor can be invoked.
            val declaredConstructor = FbPayIntent::class.java.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            val intent = ReflectionHelper.newInstance(declaredConstructor, arrayOf<Any>(),
                "null cannot be cast to non-null type kotlin.Any", entity) as FbPayIntent
            intent.type = 0
            intent.from = PayFrom.N_TO_PAY_FROM_HOME_PAGE
            intent.event_from = 2
            // A detached fragment has a null context, so routing is skipped but false is still
            // returned.
            if (context != null) {
                AppFbContext.getRouteParser()!!.parserRouteAction(context, entity)
            }
        }
    }

    override fun onSwipeRight() {
        fragment.likeCurrentCard(false)
        fragment.binding.exploreDoneImage.show(false)
    }

    override fun onSwiping(itemView: View, moveDx: Float, cardDragAnimating: Boolean) {
        // Actions are off while the card animates or during a small rightward drag (0 < moveDx <
        // 2.5). For example, moveDx 1.0 turns them off, while 0, -1.0 or 3.0 leave them on.
        val isAnimating = cardDragAnimating || moveDx > 0 && moveDx < 2.5f
        fragment.setActionsEnabled(!isAnimating)
        when {
            abs(moveDx) == 0f -> {
                fragment.binding.exploreDoneImage.alpha = 0.35f
                fragment.binding.exploreDoneImage.show(false)
            }
            // When 0 < |moveDx| <= 0.05, neither branch runs, so the icon keeps its previous
            // state.
            abs(moveDx) > 0.05 -> {
                fragment.binding.exploreDoneImage.setImageResource(if (moveDx > 0) R.mipmap.ic_fbls_user_like_big else R.mipmap.ic_fbls_user_pass_big)
                if (abs(moveDx) >= 2.5f) {
                    fragment.binding.exploreDoneImage.show(false)
                    fragment.binding.exploreDoneImage.alpha = 0.35f
                } else {
                    fragment.binding.exploreDoneImage.show(true)
                }
                fragment.binding.exploreDoneImage.alpha = abs(moveDx) + 0.14f
                // Scale is |moveDx| / 2.5 + 0.1, clamped to 0.1..1.3. For example, 1.0 gives 0.5,
                // -2.5 gives 1.1, and anything from 3.0 up gives 1.3.
                fragment.binding.exploreDoneImage.scaleX = 0.1f.coerceAtLeast(1.3f.coerceAtMost(abs(moveDx) / 2.5f + 0.1f))
                fragment.binding.exploreDoneImage.scaleY = 0.1f.coerceAtLeast(1.3f.coerceAtMost(abs(moveDx) / 2.5f + 0.1f))
            }
        }
    }

    override fun onSwipeLeft() {
        fragment.passCurrentCard(false)
        fragment.binding.exploreDoneImage.show(false)
    }

}
