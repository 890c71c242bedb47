/*
 * Unchecked exception that carries only a detail message and is visible only inside this package.
 */
package com.renravio.cn.utils.exception;

final class AppException extends RuntimeException {
    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
