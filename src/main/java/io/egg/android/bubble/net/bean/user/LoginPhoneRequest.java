/*
 * Write-only request body. Callers fill its three strings through setters, nothing is read back,
 * and any field left unset stays null. Its phone keys are the same as in SmsRequest and
 * CallRequest, so one number and country code can fill all three requests the same way.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Signs in with the phone number and the code it received.
 */
public class LoginPhoneRequest implements Serializable {
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * The setter's name is spelled "Verifiction" as its callers call it; the key is
     * "verification_code".
     */
    @SerializedName("verification_code")
    private String verificationCode;

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setVerifictionCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
