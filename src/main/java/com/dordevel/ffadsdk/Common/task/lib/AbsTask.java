/*
 * Base class for one-shot background jobs. Starting a task sets a one-way executed flag, posts
 * code 502 to a shared main-looper handler and submits doBackground wrapped in a TaskRunnable to
 * an executor. Completion posts 503, and a thrown error is stored and posted as 504. cancel posts
 * 506, and after cancellation no 503 or 504 is sent. Every message carries the task itself inside
 * a TaskResult.
 */
package com.dordevel.ffadsdk.Common.task.lib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsTask<Result> {

	/**
	 * Shared by every task started through execute() without an explicit executor.
	 */
	private static final TaskExecutor sDefaultExecutor = new TaskExecutor();
	/**
	 * Nothing in this class resets either flag to false, so later execute calls after the first
	 * start, or after a cancel, return immediately.
	 */
	private AtomicBoolean isCancelled = new AtomicBoolean(false);
	private AtomicBoolean isExecuted = new AtomicBoolean(false);
	
	protected TaskRunnable mRunnable;
	protected Result result;
	private Throwable throwable;
	
	/**
	 * Created lazily under the class lock in getHandler and bound to the main looper, so all task
	 * messages are delivered on the main thread.
	 */
	private static TaskHandler sHandler;
	
	private int priority = 2;
	


	/** 任务回调接口 */
	protected TaskCallBack callBack;

	/** 设置回调接口 */
	public void setCallBack(TaskCallBack callBack) {
		this.callBack = callBack;
	}

	public TaskCallBack getCallBack() {
		return this.callBack;
	}

	private static Handler getHandler() {
		synchronized (AbsTask.class) {
			if (sHandler == null) {
				sHandler = new TaskHandler(Looper.getMainLooper());
			}
			return sHandler;
		}
	}
	/**
	 * 获取优先级
     */
	public int getPriority() {
		return priority;
	}
	
	/** 设置优先级，超出 0~4 时使用默认值 2 */
	public void setPriority(int priority) {
		// For example, setPriority(7) first stores 7 and then falls back to 2. setPriority(-1)
		// also ends as 2.
		this.priority = priority;
		if(priority > 4 || priority < 0)
			this.priority = 2;
	}
	
	/** 任务取消执行 */
	public synchronized void cancel() {
		// Because the method is synchronized and checks the flag first, message 506 is posted only
		// on the first cancel.
		if (!isCancelled.get()) {
			isCancelled.compareAndSet(false, true);
			sendMessageToMainLooper(506);
		}
	}

	/** 执行任务 */
	public final void execute() {
		executeOnExecutor(sDefaultExecutor);
	}
	
	/** 执行任务 */
	public final void execute(int priority) {
		setPriority(priority);
		executeOnExecutor(sDefaultExecutor);
	}
	
	/** 执行任务 */
	public void executeOnExecutor(Executor exec) {
		// A task cancelled before it starts never runs doBackground and posts no 502.
		if (isExecuted() || isCancelled()) {
			return;
		}
		
		isExecuted.compareAndSet(false, true);
		// 502 is posted from the calling thread before the work is handed to the executor.
		sendMessageToMainLooper(502);
		// The priority is read now as an int, so later setPriority calls do not change this run.
		exec.execute(mRunnable = new TaskRunnable(getPriority(), new Runnable() {
			
			@Override
			public void run() {
				try {
					// Cancellation is checked before and after doBackground and after a failure.
					// doBackground itself is not interrupted, but once the task is cancelled no
					// 503 or 504 follows.
					if(isCancelled()) {
						return;
					}
					
					result = doBackground();
					
					if(isCancelled()) {
						return;
					}
					
					sendMessageToMainLooper(503);
				} catch (Throwable e) {
					if(isCancelled()) {
						return;
					}
					
					throwable = e; 
					e.printStackTrace();
					sendMessageToMainLooper(504);
				}
			}
		}));
	}
	
	/** 主线程Loop 发送一个消息 */
	protected void sendMessageToMainLooper(int what) {
	    sendMessageToMainLooper(what, null);
	}
	
	/** 主线程Loop 发送消息 带参数 */
    public void sendMessageToMainLooper(int what, Object obj) {
        // The message object bundles this task with obj, so the main-thread handler receives both.
        getHandler().obtainMessage(what, new TaskResult(this, obj)).sendToTarget();
    }

    /** 判断任务是否取消 */
	public final boolean isCancelled() {
		return isCancelled.get();
	}

	/** 判断任务是否已经执行 */
	public final boolean isExecuted() {
		return isExecuted.get();
	}
	
	/** 获取任务执行结果 */
	public final Result getResult() {
		return result;
	}
	
	public final Throwable getError() {
		return throwable;
	}
	
	/** 设置任务执行结果 */
	public void setResult(Result result) {
		this.result = result;
	}

	public void setError(Throwable e) {
		this.throwable = e;
	}
	
	/**
	 * Runs on the executor thread. Its return value goes into result and anything it throws goes
	 * into throwable.
	 */
	public abstract Result doBackground() throws Throwable;

	/** 开始执行任务-自定义事件响应 */
	protected abstract void onStart();

	/** 任务执行成功触发-自定义事件响应 */
	protected abstract void onSuccess(Result result);

	/** 任务执行错误触发-自定义事件响应 */
	protected abstract void onError(String action, Throwable e);

	/** 任务取消触发-自定义事件响应 */
	protected abstract void onCancelled();

	/** 自定义附加消息 */
	protected abstract void onCustomMainLooperMessage(int what, Object obj);

}
