package io.rong.imkit.conversation;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Stand-in for IMKit's conversation page (the IM SDK can't be had here). Only the member the project
 * names (app.dialog.listeners.FragmentObserver hands it a loaded message list); it shows no messages.
 */
public class ConversationFragment extends Fragment {
    public static void cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX(ConversationFragment fragment, List<?> messages) {
    }
}
