/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dravanix.makeupcamera.ijk.media.player_armv7a;

public class best_Pragma {
}
