/*
 * A checked exception for encryption or decryption failures; it carries an integer error code
 * alongside the message and an optional cause.
 */
package com.vivo.secboxsdk;

/**
 * 加解密失败时抛出的异常，带错误码
 */
public class SecBoxCipherException extends Exception {
    private final int errorCode;

    public SecBoxCipherException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public SecBoxCipherException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
