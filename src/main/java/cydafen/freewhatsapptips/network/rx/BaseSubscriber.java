/*
 * Empty common base for the app's RxJava subscribers; it adds nothing.
 */
package cydafen.freewhatsapptips.network.rx;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
}
