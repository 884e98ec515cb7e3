/*
 * Shows a user's level as an image: setLevel looks up the level record for a user type and level
 * in Configs and loads its icon into this view through ImageLoader. Every constructor runs init,
 * which fits the icon to the view and sets a minimum size of 45 by 15 dp.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.Configs
import com.valsalor.live.data.IUser
import me.jessyan.autosize.utils.AutoSizeUtils

class LevelText : AppCompatImageView {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun init(context: Context) {
        scaleType = ImageView.ScaleType.FIT_CENTER
        minimumHeight = AutoSizeUtils.dp2px(context, 15f)
        minimumWidth = AutoSizeUtils.dp2px(context, 45f)
    }

    private fun loadIcon(iconUrl: String?) {
        ImageLoader.load(this, iconUrl)
    }

    private fun setBg(gender: Int) {
        // The gender argument is not read; the background is always cleared.
        background = null
    }

    fun setLevel(user: IUser) {
        setBg(user.getUserGender())
        setLevel(user.getUserType(), user.getUserLevel(), user.getUserGender())
    }

    fun setLevel(userType: Int, level: Int, gender: Int) {
        setBg(gender)
        // When no level record matches, nothing is loaded and the previous icon stays on screen.
        Configs.getLevelInfo(userType, level)?.let {
            loadIcon(it.levelIco)
        }
    }
}
