/*
 * Holds no state and no behavior, so only its type tells it apart from other objects.
 */
package com.gallero.jituuserandroid.event;

public class PublishEvent {

}
