/* Stand-in for RichText (com.zzhoujay.richtext): one <img> of the text, by its source. */
package com.zzhoujay.richtext;

public class ImageHolder {
    private String source;

    ImageHolder(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /** Changes where the image is loaded from, e.g. to make a relative source absolute. */
    public void setSource(String source) {
        this.source = source;
    }
}
