/*
 * A JumpAble carrying an API url, a param string, a tab id and a title. Each constructor fills a
 * different subset, and the rest stay null or 0. For example, FbMixPageEntity("url") leaves param
 * and title null and tabId 0.
 */
package com.dalravia.lib.common.comentity;

import com.dalravia.lib.common.routebase.bean.JumpAble;

public final class FbMixPageEntity extends JumpAble {
    private String api_url;
    private String param;
    private int tabId;
    private String title;

    public FbMixPageEntity(String apiUrl) {
        api_url = apiUrl;
    }

    public FbMixPageEntity(String apiUrl, String paramValue) {
        api_url = apiUrl;
        param = paramValue;
    }

    public FbMixPageEntity() {

    }

    /**
     * The argument order differs from the other constructors: the title comes first and the url
     * second.
     */
    public FbMixPageEntity(String titleText, String apiUrl, int tab) {
        api_url = apiUrl;
        title = titleText;
        tabId = tab;
    }

    public final String getApi_url() {
        return api_url;
    }

    public final String getParam() {
        return param;
    }

    public final int getTabId() {
        return tabId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setApi_url(String apiUrl) {
        api_url = apiUrl;
    }

    public final void setParam(String paramValue) {
        param = paramValue;
    }

    public final void setTabId(int tab) {
        tabId = tab;
    }

    public final void setTitle(String titleText) {
        title = titleText;
    }
}
