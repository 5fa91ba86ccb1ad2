// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravia.lib.common.utils.curtimer.IActionListener;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

// A message row: the sender's portrait beside the content that the subclass draws; sent messages sit on the
// right. A tap on the content goes to onItemClick, then to the listener (type -2); a long press to the listener (type -4).
public abstract class BaseMessageItemProvider<T extends MessageContent> implements IViewProvider<UiMessage> {
    public static class MessageItemProviderConfig {
        public boolean showPortrait = true;
        /**
         * This stub's row never shows a read state or a sending progress, whatever showReadState
         * and showProgress hold. IMKit's provider shows each of them when its flag is set.
         */
        public boolean showReadState = true;
        public boolean showContentBubble = true;
        public boolean showProgress = true;
        public boolean centerInHorizontal;
    }

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                           IViewProviderListener<UiMessage> listener);

    public abstract boolean isMessageViewType(MessageContent content);

    public abstract Spannable getSummarySpannable(Context context, T content);

    protected boolean showBubble() { return mConfig.showContentBubble; }

    public void setActionListener(IActionListener listener) {}

    public void onViewDestroy() {}

    protected boolean checkViewsValid(View... views) {
        for (View v : views) if (v == null) return false;
        return true;
    }

    @Override
    public boolean isItemViewType(UiMessage item) { return isMessageViewType(item.getContent()); }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.addView(new ImageView(context), 5 * pad, 5 * pad);
        ViewHolder content = onCreateMessageContentViewHolder(row, viewType);
        content.itemView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        // The kit's content box (rc_content) takes the taps the content view leaves: a content view with its own click
        // listener (ConnectFbProvider's card) keeps its taps.
        FrameLayout box = new FrameLayout(context);
        ViewGroup.LayoutParams lp = content.itemView.getLayoutParams();
        box.addView(content.itemView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (lp != null) row.addView(box, lp); else row.addView(box);
        row.setTag(content);
        return new ViewHolder(context, row);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ViewHolder content = (ViewHolder) holder.itemView.getTag();
        T body = (T) uiMessage.getContent();
        initUserInfo(holder, uiMessage, position, listener, true);
        initContent(holder, uiMessage.getMessageDirection() == Message.MessageDirection.SEND, uiMessage, position, listener, list);
        bindMessageContentViewHolder(content, holder, body, uiMessage, position, list, listener);
        View box = (View) content.itemView.getParent();
        box.setOnClickListener(v -> {
            if (!onItemClick(content, body, uiMessage, position, list, listener) && listener != null) listener.onViewClick(-2, uiMessage);
        });
        box.setOnLongClickListener(v -> listener != null && listener.onViewLongClick(-4, uiMessage));
    }

    protected void initUserInfo(ViewHolder holder, UiMessage uiMessage, int position, IViewProviderListener<UiMessage> listener, boolean loadUser) {
        ImageView portrait = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
        portrait.setVisibility(mConfig.showPortrait ? View.VISIBLE : View.GONE);
        UserInfo user = uiMessage.getUserInfo();
        if (mConfig.showPortrait && loadUser) {
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(holder.getContext(),
                    user.portraitUri == null ? null : user.portraitUri.toString(), portrait, uiMessage.getMessage());
        }
    }

    protected void initContent(ViewHolder holder, boolean isSender, UiMessage uiMessage, int position, IViewProviderListener<UiMessage> listener, List<UiMessage> list) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.setLayoutDirection(isSender ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        row.setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }
}
