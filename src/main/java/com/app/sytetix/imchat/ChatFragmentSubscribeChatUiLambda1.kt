/*
 * Passes each received PrivacyLookFbEntity to ChatFragment.handlePrivacyLook, together with the
 * fragment and the uiMessage of the event captured when this handler was created.
 */
package com.app.sytetix.imchat

import com.app.sytetix.appbeans.PrivacyLookFbEntity
import com.app.sytetix.appbeans.events.PrivacyLookFbEvent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ChatFragmentSubscribeChatUiLambda1(private val chatFragment: ChatFragment, private val event: PrivacyLookFbEvent) : Lambda<Unit>(1), Function1<PrivacyLookFbEntity, Unit> {
            override fun invoke(privacyLookEntity: PrivacyLookFbEntity) {
                ChatFragment.handlePrivacyLook(chatFragment, event.uiMessage, privacyLookEntity)
            }
        }
