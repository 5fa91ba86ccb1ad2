// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// The IM client: connection state, and each account's conversations and messages, kept in memory.
// Messages between accounts pass through Relay only.
public class RongIMClient {
    // The numbers are this stand-in's own; the same code keeps its number in IRongCoreEnum.CoreErrorCode.
    public enum ErrorCode {
        RC_NET_UNAVAILABLE(1);

        private final int value;

        ErrorCode(int value) { this.value = value; }

        public int getValue() { return value; }

        // Unknown numbers give null.
        public static ErrorCode valueOf(int value) {
            for (ErrorCode c : values()) if (c.value == value) return c;
            return null;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT;

        public int getValue() { return 31004; }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS;

        public int getValue() { return 0; }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED }

        void onChanged(ConnectionStatus status);
    }

    public interface TypingListener {
        void onTyping(Conversation.ConversationType type, String targetId, String typingContentType);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    // "Someone is typing" travels as a message that is passed on live and never stored.
    @MessageTag(value = "RC:TypSts", flag = MessageTag.STATUS)
    public static class TypingStatus extends MessageContent {
        final String typingContentType;

        public TypingStatus(byte[] data) { typingContentType = decode(data).optString("typingContentType"); }

        TypingStatus(String typingContentType) { this.typingContentType = typingContentType; }

        @Override
        public byte[] encode() { return encode(json("typingContentType", typingContentType)); }
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final HashMap<String, Class<? extends MessageContent>> TYPES = new HashMap<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(SightMessage.class);
        registerMessageType(RecallNotificationMessage.class);
        registerMessageType(TypingStatus.class);
    }

    // IMKit's view models: each runs after any change of conversations or messages.
    public final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    public TypingListener typingListener;
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final HashMap<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    private final HashMap<Conversation, List<Message>> messages = new HashMap<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String userId;
    private int lastMessageId;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        TYPES.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    // Unregistered types give null.
    public static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = TYPES.get(objectName);
        try {
            return type == null ? null : type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MessageTag tag(MessageContent content) { return content.getClass().getAnnotation(MessageTag.class); }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) { INSTANCE.receiveListeners.add(listener); }

    public static void addConnectionStatusListener(ConnectionStatusListener listener) { INSTANCE.statusListeners.add(listener); }

    // The relay names the token's account; callbacks come on the main thread. Messages that arrived while the
    // account was away are delivered after them, marked offline; from then on new ones come in as the relay polls.
    public static void connect(String token, ConnectCallback callback) {
        Relay.IO.execute(() -> {
            String id = token == null || token.isEmpty() ? null : Relay.userIdOf(token);
            Relay.MAIN.post(() -> {
                if (id == null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                    return;
                }
                synchronized (INSTANCE) {
                    INSTANCE.userId = id;
                    INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(id);
                Relay.start(token);
            });
        });
    }

    public void disconnect() {
        Relay.stop();
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        disconnect();
        userId = null;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public String getCurrentUserId() { return userId; }

    public int getVideoLimitTime() { return 120; }

    // Local time is the server's time here.
    public long getDeltaTime() { return 0; }

    private void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
        for (ConnectionStatusListener l : statusListeners) l.onChanged(status);
        changed();
    }

    private void changed() {
        for (Runnable watcher : watchers) watcher.run();
    }

    private Conversation conversation(Conversation.ConversationType type, String targetId, boolean create) {
        LinkedHashMap<String, Conversation> mine = conversations.get(userId);
        if (mine == null) conversations.put(userId, mine = new LinkedHashMap<>());
        Conversation c = mine.get(type + "/" + targetId);
        if (c == null && create) {
            mine.put(type + "/" + targetId, c = new Conversation(type, targetId));
            messages.put(c, new ArrayList<>());
        }
        return c;
    }

    private void store(Message m) {
        m.messageId = ++lastMessageId;
        int flag = tag(m.content).flag();
        if ((flag & MessageTag.ISPERSISTED) == 0) return;
        Conversation c = conversation(m.conversationType, m.targetId, true);
        messages.get(c).add(m);
        if (flag == MessageTag.ISCOUNTED && m.messageDirection == Message.MessageDirection.RECEIVE) c.unreadMessageCount++;
    }

    public synchronized void sendMessage(Message m, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        boolean online = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        m.senderUserId = userId;
        m.messageDirection = Message.MessageDirection.SEND;
        m.sentTime = System.currentTimeMillis();
        m.uId = UUID.randomUUID().toString();
        m.objectName = tag(m.content).value();
        m.sentStatus = online ? Message.SentStatus.SENT : Message.SentStatus.FAILED;
        store(m);
        if (callback != null) callback.onAttached(m);
        if (online) Relay.send(m);
        if (callback != null) {
            // Success is reported at once, before the relay has even posted the message, whereas
            // the SDK calls onSuccess only after the server has accepted it.
            if (online) callback.onSuccess(m);
            else callback.onError(m, ErrorCode.RC_NET_UNAVAILABLE);
        }
        changed();
    }

    // The recall reaches the other side as a message with the same uId, whose body replaces the old one there too.
    public synchronized void recallMessage(Message m, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
            return;
        }
        RecallNotificationMessage notice = new RecallNotificationMessage(userId);
        m.content = notice;
        m.objectName = tag(notice).value();
        Relay.send(m);
        changed();
        callback.onSuccess(notice);
    }

