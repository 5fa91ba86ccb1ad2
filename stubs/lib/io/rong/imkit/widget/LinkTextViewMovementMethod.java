// Stand-in of the RongCloud IM SDK, written for this project.
package io.rong.imkit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

// A tapped link goes to the listener first; if it does not take it, the link opens as usual.
public class LinkTextViewMovementMethod extends LinkMovementMethod {
    public interface ILinkClickListener {
        boolean onLinkClick(String link);
    }

    private final ILinkClickListener listener;

    public LinkTextViewMovementMethod(ILinkClickListener listener) { this.listener = listener; }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical((int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX());
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0 && listener.onLinkClick(links[0].getURL())) return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
