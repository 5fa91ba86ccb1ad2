// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    public final List<IExtensionEventWatcher> extensionEventWatcher = new ArrayList<>();
    // The plugins every input bar offers, in order.
    public final List<IPluginModule> pluginModules = new ArrayList<>();

    public static RongExtensionManager getInstance() { return INSTANCE; }
}
