/*
 * Holds one untyped object and returns it through an unchecked cast to whatever type the caller
 * assigns.
 */
package com.drabera.dj.libs.data.view;

public class BaseViewModel {

    private Object oldObj;

    public <T> T getOldObj() {
        return (T) oldObj;
    }

    public BaseViewModel setOldObj(Object oldObj) {
        this.oldObj = oldObj;
        return this;
    }
}
