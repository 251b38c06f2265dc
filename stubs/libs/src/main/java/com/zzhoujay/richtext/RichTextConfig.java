/* Stand-in for RichText (com.zzhoujay.richtext): the settings of one rendering; this stand-in has none to offer. */
package com.zzhoujay.richtext;

public class RichTextConfig {
    RichTextConfig() {
    }
}
