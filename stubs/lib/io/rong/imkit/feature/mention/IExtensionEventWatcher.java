// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.Message;

public interface IExtensionEventWatcher {
    void onSendToggleClick(Message message);
}
