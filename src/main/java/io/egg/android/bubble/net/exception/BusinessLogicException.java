/*
 * Unchecked exception whose message is always the localized business_logic_error_message string,
 * resolved through the given Context; the second constructor also keeps the cause.
 */
package io.egg.android.bubble.net.exception;

import android.content.Context;

import io.egg.android.bubble.R;

public class BusinessLogicException extends RuntimeException {
    public BusinessLogicException(Context context) {
        super(context.getString(R.string.business_logic_error_message));
    }

    public BusinessLogicException(Context context, Throwable throwable) {
        super(context.getString(R.string.business_logic_error_message), throwable);
    }
}
