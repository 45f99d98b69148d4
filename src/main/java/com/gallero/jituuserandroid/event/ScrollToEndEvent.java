/*
 * Declares no members at all, so an instance can be recognized only by its class.
 */
package com.gallero.jituuserandroid.event;

public class ScrollToEndEvent {

}
