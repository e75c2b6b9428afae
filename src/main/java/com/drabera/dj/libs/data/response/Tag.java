/*
 * Serializable promotion tag pairing the type code with typeName, its display label; type is a
 * String, so compare it with equals.
 */
package com.drabera.dj.libs.data.response;

import java.io.Serializable;

/**
 * 促销标签: type is the CodeMap.PromotionTag code.
 */
public class Tag implements Serializable {
    private String type;
    private String typeName;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
