/*
 * Keeps one TraceContext per thread; getLocalContext returns null if none was set.
 */
package valvadex.agent.trace;

public class TraceContextManager {

	public static ThreadLocal<TraceContext> local = new ThreadLocal<>();

	public static TraceContext getLocalContext() {
		return local.get();
	}
}
