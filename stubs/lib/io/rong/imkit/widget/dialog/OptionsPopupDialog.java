// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// A list of options; picking one reports its index and closes the dialog.
public class OptionsPopupDialog extends AlertDialog {
    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    private OnOptionsItemClickedListener listener;

    private OptionsPopupDialog(Context context, String[] options) {
        super(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((parent, view, which, id) -> {
            if (listener != null) listener.onOptionsItemClicked(which);
            dismiss();
        });
        setView(list);
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) { return new OptionsPopupDialog(context, options); }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }
}
