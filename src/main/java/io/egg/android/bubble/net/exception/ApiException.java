/*
 * Unchecked exception that carries an integer code and a detail text, which also becomes the
 * exception message.
 */
package io.egg.android.bubble.net.exception;

public class ApiException extends RuntimeException {
    private int code;
    private String detail;

    public ApiException(int code, String detail) {
        super(detail);
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * True for codes 40000 through 49999 inclusive; for example, 40404 counts and 50000 does not.
     */
    public boolean isClientError() {
        return code >= 40000 && code < 50000;
    }

    /**
     * Both codes checked here also fall inside the isClientError range.
     */
    public boolean isTokenExpired() {
        return code == 40001 || code == 41001;
    }
}
