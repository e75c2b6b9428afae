package com.drabera.dj.libs.base.utils.lang3.mutable;

/**
 * A mutable <code>Object</code> wrapper.
 */
public interface Mutable<T> {

    /**
     * Gets the value.
     *
     * @return the value, may be null
     */
    T getValue();

    /**
     * Sets the value.
     *
     * @param value  the value to set, may be null
     */
    void setValue(T value);

}
