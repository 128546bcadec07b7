/*
 * Callback contract with one method, removeBorder, which implementers define.
 */
package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

public interface OnTouch {

    void removeBorder();
}
