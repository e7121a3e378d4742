/*
 * Empty marker event that is posted on the default EventBus through post().
 */
package cydafen.freewhatsapptips.listener.event;

import org.greenrobot.eventbus.EventBus;

public class SuggestedAppEvent {

    public static void post() {
        EventBus.getDefault().post(new SuggestedAppEvent());
    }
}
