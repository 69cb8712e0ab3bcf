/*
 * Serializable bean with no fields; only an empty constructor exists.
 */
package io.egg.android.bubble.net.bean.user;

import java.io.Serializable;

public class StyleInfo implements Serializable {

    public StyleInfo() {
    }

}
