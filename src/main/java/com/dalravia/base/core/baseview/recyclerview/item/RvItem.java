package com.dalravia.base.core.baseview.recyclerview.item;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a BaseRvItemView row class with its view type id and the row's span count (RvViewManager reads it at run time). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RvItem {
    int id();

    int spanCount() default 1;
}
