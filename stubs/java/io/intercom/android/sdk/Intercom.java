package io.intercom.android.sdk;

import android.util.Log;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom Android SDK's client (io.intercom.android.sdk.Intercom, 3.x API),
 * which is not served. Intercom's chat is a hosted service that is not rebuilt here: the client
 * keeps who is registered, and a request to show the messenger opens nothing; it is counted and
 * logged.
 */
public class Intercom {

    private static final String TAG = "Intercom";

    /**
     * One client for the process; the SDK needs no set-up before client() here.
     */
    private static final Intercom client = new Intercom();

    private boolean registered;
    /**
     * The user id of an identified user; null for an unidentified one or after reset.
     */
    private String userId;
    private int messengerCount;

    public static Intercom client() {
        return client;
    }

    public void registerUnidentifiedUser() {
        registered = true;
        userId = null;
        Log.i(TAG, "registerUnidentifiedUser");
    }

    public void registerIdentifiedUser(Registration registration) {
        registered = true;
        userId = registration.getUserId();
        Log.i(TAG, "registerIdentifiedUser userId=" + userId);
    }

    /**
     * The chat is not served, so no messenger screen opens.
     */
    public void displayMessenger() {
        messengerCount++;
        Log.i(TAG, "displayMessenger (no chat service here) userId=" + userId);
    }

    /**
     * Forgets the registered user, as on logout.
     */
    public void reset() {
        registered = false;
        userId = null;
        Log.i(TAG, "reset");
    }

    /**
     * Stand-in only: whether a user is registered since the last reset.
     */
    public boolean isRegistered() {
        return registered;
    }

    /**
     * Stand-in only: how many times displayMessenger was called.
     */
    public int getMessengerCount() {
        return messengerCount;
    }
}
