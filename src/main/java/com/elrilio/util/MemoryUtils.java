/*
 * Installs a process-wide default uncaught-exception handler that logs each crash, with the
 * thread's name, through LogUtil.e. It then hands the same thread and throwable to the handler
 * that was installed before, so the platform's usual crash handling still runs afterwards.
 */
package com.elrilio.util;

/**
 * 捕获所有未处理的异常，先写入日志，再交给原来的处理器
 */
public class MemoryUtils {

    public static void startCaughtAllException() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // 只安装一次，重复调用时不会层层包裹
        if (previous instanceof CaughtAllHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CaughtAllHandler(previous));
    }

    private static class CaughtAllHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CaughtAllHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            LogUtil.e("未捕获的异常，线程：" + thread.getName(), ex);
            // When no earlier handler existed, logging is the only action taken.
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        }
    }
}
