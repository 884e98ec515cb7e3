package com.valsalor.live.ui.chat.audioplayer;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public class MessageAudioControl extends BaseAudioControl<IMMessage> {

    private static MessageAudioControl mMessageAudioControl;

    private boolean mIsNeedPlayNext = false;

    private BaseQuickAdapter mAdapter;

    private IMMessage mItem = null;

    private MessageAudioControl(Context context) {
        super(context, true);
    }

    public static MessageAudioControl getInstance(Context context) {
        if (mMessageAudioControl == null) {
            synchronized (MessageAudioControl.class) {
                if (mMessageAudioControl == null) {
                    mMessageAudioControl = new MessageAudioControl(Utils.getApp());
                }
            }
        }
        return mMessageAudioControl;
    }

    @Override
    protected void setOnPlayListener(Playable playable, AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;
        BasePlayerListener listener = new BasePlayerListener(currentAudioPlayer, playable) {
            @Override
            public void onInterrupt() {// 播放音频出现中断时，回调的函数
                if (!checkAudioPlayerValid()) {
                    return;
                }

                super.onInterrupt();
                cancelPlayNext();
            }

            @Override
            public void onError(String error) {
                if (!checkAudioPlayerValid()) {
                    return;
                }

                super.onError(error);
                cancelPlayNext();// 播放音频错误
            }

            @Override
            public void onCompletion() {// 播放音频完成监听器函数
                if (!checkAudioPlayerValid()) {
                    return;
                }

                resetAudioController(listenerPlayingPlayable);

                // whether the next unread audio message has been started
                boolean isPlaySuccess = false;
                if (mIsNeedPlayNext && mAdapter != null && mItem != null) {

                    isPlaySuccess = playNextAudio(mAdapter, mItem);
                }

                if (!isPlaySuccess) {
                    if( audioControlListener != null) {
                        audioControlListener.onEndPlay(currentPlayable);
                    }
                    playSuffix();
                }
            }
        };

        listener.setAudioControlListener(audioControlListener);
        currentAudioPlayer.setOnPlayListener(listener);
    }

    @Override
    public IMMessage getPlayingAudio() {
        if (isPlayingAudio()) {
            if(AudioMessagePlayable.class.isInstance(currentPlayable)){
                AudioMessagePlayable playable = (AudioMessagePlayable) currentPlayable;
                return playable.getMessage();
            }
        }

        return null;
    }

    @Override
    public void startPlayAudioDelay(long delay, IMMessage item, final AudioControlListener audioControlListener, final int audioStreamType) {
        final AudioAttachment attachment = (AudioAttachment) item.getAttachment();

        // 检测是否已经下载到本地
        if (!new File(attachment.getPathForSave()).exists()) {
            // 缺损
            NIMClient.getService(MsgService.class).downloadAttachment(item, false).setCallback(new RequestCallbackWrapper() {
                @Override
                public void onResult(int code, Object result, Throwable exception) {
                    startPlayAudio(item, audioControlListener, audioStreamType, true, delay);
                }
            });
        } else {
            startPlayAudio(item, audioControlListener, audioStreamType, true, delay);
        }
    }

    private void startPlayAudio(IMMessage item, AudioControlListener audioControlListener, int audioStreamType, boolean isDelay, long delay) {
        if (TextUtils.isEmpty(PathUtils.getExternalStoragePath())) {
        } else {
            if (startAudio(new AudioMessagePlayable(item), audioControlListener, audioStreamType, isDelay, delay)) {
                if (isUnreadAudioMessage(item)) {
                    item.setStatus(MsgStatusEnum.read);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(item);
                }
            }
        }
    }

    /**
     * adapter代表当前播放整列， item是当前播放中的消息
     * 自动播放下一条未读语音消息
     */
    private boolean playNextAudio(BaseQuickAdapter adapter, IMMessage item) {
        int index = 0;
        List<IMMessage> data = adapter.getData();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).equals(item)) {
                index = i;
                break;
            }
        }

        int next = -1;
        for (int i = index; i < data.size(); i++) {
            if (isUnreadAudioMessage(data.get(i))) {
                next = i;
                break;
            }
        }
        index = next;

        if (index == -1) {
            cancelPlayNext();
            return false;
        }

        // find next
        IMMessage nextMsg = data.get(index);
        AudioAttachment attachment = (AudioAttachment) nextMsg.getAttachment();
        if (mMessageAudioControl != null && attachment != null) {
            if (nextMsg.getAttachStatus() != AttachStatusEnum.transferred) {
                cancelPlayNext();
                return false;
            }else {
                if (nextMsg.getStatus() != MsgStatusEnum.read) {
                    nextMsg.setStatus(MsgStatusEnum.read);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(nextMsg);
                }
                mMessageAudioControl.startPlayAudio(nextMsg, null, getCurrentAudioStreamType(), false, 0);
                mItem = data.get(index);
                adapter.notifyDataSetChanged();

                return true;
            }
        }
        return false;
    }

    public void setPlayNext(boolean isPlayNext, BaseQuickAdapter adapter, IMMessage item) {
        mIsNeedPlayNext = isPlayNext;
        mAdapter = adapter;
        mItem = item;
    }

    public boolean isUnreadAudioMessage(IMMessage item) {
        return item.getMsgType() == MsgTypeEnum.audio && item.getDirect() == MsgDirectionEnum.In
                && item.getAttachStatus() == AttachStatusEnum.transferred && item.getStatus() != MsgStatusEnum.read;
    }

    private void cancelPlayNext() {
        setPlayNext(false, null, null);
    }

    @Override
    public void stopAudio(){
        super.stopAudio();
    }
}
