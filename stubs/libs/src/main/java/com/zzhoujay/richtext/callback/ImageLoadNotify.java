/* Stand-in for RichText (com.zzhoujay.richtext): told when an image of the text has loaded. */
package com.zzhoujay.richtext.callback;

public interface ImageLoadNotify {
    /** from is the ImageHolder of the image that loaded. */
    void done(Object from);
}
