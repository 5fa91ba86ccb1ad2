/*
 * Click handler whose ImageFilterView argument is unused. It hides the new-message counter and the
 * scroll-to-bottom button, then tells the message view model, if one is present, that the bar was
 * clicked.
 */
package com.app.sytetix.imchat

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.dalravia.lib.common.utils.exts.show
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChatFragmentInitUnlockCallbackLambda3(private val chatFragment: ChatFragment) : Lambda<Unit>(1), Function1<ImageFilterView, Unit> {
            override fun invoke(imageFilterView: ImageFilterView) {
                chatFragment.mNewMessageNum.show(false);
                chatFragment.scrollBottomBtn.show(false);
                chatFragment.messageViewModel?.newMessageBarClick();
            }
        }
