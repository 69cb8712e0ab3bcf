/*
 * A checked exception carrying only its cause, so callers must catch or declare it.
 */
package io.egg.android.framework.encryption;

/**
 * 签名失败
 */
public class CGSignException extends Exception {

    public CGSignException(Throwable cause) {
        super(cause);
    }
}
