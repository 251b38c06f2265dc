package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.obrorex.daijiaxs.R;

/**
 * Bottom sheet with one text field, filled with the text given (the last write-off code). OK
 * hands the trimmed text to the listener and closes; cancel only closes.
 */
public class CustomEditTextBottomPopup extends BottomPopupView {
    public interface OnCommit {
        void onCommit(String text);
    }

    OnCommit onCommit;
    String text;

    public CustomEditTextBottomPopup(String text, Context context) {
        super(context);
        this.text = text;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText mEdit = findViewById(R.id.mEdit);
        if (text != null) {
            mEdit.setText(text);
            mEdit.setSelection(text.length());
        }
        findViewById(R.id.mOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCommit != null) {
                    onCommit.onCommit(mEdit.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.mCancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
