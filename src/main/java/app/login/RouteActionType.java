/*
 * Gson type token that captures RouteActionEntity as a generic type.
 */
package app.login;

import com.dalravia.lib.common.routebase.bean.RouteActionEntity;
import com.google.gson.reflect.TypeToken;

public final class RouteActionType extends TypeToken<RouteActionEntity> {
}
