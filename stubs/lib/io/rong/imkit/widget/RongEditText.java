// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class RongEditText extends AppCompatEditText {
    public RongEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    @NonNull @Override public Editable getText() { return super.getText(); }
}
