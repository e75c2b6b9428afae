package com.drabera.dj.libs.base.utils.lang3;

/**
 * The project's StringUtils: hands on to commons-lang3's.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
