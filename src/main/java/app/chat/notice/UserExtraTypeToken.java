/*
 * Captures FbImUserExtraEntity as a Gson type token for deserialization.
 */
package app.chat.notice;

import com.app.sytetix.appbeans.FbImUserExtraEntity;
import com.google.gson.reflect.TypeToken;

public final class UserExtraTypeToken extends TypeToken<FbImUserExtraEntity> {}
