/*
 * Builds a wheel-based date picker from the pickerview library. getDatePicker seeds it with a
 * start date and limits it to the span from 1 January 1900 to the present. It also inflates a
 * custom layout whose submit button pushes the selected date to a DatePickerCallBack and then
 * closes the picker. The caller must show the returned picker. The other interfaces only declare
 * callback shapes for single-choice, multi-choice and address selection.
 */
package com.mm.user.widget.more.picker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.qualedex.car.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.contrarywind.view.WheelView

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 说明:
 * PickerHelper类
 */
class PickerHelper {
    private var options2Items: ArrayList<ArrayList<String>>? = null
    private var options3Items: ArrayList<ArrayList<ArrayList<String>>>? = null

    /**
     * 单个选项回调
     */
    interface PickerCallBack {
        fun onChoose(choose: String)
    }

    /**
     * 多个选项回调
     */
    interface PickerMultiCallBack {
        fun onChoose(choose: String)
    }


    /**
     * 日期的回调
     */
    interface DatePickerCallBack {
        fun onChoose(date: Date)
    }



    /**
     * 地址的回调
     */
    interface AddressPickerCallBack {
        fun onChoose(province: String, city: String, area: String)
    }
    /**
     * 获取日期选择器
     *
     * @param context   上下文Context
     * @param callBack  回调
     * @param defaultDate 默认初始化的时间
     * @param viewGroup 如果想在activity中显示，则传入根布局，否者为空
     */
    fun getDatePicker(context: Context, callBack: DatePickerCallBack, defaultDate: Date? = null,
                      viewGroup: ViewGroup? = null): TimePickerView {
        var birthPicker: TimePickerView? = null
        //设置默认年龄
        val now = Calendar.getInstance()
        if (defaultDate != null) {

            now.time = defaultDate
        } else {

            // With no default date, the picker opens 25 years before today, on the same month and
            // day. For example, if the current year is Y, it starts at Y−25.
            now.set(Calendar.YEAR, now.get(Calendar.YEAR) - 25)
        }
        val startDate = Calendar.getInstance()
        val minYear = 1900
        // Calendar months are zero-based, so 0 means January. The time of day stays at the current
        // time.
        startDate.set(minYear, 0, 1)
        // The range ends at the present moment, so future dates cannot be selected.
        val endDate = Calendar.getInstance()
        birthPicker = TimePickerBuilder(context, OnTimeSelectListener { date, v -> callBack?.onChoose(date) })
                .setDate(now)
                .setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_date_choose) { v ->
                    val submitBtn = v.findViewById(R.id.btnSubmit) as TextView
                    submitBtn.setOnClickListener { view ->
                        birthPicker!!.returnData()
                        birthPicker!!.dismiss()
                    }
                    val wLDay = v.findViewById(R.id.day) as WheelView
                    // Hiding the day wheel leaves only year and month visible, even though setType
                    // enables the day field.
                    wLDay.visibility = View.GONE
                }
                .setTitleText("选择日期ddd")
                .setType(booleanArrayOf(true, true, true, false, false, false)) // 显示年月日
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setDecorView(viewGroup).build()
        return birthPicker

    }
}
