package cn.talveto.arch.ui.base

/**
 * Order matters: lockTouchEvent locks for any value declared after UNLOCK, so UNLOCK must stay
 * first.
 */
enum class LockTouchEventType {
    /**
     * 取消锁定触屏事件
     */
    UNLOCK,

    /**
     * 锁定触屏事件
     */
    LOCK,

    /**
     * 每次调用相关方法后自动解除锁定，相关方法指 带有 doAnythingWith... 方法，
     * [cn.talveto.arch.utils.doAnythingWithCheckedDialog]
     * [cn.talveto.arch.utils.doAnythingWithConfirmDialog]
     * [cn.talveto.arch.utils.doAnythingWithInputDialog]
     * [cn.talveto.arch.utils.doAnythingWithSingleListDialog]
     * [cn.talveto.arch.utils.doAnyThingWithMultiListDialog]
     */
    LOCK_RELEASE_AUTO,

    /**
     * [LOCK_RELEASE_AUTO] 为了规避弹窗未确认时可触屏动作的保险措施
     * 而该枚举则用来防止某些情况下弹窗未能触发成功，解除则锁定的情况
     * 当弹窗方法执行成功后则不会解锁，如果相关弹窗方法内中断函数未触发则会自动解锁
     */
    LOCK_RELEASE_FAIL
}
