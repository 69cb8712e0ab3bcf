/*
 * Shows another user's profile page, with actions to add, block, unblock or report that user.
 * onViewCreated reads the viewed user, an optional deliverer and a multi-delivery flag from the
 * arguments, asks the server for the relation, then fills the views. Every server action builds an
 * entry with the viewed user's id, attaches a subscriber wrapping a NetCallback, and hands it to
 * Network.INSTANCE. The callback then updates the add button, the block label or the action sheet.
 * The fields isBlocked, blockTv and moreDialog are shared between the relation lookup, the lazily
 * built action sheet and the block and unblock callbacks.
 */
package io.egg.android.bubble.homepage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.db.sp.profile.bean.ProfileSpBean;
import io.egg.android.bubble.net.bean.BaseResponse;
import io.egg.android.bubble.net.bean.friend.AddFriendEntry;
import io.egg.android.bubble.net.bean.friend.AddFriendRequest;
import io.egg.android.bubble.net.bean.friend.AddFriendResponse;
import io.egg.android.bubble.net.bean.user.BlockAndReportRequest;
import io.egg.android.bubble.net.bean.user.BlockFriendEntry;
import io.egg.android.bubble.net.bean.user.ReportFriendEntry;
import io.egg.android.bubble.net.bean.user.UnBlockEntry;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.user.UserRelationsEntry;
import io.egg.android.bubble.net.bean.user.UserRelationsResponse;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.bubble.net.model.Gender;
import io.egg.android.framework.baseutils.ToastUtils;
import io.egg.android.framework.widget.AlphaButton;

import java.util.ArrayList;
import java.util.List;

public class UserHomeFragment extends EggBaseFragment {
    @Bind(R.id.avator_imv)
    ImageView avatorImv;
    @Bind(R.id.nickname_tv)
    TextView nicknameTv;
    @Bind(R.id.descrip_tv)
    TextView descripTv;
    @Bind(R.id.gender_imv)
    ImageView genderImv;
    @Bind(R.id.bubble_tv)
    TextView bubbleTv;
    @Bind(R.id.friend_root_tv)
    TextView friendRootTv;
    @Bind(R.id.deliverer_layout)
    LinearLayout delivererLayout;
    @Bind(R.id.friend_middle_tv)
    TextView friendMiddleTv;
    @Bind(R.id.friend_top_tv)
    TextView friendTopTv;
    @Bind(R.id.friend_add_btn)
    AlphaButton friendAddBtn;

    @Bind(R.id.is_multiple_bg1)
    View isMultipleBg1;
    @Bind(R.id.is_multiple_bg2)
    View isMultipleBg2;

    /**
     * Read from the "is_multi_delive" argument; it only chooses white or yellow for the two
     * background views.
     */
    private boolean isMultiDeliver = false;
    TextView blockTv;
    /**
     * Set by the relation lookup and by block and unblock successes; it picks both the label and
     * the action of the block entry in the action sheet.
     */
    private boolean isBlocked = false;

    /**
     * The user being viewed. Its user id is the user name sent in every request here, so the
     * "root_friend_info" argument is needed before loadUserRelations runs.
     */
    private UserInfo rootFriendInfo;
    /**
     * Non-null when the page was reached through a deliverer; then setupViews owns the add button
     * and updateAddButton leaves it alone.
     */
    private UserInfo delivererInfo;
    UserInfo myUserInfo;
    /**
     * Built on the first showMoreDialog call and reused afterwards.
     */
    private Dialog moreDialog;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because the views are looked up
        // inside getCustomView().
        setContentView(R.layout.fragment_user_home);
        ButterKnife.bind(this, getCustomView());

