package io.egg.android.bubble.video;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Holds the nickname captured at creation, so a tap passes the name of the comment it was built
 * for, not any name bound later.
 */
class CommentViewHolder$5 extends ClickableSpan {
    final /* synthetic */ CommentViewHolder this$0;
    final /* synthetic */ String val$name;

    CommentViewHolder$5(CommentViewHolder commentViewHolder, String name) {
        this.this$0 = commentViewHolder;
        this.val$name = name;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        CommentViewHolder.access$100(this.this$0, this.val$name);
    }
}
