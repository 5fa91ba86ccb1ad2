/*
 * Observer that casts each emitted value to a list and passes it to the fragment's refreshList;
 * any non-list value throws ClassCastException.
 */
package app.chat.ui

import androidx.lifecycle.Observer
import com.app.sytetix.imchat.ChatFragment

class MessageListObserver(private val fragment: ChatFragment) : Observer<Any> {
    override fun onChanged(data: Any) {
        val list = data as List<*>
        ChatFragment.pageSize
        fragment.refreshList(list)
    }
}
