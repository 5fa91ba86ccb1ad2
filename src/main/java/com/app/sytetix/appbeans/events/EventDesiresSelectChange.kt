package com.app.sytetix.appbeans.events

/**
 * Description:欲望标签选中 改变事件
 */
class EventDesiresSelectChange(var selectIds: List<Int>)
