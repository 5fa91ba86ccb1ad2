// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment fragment, RongExtension extension, int index);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
