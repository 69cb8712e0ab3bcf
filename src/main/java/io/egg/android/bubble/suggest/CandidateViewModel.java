/*
 * Turns either of two sources, a matched contact or a server recommendation, into one immutable
 * row of id, name, avatar and friends count through the two create methods. All fields are final
 * and set once. The Parcelable methods carry the four values across in a fixed order.
 */
package io.egg.android.bubble.suggest;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.realm.bean.RmUserInfo;
import io.egg.android.bubble.net.bean.friend.RecommendationInfo;
import io.egg.android.bubble.net.bean.user.UserInfo;

/**
 * 推荐页中的一个候选好友(通讯录匹配或系统推荐)。id为对方的Bubble ID(username)，
 * 选中状态与相等判断都按id
 */
public class CandidateViewModel implements Parcelable {

    private final String id;
    private final String displayName;
    private final String avatarUrl;
    /**
     * The candidate's friends count, summed over the selection for the banner.
     */
    private final int dividend;

    private CandidateViewModel(String id, String displayName, String avatarUrl, int dividend) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.dividend = dividend;
    }

    /**
     * 通讯录中匹配到的用户，显示通讯录里的名字，没有匹配到名字时显示昵称
     */
    public static CandidateViewModel create(RmContactInfo contact) {
        RmUserInfo user = contact.getUser();
        // TextUtils.isEmpty covers both null and "". Example: a contact saved with an empty name
        // and the nickname "bubbler" shows "bubbler", while a contact saved as "Mum" shows "Mum"
        // whatever the nickname is.
        String name = TextUtils.isEmpty(contact.getDisplayName()) ? user.getNickname() : contact.getDisplayName();
        return new CandidateViewModel(user.getUserId(), name, user.getAvatarUrl(), contact.getFriendsCount());
    }

    /**
     * 系统推荐的用户，显示昵称
     */
    public static CandidateViewModel create(RecommendationInfo recommendation) {
        UserInfo user = recommendation.getUser();
        return new CandidateViewModel(user.getUserId(), user.getNickname(), user.getAvatarUrl(),
                recommendation.getFriendsCount());
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getDividend() {
        return dividend;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CandidateViewModel)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, which matches hashCode giving 0 for a
        // null id.
        return TextUtils.equals(id, ((CandidateViewModel) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel; a new field has to be
        // added at the same place in both.
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeString(avatarUrl);
        dest.writeInt(dividend);
    }

    /**
     * Parcelable requires this exact name, CREATOR; Android looks it up to rebuild instances from
     * a Parcel.
     */
    public static final Creator<CandidateViewModel> CREATOR = new Creator<CandidateViewModel>() {
        @Override
        public CandidateViewModel createFromParcel(Parcel source) {
            // Java evaluates arguments from left to right, so the three readString calls fill id,
            // displayName and avatarUrl in the order they were written.
            return new CandidateViewModel(source.readString(), source.readString(), source.readString(),
                    source.readInt());
        }

        @Override
        public CandidateViewModel[] newArray(int size) {
            return new CandidateViewModel[size];
        }
    };
}
