/*
 * Maps notification type keys to the Serializable bean classes used for their payloads.
 */
package app.chat.ui;

import com.app.sytetix.appbeans.ChatLvlNotifyFbEntity;
import com.app.sytetix.appbeans.ChatterBindUpdateEntity;
import com.app.sytetix.appbeans.GlobalNotifyEntity;
import com.app.sytetix.appbeans.LoveNotifyFbEntity;
import com.app.sytetix.appbeans.UserOnlineUpdateEntity;
import com.dalravia.lib.common.comentity.UserRightBean;

import java.io.Serializable;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NotifyTypeRegistry {
    /**
     * The map is mutable and static, so entries can be added or replaced at run time. A get with
     * an unlisted key returns null, for example "lvl" gives ChatLvlNotifyFbEntity and "unknown"
     * gives null.
     */
    public static final Map<String, Class<? extends Serializable>> typeToClass = MapsKt.mutableMapOf(TuplesKt.to("online", UserOnlineUpdateEntity.class), TuplesKt.to("right", UserRightBean.class), TuplesKt.to("bind", ChatterBindUpdateEntity.class), TuplesKt.to("lvl", ChatLvlNotifyFbEntity.class), TuplesKt.to("confidant", LoveNotifyFbEntity.class), TuplesKt.to("online_api_interval", GlobalNotifyEntity.class));
}
