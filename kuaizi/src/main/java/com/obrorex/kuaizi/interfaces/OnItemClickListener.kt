/*
 * Generic single-method listener that receives the clicked item of type T.
 */
package com.obrorex.kuaizi.interfaces

interface OnItemClickListener<T> {

    fun click(t:T)
}
