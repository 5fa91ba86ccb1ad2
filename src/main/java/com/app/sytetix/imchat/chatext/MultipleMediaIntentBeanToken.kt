/*
 * Gson type token for a nullable MultipleMediaIntentBean; FbPrivacyPlugin parses the photo list
 * with it.
 */
package com.app.sytetix.imchat.chatext

import com.dalravia.lib.common.comentity.MultipleMediaIntentBean
import com.google.gson.reflect.TypeToken

class MultipleMediaIntentBeanToken : TypeToken<MultipleMediaIntentBean?>() {}
