/*
 * Response type that adds only Serializable to BaseResponse and declares no fields.
 */
package io.egg.android.bubble.net.bean.auth;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class AuthTokenResponse extends BaseResponse implements Serializable {

}
