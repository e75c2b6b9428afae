/*
 * Holds a user's id and mobile number, as fetched after login.
 */
package com.drabera.dj.libs.data.response;

/**
 * 用户信息
 */
public class UserInfo {
    private String id;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        // Builds UserInfo{id=..., mobile=...}; a null field prints as the word null.
        return "UserInfo{id=" + id + ", mobile=" + mobile + "}";
    }
}
