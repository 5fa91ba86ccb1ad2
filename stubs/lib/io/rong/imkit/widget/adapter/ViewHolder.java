// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) { return new ViewHolder(context, itemView); }

    public Context getContext() { return context; }

    public View getConvertView() { return itemView; }

    public <T extends View> T getView(int id) { return itemView.findViewById(id); }

    public void setText(int id, CharSequence text) { ((TextView) getView(id)).setText(text); }

    public void setText(int id, CharSequence text, TextView.BufferType type) { ((TextView) getView(id)).setText(text, type); }

    public void setVisible(int id, boolean visible) { getView(id).setVisibility(visible ? View.VISIBLE : View.GONE); }

    public void setImageResource(int id, int resId) { ((ImageView) getView(id)).setImageResource(resId); }

    public void setBackgroundRes(int id, int resId) { getView(id).setBackgroundResource(resId); }
}
