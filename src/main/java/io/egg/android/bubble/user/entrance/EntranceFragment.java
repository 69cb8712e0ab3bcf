/*
 * Shows the entrance layout and sends the user on to login or registration through SkipManager,
 * using the hosting activity.
 */
package io.egg.android.bubble.user.entrance;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;

public class EntranceFragment extends EggBaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_entrance);
        // Binding must follow setContentView, since the button IDs are looked up in
        // getCustomView().
        ButterKnife.bind(this, getCustomView());
        initData();
    }

    private void initData() {
    }

    @OnClick(R.id.btn_entrance_login)
    void toLogin() {
        SkipManager.goToLogin(getActivity());
    }

    @OnClick(R.id.btn_entrance_register)
    void toRegister() {
        SkipManager.goToRegister(getActivity());
    }

}
