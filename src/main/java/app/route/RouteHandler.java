/*
 * Route handler contract: a scheme pattern, parsing a RouteActionEntity with a context, action
 * tracing, and a main-page check.
 */
package app.route;

import android.content.Context;

import com.dalravia.lib.common.routebase.bean.RouteActionEntity;

import java.util.regex.Pattern;

public interface RouteHandler {

    Pattern getSchemePatternInfo();

    boolean parserRouteAction(Context appContext, RouteActionEntity entity);

    void handleActionTrace(RouteActionEntity entity);

    boolean isInMainPage();
}
