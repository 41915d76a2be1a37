/*
 * Counts down and shows the remaining time split into hour, minute and second TextViews, each
 * padded to two digits.
 */
package com.zensatec.win.alliance.utils

import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView

class TimeUtils(
        millisInFuture: Long,
        countDownInterval: Long,
        textView1: TextView, textView2: TextView, textView3: TextView) :
        CountDownTimer(millisInFuture, countDownInterval) {

    lateinit var tvHour: TextView
    lateinit var tvMinute: TextView
    lateinit var tvSecond: TextView

    init {
        tvHour = textView1
        tvMinute = textView2
        tvSecond = textView3
    }

    /**
     * Sets all three fields to "00", since the last tick may fire before zero is reached.
     */
    override fun onFinish() {
        tvHour.text = "00"
        tvMinute.text = "00"
        tvSecond.text = "00"
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 3,725,000 ms is 3725 s, giving hour 1, minute 2, second 5, shown as "01", "02",
        // "05". Hours do not wrap at 24 and can run past two digits.
        var l = millisUntilFinished / 1000
        var hour = l / (60 * 60)
        var minute = l % (60 * 60) / 60;
        var second = l % (60 * 60) % 60
        tvHour.text = if(hour < 10) "0$hour" else hour.toString()
        tvMinute.text = if(minute < 10) "0$minute" else minute.toString()
        tvSecond.text = if(second < 10) "0$second" else second.toString()
        Log.i("TAG", "onTick: hour:" + hour + " minute" + minute + " second" + second)
    }
}
