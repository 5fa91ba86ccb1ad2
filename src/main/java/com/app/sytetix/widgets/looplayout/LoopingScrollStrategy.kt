/*
 * Picks a one-step scroll direction, 1 or -1, for a looping list by measuring how far a target
 * index lies from the layout manager's current position and from its target position. For each of
 * these two anchors it takes both the direct gap and the wrap-around gap, keeps the smallest of
 * the four, and derives the sign from which anchor and which kind of gap won. The sign then passes
 * through the layout manager's adjustDirection. createDefaultValue reads ListStore.values before
 * returning zzne.zze().
 */
package com.app.sytetix.widgets.looplayout

import com.google.android.gms.internal.measurement.zzne
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import app.view.util.ListStore
import app.view.util.LoopLayoutStrategy

/**
 * 循环滚动策略类，用于在循环布局管理器中确定滚动方向
 * 主要功能是根据目标位置、当前位置和设置的滚动位置，确定最短路径的滚动方向
 */
object LoopingScrollStrategy : LoopLayoutStrategy {

    /**
     * 计算滚动方向
     *
     * @param position 目标位置索引
     * @param layoutManager 循环布局管理器实例
     * @param itemCount 列表项总数
     * @return 滚动方向，1 或 -1
     */
    @JvmStatic
    fun computeScrollOffset(
        position: Int,
        layoutManager: LoopingLayoutManager,
        itemCount: Int
    ): Int {
        // 如果目标位置与当前位置相同，直接返回-1
        if (position == layoutManager.currentPosition) {
            // Both early returns give the raw value and skip adjustDirection, unlike the computed
            // path at the end.
            return -1
        }
        // 如果目标位置就是设置的滚动位置，直接返回1
        if (position == layoutManager.targetPosition) {
            return 1
        }
        // 计算到当前位置的距离和偏移
        val (distanceToCurrent, offsetToCurrent) = computeDistanceAndOffset(
            position,
            layoutManager.currentPosition,
            itemCount
        )
        // 判断目标位置是否在当前位置的"正向"
        val isForwardToCurrent = position < layoutManager.currentPosition
        // 计算到设置滚动位置的距离和偏移
        val (distanceToTarget, offsetToTarget) = computeDistanceAndOffset(
            position,
            layoutManager.targetPosition,
            itemCount
        )
        // 判断目标位置是否在设置滚动位置的"正向"
        val isForwardToTarget = position < layoutManager.targetPosition

        // 找出距离最小的值
        val minDistanceToAllOffset = arrayOf(
            distanceToCurrent,
            offsetToCurrent,
            distanceToTarget,
            offsetToTarget
        ).minOrThrow()

        // 判断最小值是来自于直接距离还是环绕距离
        val isMinDistanceForward = if (minDistanceToAllOffset == distanceToCurrent ||
            minDistanceToAllOffset == distanceToTarget) {
            // A tie between a direct gap and a wrap-around gap resolves here to the direct gap;
            // for example, itemCount 10 with both gaps equal to 5.
            true
        } else if (minDistanceToAllOffset == offsetToCurrent ||
            minDistanceToAllOffset == offsetToTarget) {
            false
        } else {
            throw IllegalStateException()
        }
        val isMinDistanceReverse = !isMinDistanceForward

        // 判断最小值是来自于当前位置还是设置滚动位置，并取对应的方向
        val isMinDistancePositionCurrent =
            (minDistanceToAllOffset == distanceToCurrent || minDistanceToAllOffset == offsetToCurrent)
        // When the minimum equals a value from both anchors, the current position wins over the
        // target position.
        val isForward = if (isMinDistancePositionCurrent) {
            isForwardToCurrent
        } else if (minDistanceToAllOffset == distanceToTarget || minDistanceToAllOffset == offsetToTarget) {
            isForwardToTarget
        } else {
            throw IllegalStateException()
        }
        val isBackward = !isForward

        // 根据不同情况确定滚动方向
        val offset = if (isForward && isMinDistanceForward) {
            -1
        } else if (isForward && isMinDistanceReverse ||
            isBackward && isMinDistanceForward) {
            // Trace with itemCount 10, current 8, target 5 and position 1: the gaps to current are
            // 7 and 3, and to target 4 and 6. The minimum 3 is the wrap gap to current, and 1 < 8
            // makes isForward true, so this branch yields 1 before adjustDirection.
            1
        } else if (isBackward && isMinDistanceReverse) {
            -1
        } else {
            throw IllegalStateException()
        }
        // 根据布局管理器的方向调整偏移量
        return layoutManager.adjustDirection(offset)
    }

    /**
     * 计算两个位置之间的距离和反向距离
     * 
     * @param from 起始位置
     * @param to 目标位置
     * @param itemCount 列表项总数
     * @return 包含正向距离和反向距离的Pair对象
     */
    @JvmStatic
    fun computeDistanceAndOffset(
        from: Int,
        to: Int,
        itemCount: Int
    ): Pair<Int, Int> {
        val distance = abs(from - to)
        // The wrap gap is itemCount minus the direct gap, so the pair always sums to itemCount;
        // from 1, to 8 with itemCount 10 gives (7, 3).
        val offset = min(from, to) - max(from, to) + itemCount
        return distance to offset
    }

    /**
     * LoopLayoutStrategy 接口的实现
     * 
     * @return zzne.zze() 的结果
     */
    override fun createDefaultValue(): Any {
        // 读取该字段会触发 ListStore 的类初始化
        ListStore.values
        return zzne.zze()
    }
}
