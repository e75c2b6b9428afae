/*
 * Empty BaseException subclass, with only the implicit no-argument constructor.
 */
package com.drabera.dj.libs.network.exception;

public class SignException extends BaseException {

}
