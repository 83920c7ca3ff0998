/*
 * Runs one daemon thread that prints queued lines to standard output in arrival order.
 */
package valvadex.logsink.fw;

import java.util.concurrent.LinkedBlockingQueue;

import valvadex.logsink.LineLog;

public class LogSenderThread extends Thread {

	private static LogSenderThread instance = new LogSenderThread();

	public static LogSenderThread getInstance() {
		return instance;
	}

	private LinkedBlockingQueue<LineLog> queue = new LinkedBlockingQueue<>();

	private LogSenderThread() {
		setDaemon(true);
		// The thread starts as soon as the singleton is built, at class load, and daemon status
		// lets the JVM exit with lines still queued.
		start();
	}

	public void add(LineLog log) {
		// The queue is unbounded, so offer never drops a line; a null log throws
		// NullPointerException.
		queue.offer(log);
	}

	public void run() {
		try {
			while (true) {
				LineLog log = queue.take();
				// Prints category, tags, fields and content joined by spaces, e.g. tomcat
				// {level=WARN} {} dd.
				System.out.println(log.category + " " + log.tags + " " + log.fields + " " + log.content);
			}
		} catch (InterruptedException e) {
		}
	}
}
