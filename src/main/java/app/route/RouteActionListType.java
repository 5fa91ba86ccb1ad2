/*
 * Gson TypeToken subclass whose type argument records RouteActionEntity for deserialization.
 */
package app.route;

import com.dalravia.lib.common.routebase.bean.RouteActionEntity;
import com.google.gson.reflect.TypeToken;

public final class RouteActionListType extends TypeToken<RouteActionEntity> {
}
