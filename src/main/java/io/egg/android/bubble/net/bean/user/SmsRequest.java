/*
 * Write-only body for a code request, carrying the number and its country code as two separate
 * strings.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for the verification code by SMS. Built either with both values or empty and then set.
 */
public class SmsRequest implements Serializable {
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("country_code")
    private String countryCode;

    /**
     * Both fields stay null until the setters run.
     */
    public SmsRequest() {
    }

    public SmsRequest(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
