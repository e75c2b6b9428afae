package com.drabera.dj.libs.base.utils.lang3.builder;

/**
 * The project's ToStringBuilder: hands on to commons-lang3's (reflectionToString).
 */
public class ToStringBuilder extends org.apache.commons.lang3.builder.ToStringBuilder {

    public ToStringBuilder(Object object) {
        super(object);
    }
}
