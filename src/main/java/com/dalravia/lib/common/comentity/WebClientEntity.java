/*
 * Four strings: from, imei, locale and version. All are null until set, and WebInitBean carries
 * this as its client.
 */
package com.dalravia.lib.common.comentity;

public final class WebClientEntity {
    private String from;
    private String imei;
    private String locale;
    private String version;

    public final String getFrom() {
        return from;
    }

    public final String getImei() {
        return imei;
    }

    public final String getLocale() {
        return locale;
    }

    public final String getVersion() {
        return version;
    }

    public final void setFrom(String value) {
        from = value;
    }

    public final void setImei(String value) {
        imei = value;
    }

    public final void setLocale(String value) {
        locale = value;
    }

    public final void setVersion(String value) {
        version = value;
    }
}
