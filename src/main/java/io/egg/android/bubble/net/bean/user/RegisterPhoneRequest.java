/*
 * Write-only sign-up body whose four strings are set one by one. Nothing is read back, and any
 * field that is not set stays null.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Signs up with the phone number, its code and an invitation code. The phone goes under
 * "phone_number", as in the other phone requests.
 */
public class RegisterPhoneRequest implements Serializable {
    /**
     * The field and its setter use the short name phone; only the annotation decides the key that
     * is sent.
     */
    @SerializedName("phone_number")
    private String phone;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("verification_code")
    private String verificationCode;
    @SerializedName("invitation_code")
    private String invitationCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
