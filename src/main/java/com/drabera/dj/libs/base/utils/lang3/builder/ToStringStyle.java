package com.drabera.dj.libs.base.utils.lang3.builder;

/**
 * The project's ToStringStyle: hands on to commons-lang3's (its styles, e.g. MULTI_LINE_STYLE).
 */
public abstract class ToStringStyle extends org.apache.commons.lang3.builder.ToStringStyle {
}
