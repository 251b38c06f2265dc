/*
 * Generic single-method callback that hands one result of type T back to the caller.
 */
package com.obrorex.kuaizi.interfaces

interface ResultCallback<T> {

    fun callback(t:T)

}
