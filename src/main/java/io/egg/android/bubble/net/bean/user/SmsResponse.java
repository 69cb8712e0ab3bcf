/*
 * Reply to the SMS request; it adds no fields to BaseResponse.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class SmsResponse extends BaseResponse implements Serializable{

    public SmsResponse() {
    }

}
