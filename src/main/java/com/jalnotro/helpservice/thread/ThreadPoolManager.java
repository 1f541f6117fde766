/*
 * Provides one process-wide thread pool through a proxy that forwards submit, execute and remove
 * to a ThreadPoolExecutor. getInstance creates the proxy lazily on its first call, with two core
 * threads and a maximum of five. Every caller then shares that pool and its waiting queue.
 */
package com.jalnotro.helpservice.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    /**
     * volatile lets a thread that skips the lock see the proxy only after it is fully constructed,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile ThreadPoolProxy mInstance;

    //创建单例
    public static ThreadPoolProxy getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (mInstance == null) {
                    // The core and maximum sizes are fixed here, so every caller gets the same
                    // two-core, five-max pool no matter when it asks.
                    mInstance = new ThreadPoolProxy(2, 5);
                }
            }
        }
        return mInstance;
    }
    /**
     * 自定义线程池的代理
     */
    public static class ThreadPoolProxy {
        private ThreadPoolExecutor mThreadPoolExecutor;
        public ThreadPoolProxy(int corePoolSize, int maximumPoolSize) {
            initThreadPoolExecutor(corePoolSize, maximumPoolSize);
        }
        private void initThreadPoolExecutor(int corePoolSize, int maximumPoolSize) {
            if (mThreadPoolExecutor == null) {
                /*第一个参数 表示核心线程池的数量
                * 第二个参数 表示最大线程的数量
                * 第三个参数 表示空闲线程的存活时间
                * 第四个参数 表示时间单元，是一个枚举类型
                * 第五个参数是一个任务队列，会自动把超出的部分放到等待队列
                * 第六个参数 创建线程的工厂
                * 第七个参数 是拒绝策略*/
                LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<Runnable>();
                // The deque has no capacity bound. Once the two core threads are busy, new tasks
                // wait in it instead of starting extra threads, so the pool does not grow toward
                // five.
                ThreadFactory threadFactory = Executors.defaultThreadFactory();

                // Tasks are dropped silently rather than throwing only when the executor refuses
                // them. With an unbounded queue, that happens only after the executor has been
                // shut down.
                RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy(); //拒绝执行方式
                // The zero keep-alive applies only to threads above the core count, which would
                // end as soon as they go idle.
                mThreadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 0, TimeUnit.MICROSECONDS,
                        queue, threadFactory, handler);
            }
        }

        /**
         * 提交任务
         *
         * @param runnable
         */
        public void submit(Runnable runnable) {
            if (mThreadPoolExecutor != null)
            {
                // submit wraps the task in a Future that is discarded here, so an exception the
                // task throws is captured and never reported.
                mThreadPoolExecutor.submit(runnable);
            }
        }


        /**
         * 执行任务
         *
         * @param runnable
         */
        public void execute(Runnable runnable) {
            if (mThreadPoolExecutor != null)
            {
                // Unlike submit, execute queues the runnable itself, and an exception it throws
                // reaches the worker thread.
                mThreadPoolExecutor.execute(runnable);
            }
        }
        /**
         * 根据任务去移除线程
         *
         * @param runnable
         */
        public void remove(Runnable runnable) {
            if (mThreadPoolExecutor != null) {
                // Only tasks still waiting in the queue can be removed, and only those added
                // through execute, because submit queues a wrapper rather than the runnable.
                mThreadPoolExecutor.remove(runnable);
            }
        }
    }
}
