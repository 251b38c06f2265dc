/*
 * Stand-in for XPopup (com.lxj.xpopup): XPopup.Builder collects the options and hands them to the
 * popup it returns; asCenterList and asAttachList build a list of texts in code, shown in the
 * centre of a dialog.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {

        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a list popup closes after a choice. */
        public Builder autoDismiss(boolean autoDismiss) {
            info.autoDismiss = autoDismiss;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            info.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            info.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        /** Popups here are centred in their dialog already, so there is nothing to set. */
        public Builder isCenterHorizontal(boolean centerHorizontal) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return asCustom(new ListPopup(context, title, data, null, listener));
        }

        /** Shown as a centred list: the popup is not placed next to a view. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new ListPopup(context, null, data, iconIds, listener));
        }
    }

    private static class ListPopup extends CenterPopupView {

        private final String title;
        private final String[] data;
        private final int[] iconIds;
        private final OnSelectListener listener;

        ListPopup(Context context, String title, String[] data, int[] iconIds,
                  OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.iconIds = iconIds;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            float density = getResources().getDisplayMetrics().density;
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * density);
            list.setBackground(background);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = item(title, density);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                list.addView(titleView);
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView itemView = item(data[i], density);
                if (iconIds != null && i < iconIds.length) {
                    itemView.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSelect(position, data[position]);
                        }
                        if (popupInfo.autoDismiss) {
                            dismiss();
                        }
                    }
                });
                list.addView(itemView);
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(list);
            addView(scroll, new LayoutParams((int) (280 * density),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        private TextView item(String text, float density) {
            TextView view = new TextView(getContext());
            int padding = (int) (16 * density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.BLACK);
            view.setTextSize(16);
            view.setText(text);
            return view;
        }
    }
}
