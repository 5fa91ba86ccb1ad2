// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// Back, the peer's portrait, then name, age, place and online dot (or "typing…" in their place), and a right-hand action.
public class TitleBar extends LinearLayout {
    public interface OnBackClickListener {
        void onBackClick();
    }

    private final ImageView back;
    private final ImageView head;
    private final LinearLayout middle;
    private final TextView title;
    private final TextView age;
    private final TextView address;
    private final View online;
    private final TextView typing;
    private final TextView right;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int dp = (int) getResources().getDisplayMetrics().density;
        addView(back = new ImageView(context), 48 * dp, 48 * dp);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setScaleType(ImageView.ScaleType.CENTER);
        addView(head = new ImageView(context), 32 * dp, 32 * dp);
        addView(middle = new LinearLayout(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        middle.setGravity(Gravity.CENTER_VERTICAL);
        middle.setPadding(8 * dp, 0, 0, 0);
        middle.addView(title = new TextView(context));
        middle.addView(age = new TextView(context));
        middle.addView(address = new TextView(context));
        middle.addView(online = new View(context), 8 * dp, 8 * dp);
        online.setBackgroundColor(Color.GREEN);
        addView(typing = new TextView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        typing.setVisibility(GONE);
        addView(right = new TextView(context));
        right.setPadding(8 * dp, 0, 8 * dp, 0);
    }

    public void setOnBackClickListener(OnBackClickListener listener) { back.setOnClickListener(v -> listener.onBackClick()); }

    public void setTitle(String text) { title.setText(text); }

    public void setOnline(boolean isOnline) { online.setVisibility(isOnline ? VISIBLE : GONE); }

    public void setTyping(int resId) { typing.setText(resId); }

    public void setRightVisible(boolean visible) { right.setVisibility(visible ? VISIBLE : GONE); }

    public View getMiddleView() { return middle; }

    public View getBarTitleView() { return middle; }

    public TextView getTypingView() { return typing; }

    public TextView getRightView() { return right; }

    public ImageView getHeadView() { return head; }

    public TextView getAgeView() { return age; }

    public TextView getAddressView() { return address; }
}
