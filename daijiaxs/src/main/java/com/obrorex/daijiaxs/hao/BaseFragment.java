/*
 * Base for the app's fragments. Each view is inflated from getLayout, bound with ButterKnife and
 * unbound in onDestroyView. As an OnHttpListener it keeps the same counted progress dialog as the
 * activity base: onStart shows it, onEnd hides it, and one MProgressDialog is shared by
 * overlapping requests. It also offers toast and intent helpers.
 */
package com.obrorex.daijiaxs.hao;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.daijiaxs.daijia.base.IntentBuilder;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public abstract class BaseFragment extends LifeSupportFragment  implements OnHttpListener<Object> {


    protected LayoutInflater inflater;
    private Unbinder unbinder;
    private ProgressDialog mDialog;
    /**
     * Number of requests that are still running and showed the dialog; hideDialog closes the
     * dialog when this returns to 0.
     */
    private int mDialogTotal;

    public boolean isShowDialog(){
        if (myDia!=null&&myDia.isShowing()){
            return true;
        }
        return false;
    }
    MProgressDialog myDia;
    public void showDialog() {

        if (myDia==null){
            myDia = new MProgressDialog();
        }
        // A dialog that is already visible is not shown again, but the count still goes up.
        if (!myDia.isShowing()) {
            MDialogConfig mDialogConfig = new MDialogConfig.Builder()
                    .isCanceledOnTouchOutside(false)
                    .isCancelable(false)
                    .setTextSize(15)//内容的文字大小
                    .setOnDialogDismissListener(new OnDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    })
                    .build();
            MProgressDialog.showProgress(getActivity(), "加载中", mDialogConfig);
        }
        mDialogTotal++;
    }

    /**
     * onEnd calls this only for requests that showed the dialog; the count stops at zero and the
     * dialog is dismissed once it gets there.
     */
    public void hideDialog() {
        // For example, two requests give a count of 2; the first end makes it 1 and the dialog
        // stays; the second end makes it 0 and it closes.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
        if (mDialogTotal == 0 && myDia!=null&&myDia.isShowing()) {
            myDia.dismissProgress();
        }

    }

    @Override
    public void onStart(Call call) {
        try {
            // The URL exclusions are BaseActivity's, shared by the base classes. An exception
            // reading the URL shows the dialog.
            if (BaseActivity.isExcludedFromDialog(call)) {
            } else {
                showDialog();
            }
        }catch (Exception e){
            showDialog();
        }
    }
    @Override
    public void onSucceed(Object data) {
        //如果是返回 HttpData 说明没自定义数据类型
        if (data instanceof HttpData) {
            ToastUtils.show(((HttpData<?>) data).getMsg());
        }
    }

    @Override
    public void onFail(Exception e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onEnd(Call call) {
        try {
            // As in onStart, a failing check falls through, here to hideDialog, so the count stays
            // balanced.
            if (BaseActivity.isExcludedFromDialog(call)) {
                return;
            }
        } catch (Exception e) {
        }
        hideDialog();
    }
    protected View root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.inflater=inflater;
        // With a null parent, the layout params on the layout's root element are not applied when
        // it is inflated.
        root = inflater.inflate(getLayout(),null);
        // Views are bound against root, since the fragment's view is not attached yet.
        unbinder = ButterKnife.bind(this,root);
        return root;
    }


    protected abstract int getLayout();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the bound view fields once the view is gone, while the fragment
        // itself may live on.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Long toast
     *
     * @param message message
     */
    protected void showLongToast(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Short toast
     *
     * @param message message
     */
    protected void showShortToast(String message) {
        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
    }

    // =============================  intent
    protected IntentBuilder intent(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        return new IntentBuilder(getActivity(), intent);
    }

    /**
     * Returns a new list of eight empty strings on each call.
     */
    protected List<String> getTest() {
        List<String> list = new ArrayList();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        return list;
    }
}
