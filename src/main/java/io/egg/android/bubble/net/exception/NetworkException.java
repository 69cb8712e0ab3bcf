/*
 * Unchecked exception whose message is the localized network_error_message string from the given
 * Context, with an optional wrapped cause.
 */
package io.egg.android.bubble.net.exception;

import android.content.Context;

import io.egg.android.bubble.R;

public class NetworkException extends RuntimeException  {
    public NetworkException(Context context) {
        super(context.getString(R.string.network_error_message));
    }

    public NetworkException(Context context, Throwable throwable) {
        super(context.getString(R.string.network_error_message), throwable);
    }
}
