/*
 * Static hooks turn custom, Logback, Log4j and Tomcat log output into LineLog records and queue
 * them on one shared sender thread. Each hook first checks its config flag, then drops null input,
 * then fills the category and content. All hooks except the Tomcat one also add fields from the
 * calling thread's trace context.
 */
package valvadex.logsink.fw;

import valvadex.agent.conf.ConfLogSink;
import valvadex.agent.trace.TraceContext;
import valvadex.agent.trace.TraceContextManager;
import valvadex.logsink.LineLog;

public class LogTracer {

	/**
	 * One sender instance is shared by every hook, so records are only queued here, never written.
	 */
	static LogSenderThread sender = LogSenderThread.getInstance();

	public static void logcustom(String str) {
		if (ConfLogSink.logsink_custom_enabled) {
			if (str == null)
				return;

			LineLog log = new LineLog();

			log.category = ConfLogSink.logsink_category_custom;
			log.content = str;
			addTxTag(log);
			sender.add(log);
		}
	}

	public static void logback(Object o) {
		if (ConfLogSink.logsink_logback_enabled) {
			if (o == null)
				return;
			LineLog log = new LineLog();

			log.category = ConfLogSink.logsink_category_logback;
			log.content = String.valueOf(o);
			addTxTag(log);
			sender.add(log);
		}
	}

	public static StringBuilder log4j(StringBuilder sb) {
		if (ConfLogSink.logsink_logback_enabled) {
			if (sb == null)
				return sb;
			LineLog log = new LineLog();

			log.category = ConfLogSink.logsink_category_log4j;
			log.content = sb.toString();
			addTxTag(log);
			sender.add(log);
		}
		// The same builder is returned on every path, so the caller's own log output is
		// unaffected.
		return sb;
	}

	public static void tomcat(String level, Object o) {
		if (ConfLogSink.logsink_tomcat_enabled) {
			LineLog log = new LineLog();
			log.content = String.valueOf(o);
			// A null o becomes "null" and is still sent. Only content of length 0 or 1, such as
			// "x", is dropped.
			if (log.content == null || log.content.length() <= 1)
				return;
			log.category = ConfLogSink.logsink_category_tomcat;
			if (level != null)
				log.tags.put("level", level);
			// No trace tags are added here, unlike the other hooks.
			sender.add(log);
		}
	}

	public static void send(LineLog line) {
		sender.add(line);
	}

	public static void addTraceTag(LineLog log) {
		addTxTag(log);
	}

	public static void logdirect(LineLog log) {
		addTxTag(log);
		sender.add(log);
	}

	/**
	 * With no trace context on the current thread, nothing is added. Zero txid or mtid values are
	 * skipped.
	 */
	private static void addTxTag(LineLog log) {
		TraceContext ctx = TraceContextManager.getLocalContext();
		if (ctx == null) {
			return;
		}
		if (ConfLogSink.logsink_trace_txid_enabled && ctx.txid != 0) {
			log.fields.put("@txid", ctx.txid);
		}

		if (ConfLogSink.logsink_trace_mtid_enabled && ctx.mtid != 0)
			log.fields.put("@mtid", ctx.mtid);

		// Login and http host also need the general trace flag, while txid and mtid need only
		// their own flags.
		if (ConfLogSink.logsink_trace_enabled) {
			if (ConfLogSink.logsink_trace_login_enabled && ctx.login != null) {
				log.fields.put("@login", ctx.login);
			}
			if (ConfLogSink.logsink_trace_httphost_enabled && ctx.http_host != null) {
				log.tags.put("httphost", ctx.http_host);
			}
		}
	}
}
