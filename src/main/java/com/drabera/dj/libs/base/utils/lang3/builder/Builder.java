package com.drabera.dj.libs.base.utils.lang3.builder;

/**
 * <p>Defines a <em>builder</em> that can build
 * an object of type {@code T}.</p>
 */
public interface Builder<T> {

    /**
     * Implementations should implement this method to complete the object.
     *
     * @return The built object must not be {@code null}.
     */
    T build();
}
