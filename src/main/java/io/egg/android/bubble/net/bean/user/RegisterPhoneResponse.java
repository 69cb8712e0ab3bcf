/*
 * Reply to phone registration; it adds no fields to BaseResponse.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class RegisterPhoneResponse extends BaseResponse implements Serializable {

    public RegisterPhoneResponse() {

    }
}
