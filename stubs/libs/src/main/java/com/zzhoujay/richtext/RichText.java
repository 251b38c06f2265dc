/* Stand-in for RichText (com.zzhoujay.richtext): shows HTML in a TextView through Html.fromHtml, with images from an image getter. */
package com.zzhoujay.richtext;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.zzhoujay.richtext.ig.DefaultImageGetter;

public class RichText {
    private final String html;
    private DefaultImageGetter imageGetter;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText imageGetter(DefaultImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    /** Sets the text, with links clickable; images appear as the getter loads them. */
    public void into(final TextView textView) {
        final DefaultImageGetter getter = imageGetter != null ? imageGetter : new DefaultImageGetter();
        final RichTextConfig config = new RichTextConfig();
        textView.setText(HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY,
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return getter.getDrawable(new ImageHolder(source), config, textView);
                    }
                }, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