    // Where messages from other accounts come in (the relay calls this).
    public synchronized void receive(Message m, int left, boolean offline) {
        if (m.content instanceof TypingStatus) {
            if (typingListener != null && !offline) typingListener.onTyping(m.conversationType, m.targetId, ((TypingStatus) m.content).typingContentType);
            return;
        }
        if (m.content instanceof RecallNotificationMessage) {
            Conversation c = conversation(m.conversationType, m.targetId, false);
            if (c != null) for (Message old : messages.get(c)) {
                if (old.uId.equals(m.uId)) {
                    old.content = m.content;
                    old.objectName = m.objectName;
                }
            }
            changed();
            return;
        }
        store(m);
        // hasPackage is always false here; in the SDK it tells whether more offline message
        // packages are still waiting on the server.
        for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(m, left, false, offline);
        changed();
    }

    public synchronized void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        if (type != Conversation.ConversationType.PRIVATE || status != ConnectionStatusListener.ConnectionStatus.CONNECTED) return;
        Message m = Message.obtain(ConversationIdentifier.obtain(type, targetId, ""), new TypingStatus(typingContentType));
        m.senderUserId = userId;
        m.objectName = tag(m.content).value();
        m.sentTime = System.currentTimeMillis();
        Relay.send(m);
    }

    // The conversation's latest fields are taken from its last message.
    public synchronized List<Conversation> getConversationList() {
        LinkedHashMap<String, Conversation> mine = conversations.get(userId);
        List<Conversation> list = mine == null ? new ArrayList<>() : new ArrayList<>(mine.values());
        for (Conversation c : list) {
            List<Message> ms = messages.get(c);
            Message last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
            c.latestMessage = last == null ? null : last.content;
            c.latestExpansion = last == null ? null : last.expansion;
            c.sentStatus = last == null ? null : last.sentStatus;
            c.sentTime = last == null ? 0 : last.sentTime;
        }
        return list;
    }

