/*
 * Plain mutable holder of trace values: two numeric ids, a login and a host.
 */
package valvadex.agent.trace;

public class TraceContext {

	public long txid;
	public long mtid;
	public String login;
	public String http_host;
}
