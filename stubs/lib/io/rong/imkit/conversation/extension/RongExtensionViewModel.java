// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.extension;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class RongExtensionViewModel extends ViewModel {
    private final MutableLiveData<InputMode> inputModeLiveData = new MutableLiveData<>(InputMode.NormalMode);

    public MutableLiveData<InputMode> getInputModeLiveData() { return inputModeLiveData; }

    public void collapseExtensionBoard() { inputModeLiveData.setValue(InputMode.NormalMode); }
}
