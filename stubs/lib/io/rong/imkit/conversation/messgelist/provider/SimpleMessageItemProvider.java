// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.List;

// Draws any message no other provider takes: a picture (or a video's frame) for images and videos, else its summary;
// a tap on a picture or video opens the registered viewer.
public class SimpleMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new TextView(context));
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setMaxHeight((int) (200 * context.getResources().getDisplayMetrics().density));
        frame.addView(image);
        return new ViewHolder(context, frame);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewGroup frame = (ViewGroup) holder.itemView;
        TextView text = (TextView) frame.getChildAt(0);
        ImageView image = (ImageView) frame.getChildAt(1);
        Uri media = content instanceof ImageMessage ? ((ImageMessage) content).getRemoteUri()
                : content instanceof SightMessage ? ((SightMessage) content).getMediaUrl() : null;
        text.setVisibility(media == null ? View.VISIBLE : View.GONE);
        image.setVisibility(media == null ? View.GONE : View.VISIBLE);
        if (media == null) text.setText(getSummarySpannable(holder.getContext(), content));
        else Glide.with(image).load(media).into(image);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MessageContent content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        if (!(content instanceof ImageMessage || content instanceof SightMessage)) return false;
        RouteUtils.routeToPicturePagerActivity(holder.getContext(), uiMessage.getMessage());
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) { return true; }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        String me = RongIMClient.getInstance().getCurrentUserId();
        return new SpannableString(content instanceof TextMessage ? ((TextMessage) content).getContent()
                : content instanceof ImageMessage ? "[Image]"
                : content instanceof SightMessage ? "[Video]"
                : content instanceof RecallNotificationMessage
                ? (((RecallNotificationMessage) content).getOperatorId().equals(me) ? "You recalled a message" : "A message was recalled")
                : "");
    }
}
