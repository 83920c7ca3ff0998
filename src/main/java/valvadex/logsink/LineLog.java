/*
 * One log line: a category, its text, and tag and field maps that start empty.
 */
package valvadex.logsink;

import java.util.HashMap;
import java.util.Map;

public class LineLog {

	public String category;
	public String content;
	public Map<String, String> tags = new HashMap<>();
	public Map<String, Object> fields = new HashMap<>();
}
