package io.egg.android.bubble.net.bean.friend;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

/**
 * Description: 添加好友（加入白名单请求）的响应Bean
 */

public class AddFriendResponse extends BaseResponse implements Serializable {

}
