/*
 * Gson type token for FbIMMultipleMsgData, carrying its type for deserialization.
 */
package app.chat.ui3;

import com.app.sytetix.appbeans.FbIMMultipleMsgData;
import com.google.gson.reflect.TypeToken;

public final class MsgListType extends TypeToken<FbIMMultipleMsgData> {
}
