/*
 * Shows a queue of ActionData as a chain of centered popups, one picture per dialog. Tapping the
 * picture routes that action through the fragment and then dismisses the dialog. Each dismissal
 * opens a new dialog for the remaining actions with the same fragment, and the last dialog clears
 * its fragment reference.
 */
package com.valsalor.live.common.widget.route

import android.content.Context

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.scheme.SchemeActionFragment
import com.valsalor.live.data.ActionData
import com.valsalor.live.databinding.AppRoutePopupBinding

class RoutePopupDialog(
    context: Context,
    var actions: List<ActionData>,
    var fragment: SchemeActionFragment?,
) : CenterPopupView(context) {


    private var binding: AppRoutePopupBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = AppRoutePopupBinding.bind(contentView)
        val binding = binding ?: return
        val context = context ?: return
        // An empty list leaves the popup with no image and no click handlers.
        if (actions.size < 1) {
            return
        }

        val data = actions.first()

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        ImageLoader.load(binding.ivAction, data.picture, ImageLoader.sRoundCornerConfig8)

        binding.ivAction.debounceClick {
            // Routed before dismissing: the last dialog's onDismiss drops the fragment.
            fragment?.handleSchemeAction(data)
            dismiss()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Example: three actions lead to a next dialog with two, then one. Dismissing the dialog
        // that holds one action ends the chain.
        val actions = actions.subList(1,actions.size)
        if(actions.size>0){
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(RoutePopupDialog(context, actions,fragment))
                .show()
        }else{
            fragment=null
        }
    }


    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - 60.dp
    }

    override fun getImplLayoutId(): Int {
        return R.layout.app_route_popup
    }
}
