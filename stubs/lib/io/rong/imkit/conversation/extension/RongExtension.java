// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.widget.RongEditText;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

// The input bar: "+" opens the plugin board, the text field reports typing, Send sends a text message (after telling
// the extension event watchers).
// Permission results go to the plugin last tapped; activity results to the plugin whose index the request code
// carries as ((index + 1) << 8) + n.
public class RongExtension extends LinearLayout {
    private final RongEditText input;
    private final LinearLayout board;
    private Fragment fragment;
    private ConversationIdentifier identifier;
    private long lastTyping;
    private IPluginModule current;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        addView(bar);
        Button more = new Button(context);
        more.setText("+");
        bar.addView(more);
        bar.addView(input = new RongEditText(context, null), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("Send");
        bar.addView(send);
        addView(board = new LinearLayout(context));
        board.setVisibility(GONE);
        more.setOnClickListener(v -> {
            RongExtensionViewModel vm = new ViewModelProvider(fragment).get(RongExtensionViewModel.class);
            vm.getInputModeLiveData().setValue(board.getVisibility() == VISIBLE ? InputMode.NormalMode : InputMode.MoreInputMode);
        });
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (identifier == null || text.trim().isEmpty()) return;
            input.setText("");
            Message message = Message.obtain(identifier, TextMessage.obtain(text));
            for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().extensionEventWatcher) watcher.onSendToggleClick(message);
            IMCenter.getInstance().sendMessage(message, null, null, null);
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (identifier == null || System.currentTimeMillis() - lastTyping < 5000) return;
                lastTyping = System.currentTimeMillis();
                RongIMClient.getInstance().sendTypingStatus(identifier.type, identifier.targetId, "RC:TxtMsg");
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void bindToConversation(Fragment fragment, ConversationIdentifier identifier) {
        this.fragment = fragment;
        this.identifier = identifier;
        new ViewModelProvider(fragment).get(RongExtensionViewModel.class).getInputModeLiveData()
                .observe(fragment.getViewLifecycleOwner(), mode -> board.setVisibility(mode == InputMode.MoreInputMode ? VISIBLE : GONE));
        board.removeAllViews();
        List<IPluginModule> plugins = RongExtensionManager.getInstance().pluginModules;
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            int index = i;
            ImageView button = new ImageView(getContext());
            button.setImageDrawable(plugin.obtainDrawable(getContext()));
            button.setContentDescription(plugin.obtainTitle(getContext()));
            button.setOnClickListener(v -> {
                current = plugin;
                plugin.onClick(fragment, this, index);
            });
            board.addView(button, 144, 144);
        }
    }

    public ConversationIdentifier getConversationIdentifier() { return identifier; }

    @SuppressWarnings("deprecation")
    public void requestPermissionForPluginResult(String[] permissions, int requestCode) { fragment.requestPermissions(permissions, requestCode); }

    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        return current instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) current).onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    /**
     * The stub passes the whole request code on to the plugin, index bits included. IMKit's
     * RongExtension passes only the low eight bits (requestCode & 0xff), which are the code the
     * plugin itself asked with.
     */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        List<IPluginModule> plugins = RongExtensionManager.getInstance().pluginModules;
        if (index >= 0 && index < plugins.size()) plugins.get(index).onActivityResult(requestCode, resultCode, data);
    }
}
