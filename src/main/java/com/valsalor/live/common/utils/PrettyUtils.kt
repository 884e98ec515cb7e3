/*
 * Turns raw values into display text and drawables: timestamps into relative or calendar strings,
 * birthdays into ages, country codes into names and flags, plus colour spans, resized image URLs
 * and an online label. The functions share no state. The time functions read the device clock and
 * the default time zone, so their results depend on when they run.
 */
package com.valsalor.live.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.valsalor.live.R
import com.valsalor.live.common.widget.flags.Flags
import com.valsalor.netease.provider.OnlineStateProvider
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import me.jessyan.autosize.utils.AutoSizeUtils

object PrettyUtils {
    /**
     * Today shows "HH:mm", other days this year show "MM/dd HH:mm" with the month's leading zero
     * stripped ("03/05 14:20" becomes "3/05 14:20"), and other years use TimeUtils' default
     * pattern.
     */
    fun getPrettyDate(millis: Long): String {
        return when {
            isThisYear(millis) -> when {
                TimeUtils.isToday(millis) -> TimeUtils.millis2String(millis, "HH:mm")
                else -> TimeUtils.millis2String(millis, "MM/dd HH:mm").trimStart('0')
            }
            else -> TimeUtils.millis2String(millis)
        }
    }

    private fun isThisYear(millis: Long): Boolean {
        val target = Calendar.getInstance()
        target.time = TimeUtils.millis2Date(millis)

        val current = Calendar.getInstance()
        current.time = TimeUtils.getNowDate()

        return target.get(Calendar.YEAR) == current.get(Calendar.YEAR)
    }

    fun getFriendlyTimeSpanByMillis(millis: Long): String {
        // A future timestamp gives a negative span, which is treated like a span under a second.
        // Below an hour the text is relative: a span of 90000 ms passes the minute check and gives
        // 90000 / 60000 = 1 minute.
        val span = System.currentTimeMillis() - millis
        if (span < 0) return StringUtils.getString(R.string.common_time_just_now)
        if (span < TimeConstants.SEC) {
            return StringUtils.getString(R.string.common_time_just_now)
        } else if (span < TimeConstants.MIN) {
            return String.format(
                Locale.getDefault(),
                StringUtils.getString(R.string.common_time_second_ago),
                span / TimeConstants.SEC
            )
        } else if (span < TimeConstants.HOUR) {
            return String.format(
                Locale.getDefault(),
                StringUtils.getString(R.string.common_time_minute_ago),
                span / TimeConstants.MIN
            )
        }
        // 今天零点的时间戳
        val cal = Calendar.getInstance()
        // From an hour on, the timestamp is compared with local midnight of today: today prints
        // "%tR", the day before uses the yesterday string, and anything older prints "%tF".
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        val wee = cal.timeInMillis
        return if (millis >= wee) {
            String.format("%tR", millis)
        } else if (millis >= wee - TimeConstants.DAY) {
            String.format(StringUtils.getString(R.string.common_time_yesterday), millis)
        } else {
            String.format("%tF", millis)
        }
    }

    fun getDate(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so month 11 formats as "12"; hour and minute are set to
        // 0.
        calendar[year, month, day, 0] = 0
        return TimeUtils.date2String(calendar.time, "yyyy-MM-dd")
    }

    fun getAge(birthday: String?): String {
        return if (birthday.isNullOrEmpty()) {
            "0"
        } else {
            val start = TimeUtils.string2Date(birthday, "yyyy-MM-dd")
            // Age is the absolute day span to now divided by 365 with integer division, ignoring
            // leap days: 1094 days yields "2".
            val span = TimeUtils.getTimeSpanByNow(start, TimeConstants.DAY)
            (abs(span) / 365).toString()
        }
    }

    fun getCountryName(country: String?): String {
        var countryName = ""
        if (!country.isNullOrEmpty()) {
            try {
                val locale: Locale
                // For "en-US" the part after the hyphen becomes the region shown by displayCountry
                // in the default locale; otherwise the whole value is the region. Any exception
                // retries with the raw value as region, and an empty name becomes the unknown
                // string.
                if (country.contains("-")) {
                    val code = country.split("-")[1].lowercase(Locale.ROOT)
                    locale = Locale(country, code)
                } else {
                    val code = country.lowercase(Locale.ROOT)
                    locale = Locale("", code)
                }
                countryName = locale.displayCountry
            } catch (e: Exception) {
                countryName = Locale("", country).displayCountry
            }
        }
        if (countryName.isEmpty()) {
            countryName = StringUtils.getString(R.string.unknown)
        }
        return countryName
    }

    fun getFlags(context: Context, country: String?, height: Int = 0): Drawable? {
        var resource: Drawable? = null
        if (!country.isNullOrEmpty()) {
            // Width is 1.45 times the px height, so 40 px tall gives 58 px wide. The default
            // height 0 gives empty bounds, and a failed flag lookup returns null.
            val pxHeight = AutoSizeUtils.dp2px(context, height.toFloat())
            try {
                resource = Flags.Builder(context).build().forCountry(country)
                resource.setBounds(0, 0, (pxHeight * 1.45f).toInt(), pxHeight)
            } catch (e: Exception) {
            }
        }
        return resource
    }

    fun getLevel(level: Int): String {
        return level.toString()
    }

    fun getColorSpan(text: String, color: Int): SpannableStringBuilder {
        val span = ForegroundColorSpan(color)
        val ssb = SpannableStringBuilder(text)
        // SPAN_EXCLUSIVE_INCLUSIVE also colours text later appended at the end of the builder.
        ssb.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssb
    }

    fun imageUrlScale(source: String): String {
        // The "http" prefix test already covers "https"; any other value comes back unchanged.
        return if (source.startsWith("http") || source.startsWith("https")) {
            source + "?x-oss-process=image/resize,l_100,m_mfit/quality,q_80"
        } else {
            source
        }
    }

    fun updateOnlineStatus(accountId: String, client: Boolean, onlineStatus: TextView) {
        val online = OnlineStateProvider.isOnline(accountId, client, client)
        // Enabled state follows presence, so state-based styling on the view can reflect it
        // alongside the text.
        onlineStatus.isEnabled = online
        onlineStatus.setText(if (online) R.string.online else R.string.offline)
    }
}
