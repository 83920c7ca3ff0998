/*
 * Calls two LogTracer hooks, then pauses 300 ms before main returns.
 */
import valvadex.logsink.fw.LogTracer;

public class Example {

	public static void main(String[] args) throws Exception {
		LogTracer.logcustom("hello");
		LogTracer.tomcat("INFO", "started");
		Thread.sleep(300);
	}
}
