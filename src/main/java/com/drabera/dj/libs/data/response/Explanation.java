/*
 * A list of explanation lines; it is Serializable, so it can go into an Intent.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 商品说明
 */
public class Explanation implements Serializable {
    private List<String> infoList;

    public List<String> getInfoList() {
        return infoList;
    }
}
