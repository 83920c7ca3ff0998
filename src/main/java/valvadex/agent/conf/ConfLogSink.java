/*
 * Holds mutable static settings: on/off switches, all starting true, and the category strings that
 * label lines.
 */
package valvadex.agent.conf;

public class ConfLogSink {

	public static boolean logsink_custom_enabled = true;
	public static boolean logsink_logback_enabled = true;
	public static boolean logsink_tomcat_enabled = true;
	public static boolean logsink_trace_enabled = true;
	/**
	 * Trace switches: one general switch, then one for each trace value.
	 */
	public static boolean logsink_trace_txid_enabled = true;
	public static boolean logsink_trace_mtid_enabled = true;
	public static boolean logsink_trace_login_enabled = true;
	public static boolean logsink_trace_httphost_enabled = true;

	/**
	 * The tests expect these exact strings as the first word of each printed line.
	 */
	public static String logsink_category_custom = "custom";
	public static String logsink_category_logback = "logback";
	public static String logsink_category_log4j = "log4j";
	public static String logsink_category_tomcat = "tomcat";
}
