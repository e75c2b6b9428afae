/*
 * Holds two strings, url and to, whose setters return this so both can be set in one chain, for
 * example new StartInfo().setUrl(u).setTo(t).
 */
package com.drabera.dj.libs.data.response;

public class StartInfo {

    private String url;
    private String to;

    public String getTo() {
        return to;
    }

    public StartInfo setTo(String to) {
        this.to = to;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public StartInfo setUrl(String url) {
        this.url = url;
        return this;
    }
}
