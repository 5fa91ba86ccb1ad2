/*
 * Ignores whatever value it receives and posts a UIEventFbSendAsPrivacy to SimpleFbRxBus, with
 * type 10011 and authority set to true, so each emission becomes one bus event.
 */
package app.callback2;

import io.reactivex.functions.Consumer;
import com.dalravia.lib.common.appevents.UIEventFbSendAsPrivacy;
import com.dalravia.lib.common.eventbus.SimpleFbRxBus;

public final class PrivacyEventConsumer
        implements Consumer<Object> {
    @Override
    public final void accept(Object obj) {
        UIEventFbSendAsPrivacy uieventsendasprivacy = new UIEventFbSendAsPrivacy();
        uieventsendasprivacy.setType(10011);
        uieventsendasprivacy.setHasAuthority(true);
        SimpleFbRxBus.post(uieventsendasprivacy);
    }
}
