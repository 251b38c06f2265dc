/* Stand-in for Matisse (com.lxj.matisse): the "original" switch; this stand-in has none to toggle. */
package com.lxj.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
