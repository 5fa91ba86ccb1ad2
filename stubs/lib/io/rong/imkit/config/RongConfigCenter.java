// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.conversation.messgelist.processor.IConversationUIRenderer;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SimpleMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();
    private static final NotificationConfig NOTIFICATION = new NotificationConfig();

    public static ConversationConfig conversationConfig() { return CONVERSATION; }

    public static ConversationListConfig conversationListConfig() { return CONVERSATION_LIST; }

    public static FeatureConfig featureConfig() { return FEATURE; }

    public static NotificationConfig notificationConfig() { return NOTIFICATION; }

    public static class ConversationConfig {
        public interface ConversationClickListener {
            boolean onMessageLinkClick(Context context, String link, Message message);
        }

        public ConversationClickListener conversationClickListener;
        public final List<IConversationUIRenderer> viewProcessors = new ArrayList<>();
        public int rc_message_recall_interval = 120;
        public boolean rc_media_selector_contain_video = true;
        private final BaseAdapter.ProviderManager<UiMessage> messageProviders = new BaseAdapter.ProviderManager<>(new SimpleMessageItemProvider());

        // No mention feature here.
        public boolean isShowNewMentionMessageBar(Conversation.ConversationType type) { return false; }

        public void addMessageProvider(BaseMessageItemProvider<?> provider) { messageProviders.add(provider); }

        public BaseAdapter.ProviderManager<UiMessage> getMessageListProvider() { return messageProviders; }

        // The summary that the conversation list shows, from the provider that draws this kind of message.
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Spannable getMessageSummary(Context context, MessageContent content) {
            for (IViewProvider<UiMessage> p : messageProviders.providers) {
                BaseMessageItemProvider provider = (BaseMessageItemProvider) p;
                if (provider.isMessageViewType(content)) return provider.getSummarySpannable(context, content);
            }
            return null;
        }
    }

    public static class ConversationListConfig {
        public final BaseAdapter.ProviderManager<BaseUiConversation> providerManager = new BaseAdapter.ProviderManager<>(new PrivateConversationProvider());
        private ConversationListBehaviorListener listener;

        public ConversationListBehaviorListener getListener() { return listener; }

        public void setListener(ConversationListBehaviorListener listener) { this.listener = listener; }
    }

    public static class FeatureConfig {
        private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

        public GlideKitImageEngine getKitImageEngine() { return kitImageEngine; }

        public void setKitImageEngine(GlideKitImageEngine engine) { kitImageEngine = engine; }
    }

    public static class NotificationConfig {
        private DefaultInterceptor interceptor;

        public DefaultInterceptor getInterceptor() { return interceptor; }

        public void setInterceptor(DefaultInterceptor interceptor) { this.interceptor = interceptor; }
    }
}
