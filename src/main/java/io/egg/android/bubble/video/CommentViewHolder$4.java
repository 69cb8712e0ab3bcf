package io.egg.android.bubble.video;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Draws its text without an underline. A tap calls CommentViewHolder.access$200 with the holder
 * this span was created for.
 */
class CommentViewHolder$4 extends ClickableSpan {
    final /* synthetic */ CommentViewHolder this$0;

    CommentViewHolder$4(CommentViewHolder commentViewHolder) {
        this.this$0 = commentViewHolder;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        CommentViewHolder.access$200(this.this$0);
    }
}
