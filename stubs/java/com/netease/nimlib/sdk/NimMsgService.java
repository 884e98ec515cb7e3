// Stand-in for the NetEase IM SDK (not served by the registry): MsgService and MsgServiceObserve over the
// in-memory server. Sending stores the message for the sender and every receiver (a P2P peer or the other
// team members), "uploads" a file attachment by copying it into the server store, updates both sides'
// recent contacts (the receiver's unread count grows unless it has that conversation open here) and
// notifies the observers of the account logged in here; the sender hears its message's status change
// (the server's acknowledgement) after a network round trip. Receivers see file attachments as not yet
// downloaded (downloadAttachment copies them) and custom attachments only as attachStr (no parser is
// registered by the app); with SDKOptions.preloadAttach, a receiver logged in here gets the file at once.
// Failure codes: 414 bad message or unreadable file, 803 no such team,
// 804 sender not in the team, 1000 no account logged in.
package com.netease.nimlib.sdk;

import static com.netease.nimlib.sdk.NimServer.LOCK;
import static com.netease.nimlib.sdk.NimServer.account;
import static com.netease.nimlib.sdk.NimServer.actor;
import static com.netease.nimlib.sdk.NimServer.done;
import static com.netease.nimlib.sdk.NimServer.isHere;
import static com.netease.nimlib.sdk.NimServer.key;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.session.r;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

final class NimMsgService implements MsgService, MsgServiceObserve {
    /** How long the server takes to acknowledge a sent message (its status change reaches the sender then). */
    private static final long ROUND_TRIP_MS = 200;

    // ---- MsgService ----

