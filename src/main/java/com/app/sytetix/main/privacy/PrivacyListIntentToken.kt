/*
 * Gives Gson the full FbPrivacyListIntent type so onCreate can parse the launch intent's JSON.
 */
package com.app.sytetix.main.privacy

import com.app.sytetix.appbeans.FbPrivacyListIntent
import com.google.gson.reflect.TypeToken

class PrivacyListIntentToken : TypeToken<FbPrivacyListIntent>()
