/*
 * An unchecked exception that carries only a message and is visible within this package.
 */
package com.obrorex.daijiaxs.hao.utils;

class QuitExceptionHandler extends RuntimeException {
    public QuitExceptionHandler(String message) {
        super(message);
    }
}
