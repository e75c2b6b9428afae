/*
 * Empty base class with no fields or methods of its own.
 */
package com.drabera.dj.libs.data.base;

public class BaseBusinessModel {
}