    @Override
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        synchronized (LOCK) {
            NimServer.chattingId = sessionId;
            NimServer.chattingType = sessionType;
        }
        if (sessionId != null && !sessionId.isEmpty()) {
            clearUnreadCount(sessionId, sessionType);
        }
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        NimMessage m = (NimMessage) message;
        synchronized (LOCK) {
            String from = actor();
            int code = send(m, from);
            if (code != 200) {
                m.status = MsgStatusEnum.fail;
                if (from != null) {
                    store(account(from), m.copy());
                }
            }
            if (isHere(from)) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> NimServer.notify("msgStatus", m), ROUND_TRIP_MS);
            }
            return done(code, null);
        }
    }

    private int send(NimMessage m, String from) {
        if (from == null) {
            return 1000;
        }
        m.fromAccount = from;
        m.fromNick = account(from).info.getName();
        m.direct = MsgDirectionEnum.Out;
        List<String> receivers = new ArrayList<>();
        if (m.sessionType == SessionTypeEnum.Team) {
            NimServer.TeamRecord team = NimServer.teams.get(m.sessionId);
            if (team == null) {
                return 803;
            }
            if (!team.members.contains(from)) {
                return 804;
            }
            receivers.addAll(team.members);
            receivers.remove(from);
        } else if (m.sessionType == SessionTypeEnum.P2P && m.sessionId != null) {
            if (!m.sessionId.equals(from)) {
                receivers.add(m.sessionId);
            }
        } else {
            return 414;
        }
        if (m.attachment instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) m.attachment;
            if (file.getUrl() == null) {
                File source = new File(String.valueOf(file.getPath()));
                File uploaded = new File(NimServer.serverStore(), m.uuid + extension(source.getName()));
                try {
                    copy(source, uploaded);
                } catch (IOException e) {
                    m.attachStatus = AttachStatusEnum.fail;
                    return 414;
                }
                file.setUrl(uploaded.getPath());
                m.attachStr = file.toJson(false);
            }
            m.attachStatus = AttachStatusEnum.transferred;
        }
        m.status = MsgStatusEnum.success;

        NimServer.Account sender = account(from);
        store(sender, m.copy());
        r senderRecent = updateRecent(sender, m.sessionType, m.sessionId, m, false);
        if (isHere(from)) {
            NimServer.notify("recent", Collections.singletonList(senderRecent.copy()));
        }
        for (String to : receivers) {
            NimMessage in = incomingCopy(m, from);
            if (isHere(to) && NimServer.filter != null && NimServer.filter.shouldIgnore(in)) {
                continue;
            }
            if (isHere(to) && in.attachment instanceof FileAttachment && NimServer.options != null && NimServer.options.preloadAttach) {
                fetch(in);
            }
            NimServer.Account receiver = account(to);
            boolean open = isHere(to) && in.sessionId.equals(NimServer.chattingId) && in.sessionType == NimServer.chattingType;
            if (!store(receiver, in)) {
                continue;
            }
            r recent = updateRecent(receiver, in.sessionType, in.sessionId, in, !open);
            if (isHere(to)) {
                NimServer.notify("recv", Collections.singletonList(in.copy()));
                NimServer.notify("recent", Collections.singletonList(recent.copy()));
            }
        }
        return 200;
    }

    /** The receiver's copy: incoming, file not downloaded yet, custom attachment only as attachStr. */
    private static NimMessage incomingCopy(NimMessage m, String from) {
        NimMessage in = m.copy();
        if (m.sessionType == SessionTypeEnum.P2P) {
            in.sessionId = from;
        }
        in.direct = MsgDirectionEnum.In;
        in.status = MsgStatusEnum.success;
        in.localExtension = null;
        in.attachStatus = AttachStatusEnum.def;
        if (m.attachment instanceof FileAttachment) {
            FileAttachment file = ((FileAttachment) m.attachment).clone();
            file.setPath(null);
            file.setPathForSave(new File(new File(NimServer.storageRoot(), m.msgType.name()), new File(file.getUrl()).getName()).getPath());
            if (file instanceof ImageAttachment) {
                ((ImageAttachment) file).setThumbPath(file.getUrl());
            }
            in.attachment = file;
        } else if (m.msgType == MsgTypeEnum.custom) {
            in.attachment = null;
        }
        return in;
    }

    /** Adds the message in time order, or replaces the one with the same uuid; false if replaced. */
    private static boolean store(NimServer.Account acc, NimMessage m) {
        List<NimMessage> list = acc.messages.get(key(m.sessionType, m.sessionId));
        if (list == null) {
            list = new ArrayList<>();
            acc.messages.put(key(m.sessionType, m.sessionId), list);
        }
        int existing = indexOf(list, m.uuid);
        if (existing >= 0) {
            list.set(existing, m);
            return false;
        }
        int at = list.size();
        while (at > 0 && list.get(at - 1).time > m.time) {
            at--;
        }
        list.add(at, m);
        return true;
    }

    private static r updateRecent(NimServer.Account acc, SessionTypeEnum type, String sessionId, NimMessage m, boolean unread) {
        r recent = acc.recents.get(key(type, sessionId));
        if (recent == null) {
            recent = new r();
            recent.contactId = sessionId;
            recent.sessionType = type;
            acc.recents.put(key(type, sessionId), recent);
        }
        recent.fromAccount = m.fromAccount;
        recent.recentMessageId = m.uuid;
        recent.msgType = m.msgType;
        recent.msgStatus = m.status;
        recent.content = m.content;
        recent.attachStr = m.attachStr;
        recent.time = m.time;
        if (unread) {
            recent.unreadCount++;
        }
        return recent;
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        synchronized (LOCK) {
            NimMessage stored = find(message);
            if (stored != null) {
                stored.localExtension = message.getLocalExtension() == null ? null : new LinkedHashMap<>(message.getLocalExtension());
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        synchronized (LOCK) {
            NimMessage stored = find(message);
            if (stored != null) {
                stored.status = message.getStatus();
                r recent = account(actor()).recents.get(key(stored.sessionType, stored.sessionId));
                if (recent != null && stored.uuid.equals(recent.recentMessageId)) {
                    recent.msgStatus = stored.status;
                }
            }
        }
    }

    @Override
    public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return;
            }
            r recent = account(me).recents.get(key(sessionType, sessionId));
            if (recent != null && recent.unreadCount > 0) {
                recent.unreadCount = 0;
                if (isHere(me)) {
                    NimServer.notify("recent", Collections.singletonList(recent.copy()));
                }
            }
        }
    }

    @Override
    public void clearAllUnreadCount() {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return;
            }
            List<RecentContact> changed = new ArrayList<>();
            for (r recent : account(me).recents.values()) {
                if (recent.unreadCount > 0) {
                    recent.unreadCount = 0;
                    changed.add(recent.copy());
                }
            }
            if (!changed.isEmpty() && isHere(me)) {
                NimServer.notify("recent", changed);
            }
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            List<r> recents = new ArrayList<>(account(me).recents.values());
            Collections.sort(recents, (a, b) -> Long.compare(b.time, a.time));
            List<RecentContact> result = new ArrayList<>();
            for (r recent : recents) {
                result.add(recent.copy());
            }
            return done(200, result);
        }
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            List<NimMessage> list = account(me).messages.get(key(anchor.getSessionType(), anchor.getSessionId()));
            List<IMMessage> page = new ArrayList<>();
            if (list != null) {
                int at = indexOf(list, anchor.getUuid());
                long time = anchor.getTime();
                int start;
                int end;
                if (direction == QueryDirectionEnum.QUERY_OLD) {
                    end = at >= 0 ? at : time == 0 ? list.size() : firstIndex(list, time, false);
                    start = Math.max(0, end - limit);
                } else {
                    start = at >= 0 ? at + 1 : firstIndex(list, time, true);
                    end = Math.min(list.size(), start + limit);
                }
                for (int i = start; i < end; i++) {
                    page.add(list.get(i).copy());
                }
            }
            if (!asc) {
                Collections.reverse(page);
            }
            return done(200, page);
        }
    }

    /** Index of the first message newer than time (or at least as new, if !after). */
    private static int firstIndex(List<NimMessage> list, long time, boolean after) {
        int i = 0;
        while (i < list.size() && (after ? list.get(i).time <= time : list.get(i).time < time)) {
            i++;
        }
        return i;
    }

    /**
     * The deleteType and sendAck arguments are ignored in this stub, which always drops the record
     * from the account's in-memory recents. The SDK instead uses deleteType to choose local,
     * server-side or both deletion.
     */
    @Override
    public InvocationFuture<Void> deleteRecentContact(String sessionId, SessionTypeEnum sessionType, DeleteTypeEnum deleteType, boolean sendAck) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return done(1000, null);
            }
            r removed = account(me).recents.remove(key(sessionType, sessionId));
            if (removed != null && isHere(me)) {
                NimServer.notify("recentDeleted", removed.copy());
            }
            return done(200, null);
        }
    }

    @Override
    public void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
        synchronized (LOCK) {
            String me = actor();
            if (me != null) {
                account(me).messages.remove(key(sessionType, sessionId));
            }
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        synchronized (LOCK) {
            String me = actor();
            List<NimMessage> list = me == null ? null : account(me).messages.get(key(message.getSessionType(), message.getSessionId()));
            if (list != null && indexOf(list, message.getUuid()) >= 0) {
                list.remove(indexOf(list, message.getUuid()));
            }
        }
    }

    @Override
    public InvocationFuture<Void> deleteMsgSelf(IMMessage message, String ext) {
        deleteChattingHistory(message);
        return done(actor() == null ? 1000 : 200, null);
    }

    @Override
    public void updateRecentAndNotify(RecentContact contact) {
        synchronized (LOCK) {
            String me = actor();
            if (me == null) {
                return;
            }
            r stored = account(me).recents.get(key(contact.getSessionType(), contact.getContactId()));
            r changed;
            if (stored != null) {
                stored.tag = contact.getTag();
                stored.msgStatus = contact.getMsgStatus();
                changed = stored.copy();
            } else {
                // A deleted contact is not stored again; observers still hear of the change.
                changed = ((r) contact).copy();
            }
            if (isHere(me)) {
                NimServer.notify("recent", Collections.singletonList(changed));
            }
        }
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        synchronized (LOCK) {
            NimServer.filter = filter;
        }
    }

    /**
     * The thumb flag is ignored in this stub, which always copies the whole file to the
     * attachment's save path. The SDK, given thumb true, fetches only the thumbnail.
     */
    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        NimMessage m = (NimMessage) message;
        if (!(m.attachment instanceof FileAttachment)) {
            return done(414, null);
        }
        int code = fetch(m);
        synchronized (LOCK) {
            NimMessage stored = find(m);
            if (stored != null) {
                stored.attachStatus = m.attachStatus;
            }
            if (isHere(actor())) {
                NimServer.notify("msgStatus", m);
            }
        }
        return done(code, null);
    }

    /** Copies the file attachment from the server store to where this device keeps it. */
    private static int fetch(NimMessage m) {
        FileAttachment file = (FileAttachment) m.attachment;
        File target = new File(file.getPathForSave());
        try {
            if (!target.exists()) {
                copy(new File(String.valueOf(file.getUrl())), target);
            }
            file.setPath(target.getPath());
            m.attachStatus = AttachStatusEnum.transferred;
            return 200;
        } catch (IOException e) {
            m.attachStatus = AttachStatusEnum.fail;
            return 404;
        }
    }

    private static NimMessage find(IMMessage message) {
        String me = actor();
        List<NimMessage> list = me == null ? null : account(me).messages.get(key(message.getSessionType(), message.getSessionId()));
        int at = list == null ? -1 : indexOf(list, message.getUuid());
        return at >= 0 ? list.get(at) : null;
    }

    private static int indexOf(List<NimMessage> list, String uuid) {
        for (int i = 0; uuid != null && i < list.size(); i++) {
            if (uuid.equals(list.get(i).uuid)) {
                return i;
            }
        }
        return -1;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    private static void copy(File from, File to) throws IOException {
        File dir = to.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimServer.observe("recv", observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimServer.observe("msgStatus", observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimServer.observe("recent", observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        NimServer.observe("recentDeleted", observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimServer.observe("customNotification", observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        NimServer.observe("broadcast", observer, register);
    }
}
