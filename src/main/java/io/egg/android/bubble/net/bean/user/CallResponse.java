/*
 * Reply to the call request; it adds no fields, so only what BaseResponse maps is kept.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class CallResponse extends BaseResponse implements Serializable{

    public CallResponse() {
    }
}
