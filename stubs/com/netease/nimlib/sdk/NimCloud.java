// Stand-in for the NIM IM cloud, in-process: accounts, user directory, messages and recent contacts, with their events delivered to the SDK observers on the main thread.
package com.netease.nimlib.sdk;

import android.app.ActivityThread;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The SDK services hand their calls to this class. A run makes the cloud send something with
 * {@link #putUser}, {@link #receive}, {@link #sendCustomNotification} and {@link #kickOut}; {@link #reset} wipes it.
 */
public final class NimCloud {
    public static final int OK = 200;
    public static final int AUTH_ERROR = 302;
    public static final int NOT_LOGGED_IN = 1000;
    public static final String STATUS = "status", RECEIVE = "receive", RECENT = "recent",
            RECENT_DELETED = "recentDeleted", USER = "user", CUSTOM = "custom";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<Observer<Object>>> OBSERVERS = new HashMap<>();
    private static final Map<String, NimUserInfo> USERS = new HashMap<>();
    /** Per account: recent contacts by contact id, and each session's messages. */
    private static final Map<String, Map<String, RecentContact>> CONTACTS = new HashMap<>();
    private static final Map<String, List<IMMessage>> MESSAGES = new HashMap<>();
    private static String account;
    private static String chatting;
    private static int failingLogins;
    private static StatusBarNotificationConfig notificationConfig;

    private NimCloud() {
    }

    /** Wipes the cloud: no account logged in, no users, messages or observers. */
    public static synchronized void reset() {
        OBSERVERS.clear();
        USERS.clear();
        CONTACTS.clear();
        MESSAGES.clear();
        account = null;
        chatting = null;
        failingLogins = 0;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    @SuppressWarnings("unchecked")
    public static synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<Object>> list = OBSERVERS.computeIfAbsent(event, k -> new ArrayList<>());
        if (register) {
            list.add((Observer<Object>) observer);
        } else {
            list.remove(observer);
        }
    }

    /** Delivered later, as the cloud's events arrive: to the observers registered by then. */
    private static void emit(String event, Object payload) {
        post(() -> {
            List<Observer<Object>> observers;
            synchronized (NimCloud.class) {
                observers = new ArrayList<>(OBSERVERS.getOrDefault(event, Collections.emptyList()));
            }
            observers.forEach(observer -> observer.onEvent(payload));
        });
    }

    /** The next {@code count} logins fail with {@link #AUTH_ERROR}, as when the cloud rejects a token. */
    public static synchronized void failNextLogins(int count) {
        failingLogins = count;
    }

    public static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (failingLogins > 0 || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            failingLogins = Math.max(0, failingLogins - 1);
            return new InvocationFuture<>(null, AUTH_ERROR);
        }
        account = info.getAccount();
        // Only LOGINED is emitted here. In the real SDK the status passes through connecting and
        // logging-in states before it.
        emit(STATUS, StatusCode.LOGINED);
        // Sync: the account's recent contacts reach the observers after each login.
        List<RecentContact> contacts = new ArrayList<>(contactsOf(account).values());
        if (!contacts.isEmpty()) {
            emit(RECENT, contacts);
        }
        return new InvocationFuture<>(info, OK);
    }

    public static synchronized void logout() {
        account = null;
        chatting = null;
        emit(STATUS, StatusCode.UNLOGIN);
    }

    /** The account is signed in elsewhere: the cloud drops this session. */
    public static synchronized void kickOut() {
        if (account != null) {
            account = null;
            emit(STATUS, StatusCode.KICKOUT);
        }
    }

    public static synchronized String getAccount() {
        return account;
    }

    /** A user's profile changes in the cloud; observers get it. */
    public static synchronized void putUser(NimUserInfo user) {
        USERS.put(user.getAccount(), user);
        emit(USER, Collections.singletonList(user));
    }

    public static synchronized NimUserInfo getUser(String accid) {
        return USERS.get(accid);
    }

    public static synchronized List<NimUserInfo> fetchUsers(List<String> accids) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String accid : accids) {
            if (USERS.containsKey(accid)) {
                result.add(USERS.get(accid));
            }
        }
        return result;
    }

    /** An app-defined notification (not a message) to the logged-in account; false when nobody is logged in. */
    public static synchronized boolean sendCustomNotification(CustomNotification notification) {
        if (account == null) {
            return false;
        }
        emit(CUSTOM, notification);
        return true;
    }

    /**
     * A message to the logged-in account from the user named by its session id. Counts as unread
     * unless that session is open. Returns false when nobody is logged in.
     */
    public static synchronized boolean receive(IMMessage message) {
        if (account == null) {
            return false;
        }
        message.setFromAccount(message.getSessionId());
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        boolean open = message.getSessionId().equals(chatting);
        RecentContact contact = store(message, open ? 0 : 1);
        emit(RECEIVE, Collections.singletonList(message));
        emit(RECENT, Collections.singletonList(contact));
        if (!open) {
            notifyStatusBar(message);
        }
        return true;
    }

    public static synchronized InvocationFuture<Void> send(IMMessage message, Consumer<IMMessage> interceptor) {
        if (account == null) {
            return new InvocationFuture<>(null, NOT_LOGGED_IN);
        }
        message.setFromAccount(account);
        message.setDirect(MsgDirectionEnum.Out);
        if (interceptor != null) {
            interceptor.accept(message);
        }
        // The status goes straight to success here, with no message-status event. The real SDK
        // reports sending and success to its message-status observers.
        message.setStatus(MsgStatusEnum.success);
        emit(RECENT, Collections.singletonList(store(message, 0)));
        return new InvocationFuture<>(null, OK);
    }

    private static RecentContact store(IMMessage message, int unread) {
        MESSAGES.computeIfAbsent(account + "/" + message.getSessionId(), k -> new ArrayList<>()).add(message);
        RecentContact old = contactsOf(account).get(message.getSessionId());
        RecentContact contact = new RecentContact(message, (old == null ? 0 : old.getUnreadCount()) + unread);
        contactsOf(account).put(message.getSessionId(), contact);
        return contact;
    }

    private static Map<String, RecentContact> contactsOf(String accid) {
        return CONTACTS.computeIfAbsent(accid, k -> new LinkedHashMap<>());
    }

    public static synchronized List<IMMessage> messages(String sessionId) {
        return new ArrayList<>(MESSAGES.getOrDefault(account + "/" + sessionId, Collections.emptyList()));
    }

    public static synchronized void setChatting(String sessionId) {
        chatting = sessionId;
    }

    /** Clears the unread count of one contact, or of all contacts when {@code sessionId} is null. */
    public static synchronized void clearUnread(String sessionId) {
        List<RecentContact> changed = new ArrayList<>();
        for (RecentContact contact : new ArrayList<>(contactsOf(account).values())) {
            if (contact.getUnreadCount() > 0 && (sessionId == null || sessionId.equals(contact.getContactId()))) {
                RecentContact cleared = new RecentContact(contact.getLastMessage(), 0);
                contactsOf(account).put(contact.getContactId(), cleared);
                changed.add(cleared);
            }
        }
        if (!changed.isEmpty()) {
            emit(RECENT, changed);
        }
    }

    public static synchronized void deleteContact(String sessionId) {
        RecentContact removed = contactsOf(account).remove(sessionId);
        if (removed != null) {
            emit(RECENT_DELETED, removed);
        }
    }

    public static synchronized void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /** Posts the incoming message to the status bar as the config says; the tap opens its entrance. */
    private static void notifyStatusBar(IMMessage message) {
        StatusBarNotificationConfig config = notificationConfig;
        if (config == null || config.notificationEntrance == null || (config.notificationFilter != null
                && config.notificationFilter.apply(message) == StatusBarNotificationFilter.FilterPolicy.DENY)) {
            return;
        }
        Context context = ActivityThread.currentApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_HIGH));
        NimUserInfo sender = USERS.get(message.getFromAccount());
        CharSequence title = config.titleOnlyShowAppName || sender == null
                ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : sender.getName();
        String text = config.hideContent ? "你收到一条新消息" : message.getMsgType() == MsgTypeEnum.text
                ? message.getContent() : message.getMsgType().getSendMessageTip();
        // The notification's tap intent here carries "sessionId" and "sessionType" strings. The
        // real SDK gives the entrance the messages under NimIntent.EXTRA_NOTIFY_CONTENT.
        Intent intent = new Intent(context, config.notificationEntrance)
                .putExtra("sessionId", message.getSessionId())
                .putExtra("sessionType", String.valueOf(message.getSessionType().getValue()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = config.notificationFolded && config.notificationFoldStyle == NotificationFoldStyle.CONTACT
                ? message.getSessionId().hashCode() : message.getUuid().hashCode();
        manager.notify(id, new Notification.Builder(context, "nim_message")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(config.notificationColor)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
