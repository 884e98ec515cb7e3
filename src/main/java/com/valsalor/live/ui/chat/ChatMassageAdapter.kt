/*
 * Backs the chat message list and picks a provider for each message by its type. Custom messages
 * have their JSON attachment decoded to tell gifts and video calls apart, and anything
 * unrecognised falls back to the text layout. The adapter also relays requests: translate and
 * doCall only publish to LiveData, and observers of translateLiveData and call carry out the work.
 */
package com.valsalor.live.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.ui.chat.provide.BaseMsgItemProvider
import com.valsalor.live.ui.chat.provide.CallMsgProvider
import com.valsalor.live.ui.chat.provide.GiftMsgProvider
import com.valsalor.live.ui.chat.provide.ImageMsgProvider
import com.valsalor.live.ui.chat.provide.TextMsgProvider
import com.valsalor.live.ui.chat.provide.VideoMsgProvider
import com.valsalor.live.ui.chat.provide.VoiceMsgProvider
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.CustomMsg

class ChatMassageAdapter :
  BaseProviderMultiAdapter<IMMessage>(),
  UpFetchModule {

  /**
   * The value is set with setValue, so translate must run on the main thread, and an inactive
   * observer receives only the latest message.
   */
  private val _translateLiveData = MutableLiveData<IMMessage>()
  val translateLiveData: LiveData<IMMessage> = _translateLiveData

  private val _call = MutableLiveData<Boolean>()

  val call: LiveData<Boolean> = _call

  var shouldTranslate: Boolean = false

  init {
    addItemProvider(TextMsgProvider())
    addItemProvider(ImageMsgProvider())
    addItemProvider(VideoMsgProvider())
    addItemProvider(VoiceMsgProvider())
    addItemProvider(GiftMsgProvider())
    addItemProvider(CallMsgProvider())
  }

  /**
   * A provider without a matching branch here is never used.
   */
  override fun getItemType(data: List<IMMessage>, position: Int): Int = when (data[position].msgType) {
    MsgTypeEnum.text -> BaseMsgItemProvider.TEXT
    MsgTypeEnum.image -> BaseMsgItemProvider.IMAGE
    MsgTypeEnum.video -> BaseMsgItemProvider.VIDEO
    MsgTypeEnum.audio -> BaseMsgItemProvider.VOICE
    // attachStr is parsed on every lookup; for example, a message_type equal to SEND_GIFT.name
    // maps to GIFT, and any unknown type maps to TEXT.
    MsgTypeEnum.custom -> when (GsonUtils.fromJson(data[position].attachStr, CustomMsg::class.java).message_type) {
      CustomMsgType.SEND_GIFT.name -> BaseMsgItemProvider.GIFT
      CustomMsgType.VIDEO_CALL.name -> BaseMsgItemProvider.AV
      else -> BaseMsgItemProvider.TEXT
    }

    else -> BaseMsgItemProvider.TEXT
  }

  /**
   * 关闭条目变更动画
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    // Rows refreshed through change notifications, such as translation payloads, redraw in place
    // instead of cross-fading.
    super.onAttachedToRecyclerView(recyclerView)
    (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
  }

  /**
   * 设置用户的国家码
   */
  fun setPeopleCountry(country: String) {
    // The comparison ignores case: a peer code of "us" against an app country of "US" gives false,
    // and "BR" gives true.
    shouldTranslate = !country.equals(LanguageUtils.getAppContextLanguage().country, true)
    if (shouldTranslate) {
      // Only switching to true rebinds all rows so visible messages can start translating;
      // switching to false leaves existing translation lines visible.
      notifyDataSetChanged()
    }
  }

  fun translate(data: IMMessage) {
    _translateLiveData.value = data
  }

  fun doCall() {
    // postValue works off the main thread, and several posts made before dispatch reach observers
    // as a single true.
    _call.postValue(true)
  }
}
