/* Stand-in for Matisse (com.lxj.matisse): the kinds of media the picker offers. */
package com.lxj.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE, VIDEO;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }
}
