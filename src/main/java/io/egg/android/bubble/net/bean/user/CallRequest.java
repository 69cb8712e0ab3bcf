/*
 * A request body that is filled through the constructor only. It has no setters or getters, so its
 * values reach the wire only through Gson.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the verification code by voice call; the same keys as SmsRequest.
 */
public class CallRequest implements Serializable {
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("country_code")
    private String countryCode;

    public CallRequest(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }
}
