/*
 * A second Gson type token for FbImUserExtraEntity, declared the same way as
 * UserExtraEntityTypeToken.
 */
package app.chat.ui2;

import com.app.sytetix.appbeans.FbImUserExtraEntity;
import com.google.gson.reflect.TypeToken;

public final class UserExtraEntityTypeTokenCopy extends TypeToken<FbImUserExtraEntity> {
}
