/*
 * Declares an empty class with no fields or methods.
 */
package io.egg.android.bubble.notification;

public class PusherChannel {
}
