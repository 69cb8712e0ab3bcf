/*
 * Adds no fields, so a read result carries only what BaseResponse defines.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class VideoReadResponse extends BaseResponse implements Serializable {
}
