/* Stand-in for Matisse (com.lxj.matisse): what a capture would take. */
package com.lxj.matisse;

public enum CaptureMode {
    All, Image, Video
}
