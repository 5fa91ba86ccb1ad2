package com.dalravia.base.core.baseview.recyclerview;

/**
 * Base of the recycler scroll events such as HomeScrollEvent; its subclasses add no members.
 */
public class ScrollEvent {
}
