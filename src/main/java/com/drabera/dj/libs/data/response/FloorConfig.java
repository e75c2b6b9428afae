/*
 * Configuration of one floor, carrying only its title.
 */
package com.drabera.dj.libs.data.response;

/**
 * 楼层配置
 */
public class FloorConfig {
    private String title;

    public String getTitle() {
        return title;
    }
}
