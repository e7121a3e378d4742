/*
 * An Action1 that ignores its value, for subscribers that need no reaction.
 */
package cydafen.freewhatsapptips.network.rx;

import rx.functions.Action1;

public class SimpleAction<T> implements Action1<T> {
    public SimpleAction() {
        super();
    }

    @Override
    public void call(T t) {

    }
}
