/*
 * On each global layout pass, measures how much of the root view the soft keyboard covers. While
 * the keyboard is shown, it shifts the action button, form and logo upward; when the keyboard is
 * hidden, it resets them to zero. It only writes translationY, so layout positions stay unchanged.
 */
package app.login.callbacks

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.app.sytetix.logininfo.EmailFbLoginActivity
import com.dalravia.lib.common.utils.exts.toPx
import app.ui.binding.EmailLoginViewBinding
import kotlin.math.abs

/**
 * 键盘状态布局监听器
 * 
 * 职责：
 * - 监听键盘显示/隐藏事件
 * - 动态调整UI布局以适应键盘弹出
 */
class KeyboardLayoutListener(
    private val activity: EmailFbLoginActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val binding = activity.binding as EmailLoginViewBinding

        val rect = Rect()
        binding.rootLayout.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.rootLayout.rootView.height
        // The keyboard height is the gap below the visible frame. For example, a root height of
        // 2000 and a visible bottom of 1200 give 800, so the button moves by -800 plus 30dp in
        // pixels.
        val keypadHeight = screenHeight - rect.bottom
        val defaultTranslationY = -keypadHeight.toFloat() + 30.toPx

        // The keyboard counts as shown only when it covers more than 15% of the root height; for a
        // height of 2000, 800 > 300 qualifies.
        val isKeypadShowing = keypadHeight > screenHeight * 0.15

        val checkBoxTransYAnim = if (isKeypadShowing) {
            // The form offset is bottomLimitY minus the button's upward shift, capped at 0, so the
            // form can only move up.
            val bottomLimitY =
                binding.emailActionBtn.bottom - binding.emailLoginRootView.bottom - binding.emailActionBtn.height
            val space2n = abs(defaultTranslationY)
            (bottomLimitY - space2n).coerceAtMost(0f)
        } else {
            0f
        }

        if (isKeypadShowing) {
            binding.emailActionBtn.translationY = defaultTranslationY
            // The form and logo move only when that offset is negative, and both use it with an
            // extra 12dp upward.
            if (checkBoxTransYAnim < 0f) {
                binding.emailLoginRootView.translationY = checkBoxTransYAnim - 12.toPx
                binding.loginLogo.translationY = checkBoxTransYAnim - 12.toPx
            }
        } else {
            binding.emailActionBtn.translationY = 0f
            binding.emailLoginRootView.translationY = 0f
            binding.loginLogo.translationY = 0f
        }
    }
}
