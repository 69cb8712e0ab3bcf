package io.egg.android.bubble.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.framework.baseutils.ToastUtils;

/**
 * Runs one QQ share from the bundle in its intent, then reports the outcome as a toast and closes.
 */
public class QQEntryActivity extends EggBaseActivity {

    private static final String logTag = QQEntryActivity.class.getSimpleName();

    private int shareType;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of 4096 matches neither share type (SHARE_TYPE_QQ is 0x1001 = 4097), so a
        // launch without the extra just finishes.
        shareType = getIntent().getIntExtra(SocialKitContact.KEY_OF_TYPE, 4096);
        Bundle bundle = getIntent().getBundleExtra(SocialKitContact.KEY_OF_BUNDLE);
        // Both the type and the bundle are required; otherwise nothing is sent and the activity
        // closes at once.
        if (shareType == SocialKitContact.SHARE_TYPE_QQ && bundle != null) {
            Tencent tencent = QQManager.getInstance(this).getTencent(this);
            tencent.shareToQQ(this, bundle, shareListener);
        } else {
            finish();
        }
    }

    /**
     * The result toasts appear only for the QQ share type, the only type onCreate acts on; every
     * outcome closes this activity, which has nothing of its own to show.
     */
    private IUiListener shareListener = new IUiListener() {
        @Override public void onComplete(Object o) {
            if (shareType == SocialKitContact.SHARE_TYPE_QQ) {
                ToastUtils.showToastResource(QQEntryActivity.this, R.string.share_success);
            }
            finish();
        }

        @Override public void onError(UiError uiError) {
            if (shareType == SocialKitContact.SHARE_TYPE_QQ) {
                ToastUtils.showToastResource(QQEntryActivity.this, R.string.share_fail);
            }
            finish();
        }

        @Override public void onCancel() {
            if (shareType == SocialKitContact.SHARE_TYPE_QQ) {
                ToastUtils.showToastResource(QQEntryActivity.this, R.string.share_cancel);
            }
            finish();
        }
    };

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareType == SocialKitContact.SHARE_TYPE_QQ) {
            // The QQ client returns its result through this activity, so the result must be passed
            // to the SDK for shareListener to be called.
            Tencent.onActivityResultData(requestCode, resultCode, data, shareListener);
        }
    }
}
