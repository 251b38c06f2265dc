/*
 * Sums up a user as one coloured sentence in a centred popup, built from a completed-order count,
 * a cancelled-order count and a star level, all passed as strings. onCreate parses the completed
 * count to choose the opening word and turns the star level into words with
 * StringUtil.intToChinese. Parts of the sentence are then coloured at offsets worked out from the
 * lengths of the fixed text between them. The OK button only closes the popup.
 */
package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.utils.StringUtil;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupUseInfo extends CenterPopupView {
    TextView mText;
    RoundTextView mOk;

    public interface OnCommit {
        void onCommit(int position);
    }

    OnCommit onCommit;

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public CenterPopupUseInfo(Context context, String xia, String xiao, String level) {
        super(context);
        this.xia = xia;
        this.xiao = xiao;
        this.xingji = level;
    }

    String xia = "";
    String xiao = "";
    String xingji = "";

    @Override
    protected void onCreate() {
        super.onCreate();
        mText = findViewById(R.id.mText);
        mOk = findViewById(R.id.mOk);

        mOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK closes the popup without calling onCommit.
                dismiss();
            }
        });

        // These locals hide the fields of the same names; if parsing fails they keep 0 and "零".
        int xia = 0;
        String xingji = "零";
        try {
            xia = Integer.parseInt(this.xia);
        } catch (Exception e) {
        }

        try {
            xingji = StringUtil.intToChinese(Integer.parseInt(this.xingji));
        } catch (Exception e) {
        }

        // A completed count above 0 picks "老", otherwise "新". The sentence shows the raw field
        // text, not the parsed number, so text that does not parse still appears, while the
        // opening word falls back to "新".
        SpannableString spannableString = new SpannableString((xia > 0 ? "老" : "新") + "用户," + xingji + "星级用户,完成订单" + this.xia + "单,销单" + xiao + "单");

        // Offsets rely on the literal lengths: 3 for the opening word plus "用户", 2 for "星级", 7 for
        // "用户,完成订单" and 4 for "单,销单". Changing any of that wording means changing these offsets
        // too.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1194DD")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1194DD")), 4, 4 + xingji.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example with xia "12", xiao "3" and an unparsable level: the text is
        // "老用户,零星级用户,完成订单12单,销单3单", and the coloured ranges are 0–3, 4–7, 14–16 and 20–21.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1194DD")), 4 + xingji.length() + 9, 4 + xingji.length() + 9 + this.xia.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1194DD")), 4 + xingji.length() + 9 + this.xia.length() + 4, 4 + xingji.length() + 9 + this.xia.length() + 4 + xiao.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        mText.setText(spannableString);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.useinfo;
    }
}
