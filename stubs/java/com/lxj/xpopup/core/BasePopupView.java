// Stand-in for XPopup 2.x (not served by the registry): the popup base. The popup is a full-screen
// FrameLayout (dimmed when hasShadowBg) holding one content container. show() inflates
// getImplLayoutId() into that container once and runs onCreate(), then puts the popup in its own
// Dialog window over the activity (or, in view mode, over the activity's content view) and runs
// onShow()/doAfterShow(); dismiss() removes it and runs onDismiss(), onDestroy() when
// isDestroyOnDismiss, and the dismissWith() action. No animations and no drag.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** The inflated getImplLayoutId() view. */
    protected View contentView;
    /** The window the popup is shown in; null in view mode. */
    protected Dialog dialog;
    protected final Container popupContainer;
    private boolean isShow;
    private boolean created;
    private Runnable afterDismiss;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = this::dismiss;

    public BasePopupView(Context context) {
        super(context);
        popupContainer = new Container(context);
        addView(popupContainer);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Simple class names of fragments the popup's views add to the activity; removed on destroy. */
    protected List<String> getInternalFragmentNames() {
        return new ArrayList<>();
    }

    /** Size and place of the content container; each popup kind overrides it. */
    protected FrameLayout.LayoutParams containerParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public boolean isShow() {
        return isShow;
    }

    public BasePopupView show() {
        if (isShow) return this;
        Activity activity = activity();
        dialog = popupInfo.isViewMode && activity != null ? null : newDialog(activity);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, false);
                popupContainer.addView(contentView);
            }
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7f000000 : 0);
        setKeepScreenOn(popupInfo.keepScreenOn);
        popupContainer.maxHeight = getMaxHeight();
        popupContainer.setLayoutParams(containerParams());
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        isShow = true;
        if (dialog != null) {
            dialog.setContentView(this);
            dialog.show();
        } else {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        onShow();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!isShow) return;
        isShow = false;
        handler.removeCallbacks(dismissTask);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) destroy();
        Runnable action = afterDismiss;
        afterDismiss = null;
        if (action != null) action.run();
    }

    public void dismissWith(Runnable action) {
        afterDismiss = action;
        dismiss();
    }

    public void smartDismiss() {
        dismiss();
    }

    public void delayDismiss(long delay) {
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    private void destroy() {
        onDestroy();
        List<String> names = getInternalFragmentNames();
        if (!names.isEmpty() && activity() instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity()).getSupportFragmentManager();
            FragmentTransaction removal = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (names.contains(f.getClass().getSimpleName())) removal.remove(f);
            }
            removal.commitAllowingStateLoss();
        }
        popupContainer.removeAllViews();
        contentView = null;
        created = false;
    }

    private Dialog newDialog(Activity activity) {
        Dialog d = new Dialog(activity != null ? activity : getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        d.setOnDismissListener(x -> dismiss());
        if (!popupInfo.isRequestFocus) d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return d;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Touches the content did not take: outside taps dismiss; click-through hands them to the activity. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Activity activity = activity();
        if (popupInfo.isClickThrough && dialog != null && activity != null) {
            MotionEvent copy = MotionEvent.obtain(ev);
            activity.dispatchTouchEvent(copy);
            copy.recycle();
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect r = new Rect();
            popupContainer.getHitRect(r);
            if (!r.contains((int) ev.getX(), (int) ev.getY())) dismiss();
        }
        return true;
    }

    /** The content container: a FrameLayout whose width/height can be capped. */
    protected static class Container extends FrameLayout {
        int maxWidth;
        int maxHeight;

        Container(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(cap(widthSpec, maxWidth), cap(heightSpec, maxHeight));
        }

        private static int cap(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            if (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max) return spec;
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