        // Missing keys leave rootFriendInfo and delivererInfo null and isMultiDeliver false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getSerializable("root_friend_info") != null) {
                rootFriendInfo = (UserInfo) bundle.getSerializable("root_friend_info");
            }
            if (bundle.getSerializable("deliverer_friend_info") != null) {
                delivererInfo = (UserInfo) bundle.getSerializable("deliverer_friend_info");
            }
            isMultiDeliver = bundle.getBoolean("is_multi_delive", false);
        }
        // Both loadUserRelations and setupViews write the add button, but for disjoint cases: the
        // relation callback only with no deliverer, and setupViews only with one.
        loadUserRelations();
        setupViews();
    }

    /**
     * Queries the relation to the viewed user. On success it stores the block state for the action
     * sheet and sets the add button. Failure is ignored, so isBlocked stays false and the button
     * keeps whatever setupViews or the layout gave it.
     */
    private void loadUserRelations(){
        NetCallback<UserRelationsResponse> callback = new NetCallback<UserRelationsResponse>() {
            @Override
            public void onSuccess(UserRelationsResponse userRelationsResponse) {

                boolean isFriend = userRelationsResponse.isFriend();
                isBlocked = userRelationsResponse.isBlock();
                updateAddButton(isFriend);

            }

            @Override
            public void onFailure(Throwable e) {

            }
        };

        ProgressSubscriber<UserRelationsResponse> s = new ProgressSubscriber<>(getActivity(),callback);

        UserRelationsEntry entry = new UserRelationsEntry();
        entry.setSubcriber(s);
        entry.setUserName(rootFriendInfo.getUserId());
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }


    /**
     * Example: with no deliverer and isFriend true, the deliverer row is hidden and the button is
     * disabled with the "has add" text; with isFriend false it is enabled with the add text.
     */
    private void updateAddButton(boolean isFriend){
        //如果是传送者列表，则无论如何都不显示添加
        if (delivererInfo == null) {
            if (isFriend) {//是好友，直接显示已添加
                delivererLayout.setVisibility(View.GONE);
                friendAddBtn.setEnabled(false);
                friendAddBtn.setText(getResources().getString(R.string.user_home_has_add));
            } else {
                //不是好友显示添加
                delivererLayout.setVisibility(View.GONE);
                friendAddBtn.setEnabled(true);
                friendAddBtn.setText(getResources().getString(R.string.user_home_add_friend));
            }
        }


    }

    private void setupViews() {

        if (rootFriendInfo != null) {
            ((EggBaseActivity)getActivity()).setTitleText(rootFriendInfo.getNickname());
            // A null or empty avatar URL shows the gray placeholder directly instead of starting a
            // Picasso load.
            if (rootFriendInfo.getAvatarUrl() != null
                    && !"".equals(rootFriendInfo.getAvatarUrl())) {
                Picasso.with(avatorImv.getContext()).load(rootFriendInfo.getAvatarUrl())
                        .placeholder(R.drawable.avatar_gray)
                        .into(avatorImv);
            } else {
                avatorImv.setImageResource(R.drawable.avatar_gray);
            }
            bubbleTv.setText(getResources().getString(R.string.user_home_id) + " " + rootFriendInfo.getUserId());
            nicknameTv.setText(rootFriendInfo.getNickname());
            descripTv.setText(getResources().getString(R.string.user_home_dexcrip) + " " + rootFriendInfo.getIntroduction());
            // Any gender value other than MALE's string, including null, shows the female icon.
            if (Gender.MALE.toString().equals(rootFriendInfo.getGender())) {
                genderImv.setImageResource(R.drawable.icon_male);
            } else {
                genderImv.setImageResource(R.drawable.icon_femal);
            }

            // 当前看的好友的用户名字
            friendRootTv.setText(rootFriendInfo.getNickname());
        }
        if (delivererInfo != null) {//从传送者到达
            // A deliverer who is a different user shows the chain row, with the deliverer's
            // nickname in the middle, and enables adding. If the deliverer is the viewed user, the
            // row is hidden and the button reads as already added.
            if (!rootFriendInfo.getUserId().equals(delivererInfo.getUserId())) {//有uid，且uid与userinfo中的uid不同，显示添加button
                delivererLayout.setVisibility(View.VISIBLE);
                friendMiddleTv.setText(delivererInfo.getNickname());
                friendAddBtn.setEnabled(true);
                friendAddBtn.setText(getResources().getString(R.string.user_home_add_friend));
            }else{
                delivererLayout.setVisibility(View.GONE);
                friendAddBtn.setEnabled(false);
                friendAddBtn.setText(getResources().getString(R.string.user_home_has_add));
            }
        }


        if (isMultiDeliver) {
            isMultipleBg1.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            isMultipleBg2.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        } else {
            isMultipleBg1.setBackgroundColor(getActivity().getResources().getColor(R.color.yellow_ffce89));
            isMultipleBg2.setBackgroundColor(getActivity().getResources().getColor(R.color.yellow_ffce89));
        }

        // Fills the top slot of the chain with the signed-in user's nickname from the stored
        // profile. A null bean returns early, which also skips registering the more button below.
        try {
            ProfileSpBean profileSpBean = ProfileSpProvider.getBean();
            if (profileSpBean == null)
                return;
            myUserInfo = profileSpBean.getUserInfo();
            if (myUserInfo != null) {
                friendTopTv.setText(myUserInfo.getNickname());
            }
        } catch (Exception er) {
            // An exception while reading the stored profile is only printed, and setup continues
            // to the more button.
            er.printStackTrace();
        }

        ((EggBaseActivity) getActivity()).setMoreButton(R.drawable.more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreDialog();
            }
        });

    }

    /**
     * Also reached through the debounced click listener the view binder installs on the same
     * button.
     */
    @OnClick(R.id.friend_add_btn)
    void addFriend() {
        requestAddFriend();
    }

    private void requestAddFriend() {

        // Clickability is turned off while the request is in flight. Success then disables the
        // button for good with the "has add" text, and failure makes it clickable again.
        friendAddBtn.setClickable(false);
        NetCallback<AddFriendResponse> callback = new NetCallback<AddFriendResponse>() {
            @Override
            public void onSuccess(AddFriendResponse addFriendResponse) {
                friendAddBtn.setEnabled(false);
                friendAddBtn.setText(getResources().getString(R.string.user_home_has_add));
                hideLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                hideLoading();
                friendAddBtn.setClickable(true);
            }

        };

        // AddFriendRequest takes a list of user names; here it always holds the one viewed user.
        List<String> friendUserNames = new ArrayList<String>();
        friendUserNames.add(rootFriendInfo.getUserId());

        DefaultSubscriber<AddFriendResponse> subscriber = new DefaultSubscriber<AddFriendResponse>(getContext(), callback);
        AddFriendEntry addFriendEntry = new AddFriendEntry(getContext());
        AddFriendRequest addFriendRequest = new AddFriendRequest(friendUserNames);
        addFriendEntry.setRequest(addFriendRequest);
        addFriendEntry.setSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(addFriendEntry);
    }


    /**
     * Builds the bottom action sheet. blockTv is kept as a field so the block and unblock
     * callbacks can relabel it. Its initial label comes from isBlocked at build time, while its
     * click handler reads isBlocked at click time.
     */
    public void createMoreDialog() {
        moreDialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.friend_more_layout, null);
        blockTv = (TextView) contentView.findViewById(R.id.blodk_tv);
        TextView reportTv = (TextView) contentView.findViewById(R.id.report_tv);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);

        if (isBlocked) {
            blockTv.setText(getActivity().getString(R.string.unblock_friend));
        }else {
            blockTv.setText(getActivity().getString(R.string.block_friend));
        }

        blockTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isBlocked) {
                    unblockFriend();
                }else {
                    blockFriend();
                }

            }
        });

        reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportFriend();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMoreDialog();
            }
        });

        moreDialog.setContentView(contentView);

    }

    /**
     * On success it marks the user blocked, switches the label to unblock, shows a toast and
     * closes the sheet. Failure does nothing, so the sheet stays open with its old label.
     */
    public void blockFriend(){

        NetCallback<BaseResponse> callback = new NetCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                isBlocked = true;
                if (blockTv !=null) {
                    blockTv.setText(getActivity().getString(R.string.unblock_friend));
                }
                ToastUtils.showToast(getActivity(), "屏蔽成功");
                dismissMoreDialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };

        ProgressSubscriber<BaseResponse> s = new ProgressSubscriber<>(getActivity(),callback);

        BlockFriendEntry entry = new BlockFriendEntry();
        entry.setSubcriber(s);
        BlockAndReportRequest request = new BlockAndReportRequest();
        request.setUserName(rootFriendInfo.getUserId());
        entry.setRequest(request);

        Network.INSTANCE.executeOnNewThreadWithRetry(entry);

    }

    /**
     * Mirrors blockFriend with UnBlockEntry: success clears isBlocked and switches the label back
     * to block.
     */
    public void unblockFriend(){
        NetCallback<BaseResponse> callback = new NetCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                isBlocked = false;
                if (blockTv !=null) {
                    blockTv.setText(getActivity().getString(R.string.block_friend));
                }
                ToastUtils.showToast(getActivity(), "取消屏蔽成功");
                dismissMoreDialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };



        ProgressSubscriber<BaseResponse> s = new ProgressSubscriber<>(getActivity(),callback);

        UnBlockEntry entry = new UnBlockEntry();
        entry.setSubcriber(s);
        BlockAndReportRequest request = new BlockAndReportRequest();
        request.setUserName(rootFriendInfo.getUserId());
        entry.setRequest(request);

        Network.INSTANCE.executeOnNewThreadWithRetry(entry);


    }

    /**
     * Uses the same request shape as block and unblock, with ReportFriendEntry; success only shows
     * a toast and closes the sheet, and no state changes.
     */
    public void reportFriend(){
        NetCallback<BaseResponse> callback = new NetCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtils.showToast(getActivity(), "举报成功");
                dismissMoreDialog();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };


        ProgressSubscriber<BaseResponse> s = new ProgressSubscriber<>(getActivity(),callback);

        ReportFriendEntry entry = new ReportFriendEntry();
        entry.setSubcriber(s);
        BlockAndReportRequest request = new BlockAndReportRequest();
        request.setUserName(rootFriendInfo.getUserId());
        entry.setRequest(request);

        Network.INSTANCE.executeOnNewThreadWithRetry(entry);


    }

    /**
     * Creates the sheet on first use. Before each show it sets full width, content height and
     * bottom gravity on the window, and a sheet already showing is left alone.
     */
    public void showMoreDialog() {
        if (moreDialog == null) {
            createMoreDialog();
        }

        if (!moreDialog.isShowing()) {
            Window w = moreDialog.getWindow();
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
            moreDialog.show();
        }
    }

    /**
     * moreDialog must already exist here; the callers are the sheet's cancel button and the block,
     * unblock and report successes.
     */
    public void dismissMoreDialog() {

        if (moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

}