    /**
     * Every stored message comes back at once here, in the order stored; the SDK's
     * getHistoryMessages takes an oldest message id and a count and answers through a callback.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        Conversation c = conversation(type, targetId, false);
        return c == null ? new ArrayList<>() : new ArrayList<>(messages.get(c));
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation c = conversation(type, targetId, false);
        if (c == null || c.unreadMessageCount == 0) return;
        c.unreadMessageCount = 0;
        changed();
    }

    public synchronized void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation c = conversation(type, targetId, false);
        if (c != null) {
            conversations.get(userId).remove(type + "/" + targetId);
            // The messages go with the conversation here, whereas the SDK's removeConversation
            // leaves them stored.
            messages.remove(c);
            changed();
        }
        if (callback != null) callback.onSuccess(c != null);
    }

    public synchronized void setConversationToTop(ConversationIdentifier id, boolean isTop, boolean needCreate, ResultCallback<Boolean> callback) {
        Conversation c = conversation(id.type, id.targetId, needCreate);
        if (c != null) {
            c.isTop = isTop;
            changed();
        }
        if (callback != null) callback.onSuccess(c != null);
    }

    // The one seam between accounts: the IM relay of the server stand-in (stubs/server: im/connect, im/send, im/fetch),
    // at the address -Dfb.api.url names (no other IM server is had here). The IM token names the account there. Calls
    // run one at a time off the main thread; while connected the account's mailbox is fetched every second and what it
    // holds is decoded, as off the wire, and handed to receive() on the main thread.
    public static class Relay {
        static final ScheduledExecutorService IO = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "im-relay");
            t.setDaemon(true);
            return t;
        });
        static final Handler MAIN = new Handler(Looper.getMainLooper());
        private static String token;
        private static ScheduledFuture<?> poll;
        // The first fetch after connecting brings what arrived while the account was away.
        private static volatile boolean away;

        private static JSONObject call(String path, String... form) throws IOException, JSONException {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2)
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("fb.api.url", "http://127.0.0.1:8080") + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject r = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (r.optInt("code", -1) != 0) throw new IOException(path + ": " + r.optString("msg"));
                return r;
            }
        }

        static String userIdOf(String token) {
            try {
                return call("im/connect", "token", token).getJSONObject("data").getString("user_id");
            } catch (IOException | JSONException e) {
                return null;
            }
        }

        static synchronized void start(String token) {
            Relay.token = token;
            away = true;
            if (poll != null) poll.cancel(false);
            poll = IO.scheduleWithFixedDelay(() -> fetch(token), 0, 1, TimeUnit.SECONDS);
        }

        static synchronized void stop() {
            if (poll != null) poll.cancel(false);
            poll = null;
            token = null;
        }

        private static void fetch(String token) {
            try {
                JSONArray box = call("im/fetch", "token", token).getJSONArray("data");
                boolean offline = away;
                away = false;
                for (int i = 0; i < box.length(); i++) {
                    JSONObject j = box.getJSONObject(i);
                    Message in = new Message();
                    in.conversationType = Conversation.ConversationType.valueOf(j.getString("type"));
                    in.targetId = j.getString("sender");
                    in.senderUserId = in.targetId;
                    in.uId = j.getString("uid");
                    in.objectName = j.getString("object_name");
                    in.sentTime = j.getLong("sent_time");
                    in.messageDirection = Message.MessageDirection.RECEIVE;
                    in.sentStatus = Message.SentStatus.SENT;
                    in.content = decode(in.objectName, j.getString("content").getBytes(StandardCharsets.UTF_8));
                    String expansion = j.optString("expansion");
                    if (!expansion.isEmpty()) {
                        JSONObject e = new JSONObject(expansion);
                        in.expansion = new HashMap<>();
                        for (Iterator<String> k = e.keys(); k.hasNext(); ) {
                            String key = k.next();
                            in.expansion.put(key, e.getString(key));
                        }
                    }
                    int left = box.length() - 1 - i;
                    if (in.content != null) MAIN.post(() -> INSTANCE.receive(in, left, offline));
                }
            } catch (IOException | JSONException ignored) {
                // the next poll tries again
            }
        }

        static void send(Message m) {
            String t = token;
            if (t == null) return;
            String expansion = m.expansion == null ? "" : new JSONObject(m.expansion).toString();
            String body = new String(m.content.encode(), StandardCharsets.UTF_8);
            IO.execute(() -> {
                try {
                    call("im/send", "token", t, "type", m.conversationType.name(), "target", m.targetId, "object_name", m.objectName,
                            "content", body, "uid", m.uId, "sent_time", String.valueOf(m.sentTime), "expansion", expansion);
                } catch (IOException | JSONException ignored) {
                    // lost, as a message sent into a dropped connection
                }
            });
        }
    }
}
