/*
 * Shows a full-screen, swipeable pager of one user's photos, which arrive through the intent, with
 * a 1-based page counter and tracking for each page viewed. Tapping the lock overlay asks
 * PreviewViewModel to unlock the photo, right away for VIP accounts or after a confirmation popup
 * for others. When the unlock result comes back, the adapter swaps that slot for an unlocked copy,
 * redraws it and posts its index on the bus. When the view model signals needToPay, the activity
 * loads quick-pay goods and shows a recharge popup whose choice starts a web payment. startPreview
 * fills the intent that this screen reads.
 */
package com.valsalor.live.common.popup.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseActivity
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.UserPhotoEvent
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.popup.TipUnlockPopup
import com.valsalor.live.common.popup.adapter.PhotoCardViewHolder
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.web.WebTools
import java.io.Serializable
import java.util.Objects

class PreviewActivity : BaseActivity() {
    private var position = 0
    var privateUserId = 0
    private val images: MutableList<UserPhoto> = ArrayList()
    /**
     * Lazy, so the adapter is built on first use in onCreate. It shares the same images list,
     * which refreshItem later edits in place.
     */
    private val adapter by lazy { ViewPagerAdapter(images,this) }
    /**
     * Set by the lock overlay click and read only when tracking a needToPay event, so it names the
     * photo the user last tried to unlock.
     */
    private var currentImgUrl = ""
    internal val previewViewModel: PreviewViewModel by viewModels()
    internal val mPayViewModel: PayViewModel by viewModels()
    private var price: Int = 0
    /**
     * A single popup instance is reused. Its submit passes the chosen goods id and the photo price
     * as a string to subPaiPai, whose answer arrives through paipaiLiveData.
     */
    private val quickRechargePopup by lazy {
        QuickRechargePopup(this)
            .setSubmitListener {
              mPayViewModel.subPaiPai(it.goods_id,price.toString() )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        transparentStatusBar(window)
        setContentView(R.layout.activity_preview)
        // These keys must match the ones written in startPreview. A missing int extra reads as 0.
        position = intent.getIntExtra("com.luck.picture.lib.current_preview_position", 0)
        price = intent.getIntExtra("photoPrice", 0)
        privateUserId = intent.getIntExtra("privateUserId", 0)
        // The extra must be present: a null value cannot be cast to this non-null list type and
        // throws.
        val parcelableArrayListExtra: ArrayList<UserPhoto> =
            intent.getSerializableExtra("com.luck.picture.lib.current_album_total") as ArrayList<UserPhoto>
        if (parcelableArrayListExtra.isNotEmpty()) {
            images.addAll(parcelableArrayListExtra)
        }

        val pager = findViewById<ViewPager2>(R.id.iv_photo)
        val tvCurPager = findViewById<TextView>(R.id.tv_cur_pager)
        // The counter is 1-based, so starting position 2 of 5 photos shows "3/5".
        tvCurPager.text = "${position + 1}/${images.size}"
        pager.adapter = adapter
        if (images.size != 0) {
            // Keeps every page bound offscreen. The guard matters because ViewPager2 rejects a
            // limit of 0.
            pager.offscreenPageLimit = images.size
        }
        // false jumps straight to the start page without a scroll animation.
        pager.setCurrentItem(position, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tvCurPager.text = "${position + 1}/${images.size}"
                // Each selected page is tracked with its URL, and also as a private-photo view
                // with the unlocked flag false.
                TATrack.viewPhoto(privateUserId.toString(),images[position].img_url)
                TATrack.viewPrivatePhoto(privateUserId.toString(),false)
            }
        })
        initObservable()
    }

    private fun initObservable() {
        // Last step of the payment path: getQuickPayGoods, then goodsListData, then the popup,
        // then subPaiPai, then this payment data opens the web pay flow.
        mPayViewModel.paipaiLiveData.observe(this) {data ->
            WebTools.startPay(this,data)
        }
        previewViewModel.viewPrivatePhoto.observe(this) { userPhoto ->
            adapter.refreshItem(UserPhoto(id = userPhoto.user_photo_id.toInt(), img_url = userPhoto.img_url))
            TATrack.viewPrivatePhoto(privateUserId.toString(),true)
        }
        previewViewModel.needToast.observe(this) { msg ->
            ToastUtils.showShort(msg)
        }
        previewViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        previewViewModel.needToPay.observe(this) {
            mPayViewModel.getQuickPayGoods()
            TATrack.goldBuyFrom(TATrack.GoldActionFrom.PRIVATE_PHOTO, id = privateUserId.toString(), url = currentImgUrl)
        }
        mPayViewModel.goodsListData.observe(this) {bag->
            XPopup.Builder(this)
                .asCustom(quickRechargePopup.apply { setBag(bag) })
                .show()
        }
        // Any charge emission closes the recharge popup.
        mPayViewModel.charge.observe(this) {
            quickRechargePopup.dismiss()
        }
        // Both view models drive the same loading indicator, so whichever one emits last decides
        // whether it shows.
        mPayViewModel.apiLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
    }


    /**
     * On Android Q and above the exit runs as an activity transition, otherwise as the default
     * back handling. finish and the fade exit animation follow in both cases.
     */
    override fun onBackPressed() {
        if (SdkVersionUtils.isQ()) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
        finish()
        exitAnimation()
    }

    private fun exitAnimation() {
        overridePendingTransition( R.anim.ps_anim_fade_in,R.anim.ps_anim_exit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared PictureSelector provider state when this screen goes away.
        SelectorProviders.getInstance().destroy()
    }

    /**
     * Lets the content draw under the status bar and makes the bar transparent. Existing
     * visibility flags are kept by OR-ing the new ones in.
     */
    private fun transparentStatusBar(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        val vis = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = option or vis
        window.statusBarColor = Color.TRANSPARENT
    }


    class ViewPagerAdapter(val medias: MutableList<UserPhoto>, val context: Context) :
        RecyclerView.Adapter<PhotoCardViewHolder>() {

        val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Pager index of the last slot whose unlock was requested. refreshItem falls back to it
         * when the answer's id matches no slot.
         */
        var unLockedPhotoIndex = 0
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoCardViewHolder {
            val view = inflater.inflate(R.layout.item_preview_photo, parent, false)
            return PhotoCardViewHolder(view)
        }

        override fun onBindViewHolder(holder: PhotoCardViewHolder, position: Int) {
            Glide.with(context).load(medias[position].img_url).into(holder.binding.ivPhoto)

            // In this adapter a value of 1 hides the overlay, and refreshItem sets 1 after an
            // unlock.
            if (medias[position].photo_is_lock == 1) {
                holder.binding.llLocked.visibility = View.GONE
            }else {
                holder.binding.llLocked.visibility = View.VISIBLE
            }

            holder.binding.llLocked.setOnClickListener {
                // The context must be the PreviewActivity itself, as passed where the adapter is
                // created, or this cast throws.
                val activity = context as PreviewActivity
                activity.currentImgUrl = medias[position].img_url
                // VIP accounts unlock without confirmation. For others, the tracking event fires
                // when the popup is shown, before any confirm.
                if (AccountHelper.isVip()) {
                    activity.previewViewModel.unlockPhoto(activity.privateUserId.toString(), medias[position].id.toString())
                    unLockedPhotoIndex = position
                } else {
                    XPopup.Builder(context)
                        .asCustom(TipUnlockPopup(context,
                            activity.getString(R.string.confirm_to_unlock_photo))
                            .setSubmitListener { activity.previewViewModel.unlockPhoto(activity.privateUserId.toString(),medias[position].id.toString())
                                unLockedPhotoIndex = position })
                        .show()
                    TATrack.startPrivatePhoto(medias[position], activity.price)
                }
            }
            // Tapping the photo closes the preview with the same exit animation that back uses.
            holder.binding.ivPhoto.setOnClickListener {
                (context as PreviewActivity).finish()
                (context as PreviewActivity).exitAnimation()
            }
            if (AccountHelper.isVip()) {
                holder.binding.tvLocked.text = context.getText(R.string.vip_free_view)
                holder.binding.tvLocked.setBackgroundResource(R.drawable.bg_vip_free_to_read)
            } else {
                // Non-VIP label: with a price of 30 it reads "30  ", then the gold icon, a space
                // and the unlock text.
                holder.binding.tvLocked.text =
                    SpanUtils.with(holder.binding.tvLocked)
                        .append("${(context as PreviewActivity).price}  ")
                        .appendImage(R.mipmap.ic_gold, SpanUtils.ALIGN_CENTER)
                        .append(" ")
                        .append(context.getString(R.string.unlock_now))
                        .create()
                holder.binding.tvLocked.setBackgroundResource(R.drawable.common_shape_bg_button_common)
            }
        }

        override fun getItemCount(): Int = medias.size

        /**
         * A null photo is ignored.
         */
        fun refreshItem(userPhoto: UserPhoto?) {
            userPhoto?.apply {
                // The result lands in the slot whose id matches the answer, or else the slot
                // recorded at the last unlock request. Its sort, isAuditing and id are copied
                // from that slot.
                val index = medias.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: unLockedPhotoIndex
                sort = medias[index].sort
                isAuditing = medias[index].isAuditing
                // Marks the slot unlocked so the rebind below hides its overlay.
                photo_is_lock =   1
                id =  medias[index].id
                // Replaces the entry in the list the activity shares, so its page tracking sees
                // the new URL.
                medias[index] = this
                notifyItemChanged(index)
                Bus.unlockPrivatePhoto().post(UserPhotoEvent(index, this))
            }
        }

    }
}

/**
 * Opens PreviewActivity at the given page, with the price and user id the lock labels and unlock
 * calls use.
 */
fun startPreview(
    context: Activity?, photoPrice: Int,
    privateUserId: Int, position: Int, medias: MutableList<UserPhoto>?
) {
    // Repeated taps in quick succession start nothing.
    if (DoubleUtils.isFastDoubleClick()) {
        return
    }
    // A null context throws with this message instead of starting anything.
    val activity = Objects.requireNonNull<Activity>(
        context, "Starting the PictureSelector Activity cannot be empty "
    )
    val intent = Intent(activity, PreviewActivity::class.java)
    // medias must be a non-null ArrayList, since the cast throws for null or for any other list
    // type.
    intent.putExtra(
        "com.luck.picture.lib.current_album_total", medias as ArrayList<out Serializable>
    )
    intent.putExtra("com.luck.picture.lib.current_preview_position", position)
    intent.putExtra("photoPrice", photoPrice)
    intent.putExtra("privateUserId", privateUserId)

    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.ps_anim_enter, R.anim.ps_anim_fade_in)
}
