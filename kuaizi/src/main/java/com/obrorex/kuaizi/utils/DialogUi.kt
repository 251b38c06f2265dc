/*
 * Shows bottom or centered dialogs by swapping one window's content: a pickable list of phone
 * numbers, two numbers to dial, and a success view. Each show method inflates its layout, sets it
 * as the content, sets the gravity, calls show() and only then binds views and listeners. Results
 * go out through the nested callback interfaces.
 */
package com.obrorex.kuaizi.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.obrorex.kuaizi.R
import com.obrorex.kuaizi.base.BaseAdapter
import com.obrorex.kuaizi.base.BaseDialog
import com.obrorex.kuaizi.interfaces.ResultCallback
import com.yanzhenjie.album.widget.LoadingDialog
import kotlinx.android.synthetic.main.dialog_choose_platform.view.*
import kotlinx.android.synthetic.main.dialog_recent_call.view.*

class DialogUi(context: Context) : BaseDialog(context) {

    private val loadingDialog = LoadingDialog(context)
    private var ctx = context

    init {
        loadingDialog.setMessage("支付中...")
    }

    fun showRecentCallLog(
        phones: ArrayList<String>,
        chooseCallback: ChooseCallback<String>
    ) {
        val v = LayoutInflater.from(ctx).inflate(R.layout.dialog_recent_call, null)
        // Replacing the content view lets one instance show any of these layouts; the last call
        // wins.
        window.setContentView(v)
        window.setGravity(Gravity.BOTTOM)
        // The RecyclerView is set up after show(); its rows appear once the adapter below is
        // attached.
        show()
        v.rv_call_log.layoutManager = LinearLayoutManager(ctx, OrientationHelper.VERTICAL, false)
        val adapter = ctx.let { it ->
            CallLogAdapter(
                chooseCallback,
                it
            )
        }
        // The list is set before attaching, so the first layout already holds every number; an
        // empty list gives no rows.
        adapter.list = phones
        v.rv_call_log.adapter = adapter
    }

    interface ChooseCallback<T> {
        fun choose(t: T)
    }

    inner class CallLogAdapter(internal val chooseCallback: ChooseCallback<String>, context: Context) : BaseAdapter<String>(context) {
        override fun getLayoutId(): Int {
            return R.layout.item_call_log
        }

        override fun bindViewData(baseViewHolder: BaseViewHolder?, t: String, position: Int) {
            baseViewHolder?.setText(R.id.tv_call_log, t)
            // Being inner, the adapter can call dismiss(); the callback gets the tapped row's
            // string before the dialog closes.
            baseViewHolder?.itemView?.setOnClickListener {
                chooseCallback.choose(t)
                dismiss()
            }
        }

    }

    fun chooseVacateType(vacates: ArrayList<String>, resultCallback:ResultCallback<String>){

    }

    fun showPlatformContact(platform: String, zongTai: String) {
        val v = LayoutInflater.from(ctx).inflate(R.layout.dialog_choose_platform, null)
        window.setContentView(v)
        window.setGravity(Gravity.BOTTOM)
        show()
        v.platform.text = "呼叫：$platform"
        v.zongtai.text = "总台：$zongTai"
        // Each label dials its own number through AppUtils.callPhone, then closes the dialog.
        v.platform.setOnClickListener {
            AppUtils.callPhone(ctx, platform)
            dismiss()
        }
        v.zongtai.setOnClickListener {
            AppUtils.callPhone(ctx, zongTai)
            dismiss()
        }
    }

    fun showTransferSuccessView(onSuccessViewClick:OnSuccessViewClick) {
        var v = LayoutInflater.from(ctx).inflate(R.layout.dialog_transfer_success,null)
        window.setContentView(v)
        window.setGravity(Gravity.CENTER)
        // Back presses and outside touches cannot close it, and the tap below does not dismiss, so
        // the callback owner must close it.
        setCancelable(false)
        show()
        v.setOnClickListener{
            onSuccessViewClick.click()
        }
    }

    interface OnSuccessViewClick{
        fun click()
    }


}
