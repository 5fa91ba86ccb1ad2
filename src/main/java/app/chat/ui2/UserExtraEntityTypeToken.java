/*
 * Gson type token that exposes FbImUserExtraEntity as a runtime Type for deserialization.
 */
package app.chat.ui2;

import com.app.sytetix.appbeans.FbImUserExtraEntity;
import com.google.gson.reflect.TypeToken;

public final class UserExtraEntityTypeToken extends TypeToken<FbImUserExtraEntity> {
}
