/*
 * A bottom-anchored dialog that shows one tappable row for each string passed in its arguments,
 * plus a cancel row, and reports the tapped string. onCreate reads the array from the arguments
 * under INTENT_ARRAY. onCreateDialog then inflates the layout, and initView builds one row for
 * each item. onStart places the window once the dialog exists. Callers must put a string array in
 * the arguments before showing the dialog. They may also register a receiver with setCallBack;
 * when none is set, a host activity that implements CallBack gets the choice.
 */
package com.mm.user.widget.more.picker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.qualedex.car.R

/**
 * 说明:
 * LessPickerDialog类
 */
class LessPickerDialog : DialogFragment() {


    /**
     * 说明:设置窗口的位置
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // BOTTOM pins the window to the lower edge, and FILL_HORIZONTAL stretches it to full
        // width.
        window!!.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
        // Taps outside do not close the dialog, so it closes only through the cancel row or an
        // item.
        dialog!!.setCanceledOnTouchOutside(false)

    }

    /**
     * When this field is set, it takes precedence over the host activity as the receiver of the
     * choice.
     */
    private var callBack: CallBack? = null

    /**
     * 说明:回调的接口
     */
    interface CallBack {
        fun onChooseItem(item: String)
    }

    private var items: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        //获取数据
        items = arguments!!.getStringArray(INTENT_ARRAY)
    }
    /**
     * 说明: 创建弹框
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!, R.style.NormalDialog)
        val context = activity
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_less_picker, null)
        initView(view)
        builder.setView(view)
        return builder.create()
    }


    /**
     * 说明: 初始化视图
     */
    private fun initView(view: View) {
        //取消按钮
        val layoutCancel = view.findViewById<LinearLayout>(R.id.layoutCancel)
        // The cancel row reuses the tvContent id of the item rows, so the lookup is scoped to
        // layoutCancel.
        val tvCancel = layoutCancel.findViewById<TextView>(R.id.tvContent)

        tvCancel.text = "取消"
        layoutCancel.setOnClickListener {
            dismiss()
        }
        //内容按钮
        val llContent = view.findViewById<LinearLayout>(R.id.llContent)
        // Rows appear in array order, and an empty array leaves only the cancel row.
        for (item in items!!) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_dialog_less_picker,
                    llContent, false)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvContent.text = item
            itemView.setOnClickListener {
                // The dialog closes before the choice is reported. A dialog recreated after a
                // configuration change has lost its callback and reports to its host, if that is one.
                dismiss()
                (callBack ?: activity as? CallBack)?.onChooseItem(item)
            }
            // Inflating with attachToRoot false applies llContent's layout params without adding
            // the row, so it is added here.
            llContent.addView(itemView)
        }

    }
    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    companion object {

        const val INTENT_ARRAY = "array"
    }
}
