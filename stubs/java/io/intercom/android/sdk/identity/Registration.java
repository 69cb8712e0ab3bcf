package io.intercom.android.sdk.identity;

/**
 * Stand-in for the Intercom Android SDK's Registration (io.intercom.android.sdk.identity, 3.x API),
 * which is not served: the identity that Intercom.registerIdentifiedUser registers.
 */
public class Registration {

    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
