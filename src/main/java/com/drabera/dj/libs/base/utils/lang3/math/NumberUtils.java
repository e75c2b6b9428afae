package com.drabera.dj.libs.base.utils.lang3.math;

/**
 * The project's NumberUtils: hands on to commons-lang3's.
 */
public class NumberUtils extends org.apache.commons.lang3.math.NumberUtils {
}
