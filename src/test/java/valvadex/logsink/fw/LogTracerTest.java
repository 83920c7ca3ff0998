/*
 * Captures System.out to check that the hooks print their lines in order and that direct lines
 * carry the calling thread's trace.
 */
package valvadex.logsink.fw;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;
import valvadex.logsink.LineLog;

public class LogTracerTest {

	static void expect(String text, Runnable calls) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(buf, true));
		try {
			calls.run();
			// Polls every 10 ms, up to 300 times (about 3 s), until text.length() characters
			// arrive, since output may come after the calls return.
			for (int i = 0; i < 300 && buf.size() < text.length(); i++)
				Thread.sleep(10);
		} finally {
			// Restored in finally, so a failing call does not leave System.out redirected.
			System.setOut(out);
		}
		assertEquals(text, buf.toString());
	}

	@Test
	public void hooksSendTheirLinesInOrder() throws Exception {
		StringBuilder sb = new StringBuilder("c");
		// Null content and the first tomcat call with "d" print nothing; "dd" prints with its
		// level as a tag.
		expect("custom {} {} a\nlogback {} {} b\nlog4j {} {} c\ntomcat {level=WARN} {} dd\n", () -> {
			LogTracer.logcustom(null);
			LogTracer.logcustom("a");
			LogTracer.logback("b");
			// log4j returns the same builder, and its line shows the builder's text.
			assertSame(sb, LogTracer.log4j(sb));
			LogTracer.tomcat("WARN", "d");
			LogTracer.tomcat("WARN", "dd");
		});
	}

	@Test
	public void directLinesCarryTheThreadTrace() throws Exception {
		TraceContext ctx = new TraceContext();
		ctx.txid = 7;
		ctx.http_host = "h";
		TraceContextManager.local.set(ctx);
		LineLog tagged = new LineLog();
		LogTracer.addTraceTag(tagged);
		// Plain send adds no trace and logdirect does, as an @txid field and an httphost tag; the
		// zero mtid and null login do not appear.
		expect("null {} {} null\nnull {httphost=h} {@txid=7} null\nnull {httphost=h} {@txid=7} null\n", () -> {
			LogTracer.send(new LineLog());
			LogTracer.logdirect(new LineLog());
			LogTracer.send(tagged);
		});
		// Clears this thread's context so it cannot reach later tests run on the same thread.
		TraceContextManager.local.remove();
	}
}
